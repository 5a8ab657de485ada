/* Part of the server stand-in (see ElecServer): what the app's CompanyApi asks. */
package elecserver;

import static elecserver.ElecServer.r;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static elecserver.ElecServer.Family.R;

class CompanyModule implements ElecServer.Module {

    static final String PATH = "COMPANY/appCompanyForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "queryCompanies", R, this::queryCompanies);
        server.on(PATH, "queryCompanyByKey", R, this::queryCompanyByKey);
        server.on(PATH, "bindCompany", R, this::bindCompany);
    }

    private static boolean bound(Request request, String companyId) {
        for (JSONObject binding : request.server.store.where("companyBindings", "userId", request.user.getString("userId"))) {
            if (companyId.equals(binding.getString("companyId"))) {
                return true;
            }
        }
        return false;
    }

    private static void bind(Request request, String companyId) {
        JSONObject binding = new JSONObject();
        binding.put("userId", request.user.getString("userId"));
        binding.put("companyId", companyId);
        request.server.store.table("companyBindings").add(binding);
    }

    /** queryCompanies: the companies and their leaders, one page, each with the user's binding state. */
    private Object queryCompanies(Request request) {
        List<JSONObject> companies = request.server.store.table("companies");
        JSONArray page = new JSONArray();
        for (JSONObject company : Store.page(companies, request.intParam("pageSize", 10), request.intParam("pageIndex", 1))) {
            JSONObject row = (JSONObject) company.clone();
            row.put("bindStatus", bound(request, company.getString("companyId")) ? "已绑定" : "未绑定");
            page.add(row);
        }
        JSONObject reply = r("1", "查询成功");
        reply.put("totalCount", String.valueOf(companies.size()));
        reply.put("companyList", page);
        return reply;
    }

    /** queryCompanyByKey: the company whose leader has this phone number; when found the user is bound to it. */
    private Object queryCompanyByKey(Request request) {
        String mobile = request.param("mobileNumber", "");
        if (!mobile.matches("1\\d{10}")) {
            return r("2", "请输入正确的手机号码");
        }
        JSONObject company = request.server.store.find("companies", "mobileNumber", mobile);
        if (company == null) {
            return r("0", "未找到该负责人，请填写负责人姓名和单位名称");
        }
        if (bound(request, company.getString("companyId"))) {
            return r("1", "您已绑定" + company.getString("companyName") + "的负责人");
        }
        bind(request, company.getString("companyId"));
        return r("1", "已绑定" + company.getString("companyName") + "的负责人" + company.getString("managerName"));
    }

    /** bindCompany: records a company with its leader (unless the phone is already a leader's) and binds the user to it. */
    private Object bindCompany(Request request) {
        String companyName = request.param("companyName", "").trim();
        String managerName = request.param("managerName", "").trim();
        String mobile = request.param("mobileNumber", "");
        if (companyName.isEmpty() || managerName.isEmpty()) {
            return r("0", "请填写负责人姓名和单位名称");
        }
        if (!mobile.matches("1\\d{10}")) {
            return r("0", "请输入正确的手机号码");
        }
        JSONObject company = request.server.store.find("companies", "mobileNumber", mobile);
        if (company == null) {
            company = new JSONObject();
            company.put("companyName", companyName);
            company.put("managerName", managerName);
            company.put("mobileNumber", mobile);
            request.server.store.insert("companies", "companyId", company);
        }
        if (!bound(request, company.getString("companyId"))) {
            bind(request, company.getString("companyId"));
        }
        return r("1", "已绑定" + company.getString("companyName") + "的负责人");
    }
}
