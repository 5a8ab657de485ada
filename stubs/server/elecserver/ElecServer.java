/*
 * Stand-in for the app's own server (not to be had): a small working replacement that the tests and the
 * launcher start in-process on 127.0.0.1. It keeps its records in memory, loaded from the seed files in
 * seed/, checks the login (imei + authentication) on each request, and dispatches on path + GNID to the
 * endpoints that the modules in MODULES register. Every reply is computed from the records and the request.
 */
package elecserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ElecServer {

    /** What a reply looks like when the login check fails, by the family of the endpoint. */
    public enum Family { TABLE, R, S }

    /** One request handler: returns a JSONObject (sent as JSON) or a String (sent as it is). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A group of endpoints, one for each API class of the app. */
    public interface Module {
        void register(ElecServer server);
    }

    /** The modules that answer the app's requests. */
    static final Module[] MODULES = {
        new InspectionModule(),
        new AccountModule(),
        new OrderModule(),
        new Order2Module(),
        new BugTowerModule(),
        new ElecRemoteModule(),
        new PaperModule(),
        new CertificateModule(),
        new ActivityModule(),
        new ServiceModule(),
        new Service2Module(),
        new ProjectModule(),
        new ThreatInfoModule(),
        new CompanyModule(),
        new CusEquipmentModule(),
        new DistributionRoomModule(),
        new EquipmentModule(),
        new Equipment2Module(),
    };

    public static final String CONTEXT = "/web/mobile";

    private static ElecServer shared;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Family> families = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    public final Store store = new Store();
    private int requests;

    private ElecServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "elec-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext(CONTEXT, this::serve);
        http.createContext("/files/", this::serveFile);
        for (Module module : MODULES) {
            module.register(this);
        }
        http.start();
    }

    /** The one server of this process, started on first use. */
    public static synchronized ElecServer shared() throws IOException {
        if (shared == null) {
            shared = new ElecServer();
        }
        return shared;
    }

    /** The server root the app's "elec.server" setting points at. */
    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + CONTEXT;
    }

    public String fileUrl(String fileId) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + fileId;
    }

    public synchronized int requestCount() {
        return requests;
    }

    /** An endpoint that needs a logged-in user. */
    public void on(String path, String gnid, Family family, Endpoint endpoint) {
        endpoints.put(path + "#" + gnid, endpoint);
        families.put(path + "#" + gnid, family);
    }

    /** An endpoint open to anyone (login, registration, version check...). */
    public void onOpen(String path, String gnid, Family family, Endpoint endpoint) {
        on(path, gnid, family, endpoint);
        open.put(path + "#" + gnid, true);
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An R-family reply: result and remark. */
    public static JSONObject r(String result, String remark) {
        JSONObject reply = new JSONObject();
        reply.put("result", result);
        reply.put("remark", remark);
        return reply;
    }

    /** An S-family reply: rs and msg. */
    public static JSONObject s(int rs, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("rs", rs);
        reply.put("msg", msg);
        return reply;
    }

    /** The reply of a failed check, in the family's shape. */
    public static JSONObject failure(Family family, String code, String message) {
        JSONObject reply = new JSONObject();
        if (family == Family.TABLE) {
            JSONObject results = new JSONObject();
            results.put("result", code);
            results.put("remark", message);
            results.put("TotalCount", "0");
            reply.put("Results", results);
            return reply;
        }
        return family == Family.R ? r(code, message) : s(Integer.parseInt(code), message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requests++;
        }
        Object reply;
        int status = 200;
        try {
            Request request = Request.read(exchange, this);
            String path = exchange.getRequestURI().getPath().substring(CONTEXT.length() + 1);
            String key = path + "#" + request.param("GNID");
            Endpoint endpoint = endpoints.get(key);
            if (endpoint == null) {
                status = 404;
                reply = "no such request: " + key;
            } else {
                synchronized (store) {
                    request.user = store.login(request.param("imei"), request.param("authentication"));
                    if (request.user == null && !open.containsKey(key)) {
                        reply = failure(families.get(key), "-1", "登录已失效，请重新登录");
                    } else {
                        reply = endpoint.handle(request);
                    }
                }
            }
            if (request.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", request.setCookie);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e);
        }
        String body = reply instanceof String ? (String) reply : JSON.toJSONString(reply);
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String fileId = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] data;
        synchronized (store) {
            data = store.files.get(fileId);
        }
        if (data == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, data, "application/octet-stream");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
