/* Part of the server stand-in (see ElecServer): the records, kept in memory and loaded from the seed files. */
package elecserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long sequence;

    Store() {
        reset();
    }

    /** Back to what a new install finds: the seed records and no uploads. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        sequence = 1000;
        try {
            URL dir = Store.class.getResource("seed");
            String[] names = new File(dir.toURI()).list();
            Arrays.sort(names);
            for (String name : names) {
                try (InputStream in = Store.class.getResourceAsStream("seed/" + name)) {
                    JSONObject seed = JSON.parseObject(new String(ElecServer.readAll(in), StandardCharsets.UTF_8));
                    for (String table : seed.keySet()) {
                        JSONArray rows = seed.getJSONArray(table);
                        for (int i = 0; i < rows.size(); i++) {
                            table(table).add(rows.getJSONObject(i));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the seed records", e);
        }
    }

    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    public synchronized JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Adds a record, giving it a new id in idField when it has none. */
    public synchronized JSONObject insert(String table, String idField, JSONObject row) {
        if (row.getString(idField) == null) {
            row.put(idField, nextId());
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String field, Object value) {
        return table(table).removeIf(row -> String.valueOf(value).equals(row.getString(field)));
    }

    /** The user whose login name and MD5 of the password match, or null. */
    public synchronized JSONObject login(String loginName, String authentication) {
        JSONObject user = loginName == null ? null : find("users", "loginName", loginName.trim());
        if (user == null || authentication == null
                || !ElecServer.md5(user.getString("password")).equals(authentication)) {
            return null;
        }
        return user;
    }

    /** Keeps an uploaded file; the id is also the last part of its URL. */
    public synchronized String saveFile(String fileName, byte[] data) {
        String fileId = nextId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(fileId, data);
        return fileId;
    }

    /** One page of rows (pageIndex from 1). */
    public static <T> List<T> page(List<T> rows, int pageSize, int pageIndex) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (pageSize <= 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }
}
