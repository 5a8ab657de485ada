/*
 * Wraps the app's remote calls for customer companies, their equipment and inspection tasks as
 * static methods that each make one JSON round trip. Each method fills a JsonRequester with the
 * login name, the encoded password, a GNID code that picks the operation and a set of QT
 * parameters, then fetches JSON from an aspx page under BaseApi.getServer(). The reply's Results
 * object supplies a result string and usually a remark. The list-returning methods also map the
 * reply's table arrays into CompanyManager, Model, EquipmentInfo and EquModelItem objects. Callers
 * get everything back in a HashMap under fixed string keys.
 */
package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.common.PasswordEncoder;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.CompanyManager;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Model;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * The class declares no fields. Each static method builds its request on a requester from
 * JsonRequester.newInstance() rather than on state inherited from JsonRequester, so the methods do
 * not depend on each other's calls or on their order.
 */
public class TaskingApiClient extends JsonRequester {

    /**
     * <p>
     * Description:获取企业列表
     * </p>
     *
     * @param pageSize
     * @param pageIndex
     * @param orderSort
     * @param loginInfo
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, Object> getCompanyManagerList(int pageSize, int pageIndex, LoginInfo loginInfo, int orderSort) throws UnsupportedEncodingException, HttpHostConnectException {
        JsonRequester jsonRequester = JsonRequester.newInstance();
        // Every method in this class opens with the same two credential parameters: imei carries
        // the login name, and authentication carries the password after PasswordEncoder.encode.
        // GNID then selects the operation; AC03 here returns a page of companies.
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "AC03");
        jsonRequester.addParam("encod2", "UTF-8");
        // QTVAL carries the sort selector for this operation. Other operations reuse QTVAL for a
        // phone number or an item value, so the meaning of a QT key depends on the GNID sent with
        // it. Page size and index go out as decimal strings.
        jsonRequester.addParam("QTVAL", String.valueOf(orderSort));
        jsonRequester.addParam("QTPSIZE", String.valueOf(pageSize));
        jsonRequester.addParam("QTPINDEX", String.valueOf(pageIndex));
        // The URL is the server base, File.separator (which is "/" on Android) and the page path.
        // The reply is read as UTF-8, the same charset named in the encod2 parameter.
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        // The reply must contain a Results object, because its fields are read below without a
        // null check. table1 holds one JSON object per company.
        JSONObject Results = json.getJSONObject("Results");
        JSONArray jsonArray = json.getJSONArray("table1");
        List<CompanyManager> companyManagerList = new ArrayList<CompanyManager>();
        // Rows are mapped only when result is exactly "1". Any other value, including a missing
        // result, leaves the returned list empty, but result is still passed back for the caller
        // to inspect.
        if ("1".equals(Results.getString("result"))) {
            for (int i = 0; i < jsonArray.size(); i++) {
                CompanyManager temp = new CompanyManager();
                // innerObj is one company row. Each setter below stores "" instead of null when
                // the key is missing or empty. EQ_COUNT is kept as the server's string and is not
                // parsed into a number.
                JSONObject innerObj = (JSONObject) jsonArray.get(i);
                // 企业id
                temp.setCompanyId(StringUtils.isEmpty(innerObj.getString("CP_ID")) ? "" : innerObj.getString("CP_ID"));
                // 企业名称
                temp.setCompanyName(StringUtils.isEmpty(innerObj.getString("NAME")) ? "" : innerObj.getString("NAME"));
                // 企业电话
                temp.setMobileNumber(StringUtils.isEmpty(innerObj.getString("TEL")) ? "" : innerObj.getString("TEL"));
                // 变压器总数
                temp.setTransformerAmount(StringUtils.isEmpty(innerObj.getString("EQ_COUNT")) ? "" : innerObj.getString("EQ_COUNT"));
                // 企业地址
                temp.setAddress(StringUtils.isEmpty(innerObj.getString("ADDRESS")) ? "" : innerObj.getString("ADDRESS"));
                companyManagerList.add(temp);
            }
        }
        // The map always carries all three keys: the list (possibly empty), the raw result string,
        // and TotalCount from Results. TotalCount is null if the server omits it, and it comes
        // from Results rather than from the size of the list.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("companyManagerList", companyManagerList);
        data.put("result", Results.getString("result"));
        data.put("totalCount", Results.getString("TotalCount"));
        return data;
    }

    /**
     * <p>
     * Description:保存新增客户
     * </p>
     *
     * @param loginInfo      当前登录用户
     * @param companyManager 客户信息
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, Object> saveCompany(LoginInfo loginInfo, CompanyManager companyManager) throws UnsupportedEncodingException, HttpHostConnectException {
        // EQ02 creates or saves a company together with optional equipment details in one request.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("encod2", "UTF-8");
        jsonRequester.addParam("GNID", "EQ02");
        // QTCP is always sent, as "" when the company has no id yet. addCompany instead leaves
        // QTCP out when the id is empty.
        jsonRequester.addParam("QTCP", companyManager.getCompanyId() != null ? companyManager.getCompanyId() : "");
        // Each optional field is added only when non-empty, so blank inputs are left out of the
        // request rather than sent as empty values. Free-text names are URL-encoded as UTF-8
        // first; for example, "Main St" goes out as "Main+St". Phone, level, rate, order and
        // capacity values are sent as they are.
        if (!StringUtils.isEmpty(companyManager.getCompanyName()))
            jsonRequester.addParam("QTKEY", URLEncoder.encode(companyManager.getCompanyName(), "UTF-8"));
        if (!StringUtils.isEmpty(companyManager.getMobileNumber()))
            jsonRequester.addParam("QTVAL", companyManager.getMobileNumber());
        if (!StringUtils.isEmpty(companyManager.getDeviceType()))
            jsonRequester.addParam("QTEQTYPE", companyManager.getDeviceType());
        if (!StringUtils.isEmpty(companyManager.getDeviceName()))
            jsonRequester.addParam("QTKEY1", URLEncoder.encode(companyManager.getDeviceName(), "UTF-8"));
        if (!StringUtils.isEmpty(companyManager.getDeviceLevel()))
            jsonRequester.addParam("QTVAL1", companyManager.getDeviceLevel());
        if (!StringUtils.isEmpty(companyManager.getParentId()))
            jsonRequester.addParam("QTVAL2", companyManager.getParentId());
        if (!StringUtils.isEmpty(companyManager.getDeviceRate()))
            jsonRequester.addParam("QTKEY2", companyManager.getDeviceRate());
        if (!StringUtils.isEmpty(companyManager.getDeviceOrder()))
            jsonRequester.addParam("QTSORT", companyManager.getDeviceOrder());
        if (!StringUtils.isEmpty(companyManager.getDeviceCapacity()))
            jsonRequester.addParam("QTCAPACITY", companyManager.getDeviceCapacity());
        if (!StringUtils.isEmpty(companyManager.getLineNo()))
            jsonRequester.addParam("QTNO", companyManager.getLineNo());
        // The in-line count is the only non-string field. It is tested for null rather than
        // emptiness, so a count of 0 is still sent, as "0".
        if (companyManager.getInLineCount() != null)
            jsonRequester.addParam("QTCOUNT", companyManager.getInLineCount().toString());
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        // Only result and remark are taken from the reply. Anything else in it is ignored.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        return data;
    }

    /**
     * <p>
     * Description:获取企业详细信息
     * </p>
     *
     * @param loginInfo 当前登陆用户信息
     * @param companyId 企业id
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, Object> getCompanyDetail(LoginInfo loginInfo, String companyId) throws UnsupportedEncodingException, HttpHostConnectException {
        // AC05 fetches one company's detail by the id passed in QTCP.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("QTCP", companyId);
        jsonRequester.addParam("GNID", "AC05");
        jsonRequester.addParam("encod2", "UTF-8");
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        JSONArray jsonArray = json.getJSONArray("table1");
        JSONObject innerObj = null;
        CompanyManager companyManager = null;
        ArrayList<Model> inletwireModelList = null;
        ArrayList<Model> otherModelList = null;
        int totalHighModelCount = 0;
        // Parsing needs both a "1" result and a non-empty table1. If either check fails, the map
        // holds null for the company and for both lists, and 0 for transformerAmount.
        if ("1".equals(Results.getString("result")) && jsonArray != null && !jsonArray.isEmpty()) {
            // Only the first table1 row becomes the company. innerObj is then reused for each
            // inlet row below, so the company fields must be read before that loop starts.
            innerObj = (JSONObject) jsonArray.get(0);
            companyManager = new CompanyManager();
            // 企业id
            companyManager.setCompanyId(StringUtils.isEmpty(innerObj.getString("CP_ID")) ? "" : innerObj.getString("CP_ID"));
            // 企业名称
            companyManager.setCompanyName(StringUtils.isEmpty(innerObj.getString("NAME")) ? "" : innerObj.getString("NAME"));
            companyManager.setMobileNumber(StringUtils.isEmpty(innerObj.getString("TEL")) ? "" : innerObj.getString("TEL"));
            companyManager.setAddress(StringUtils.isEmpty(innerObj.getString("ADDRESS")) ? "" : innerObj.getString("ADDRESS"));
            // Each tableinletwire row becomes a Model that can hold a high and a low child list.
            // If the key is absent, inletwireModelList stays null rather than becoming an empty
            // list.
            JSONArray tableinletwire = json.getJSONArray("tableinletwire");
            // These arrays are declared outside the loop, so each iteration must set them afresh.
            // The if/else branches below do this.
            JSONArray highJsonArray = null;
            JSONArray lowJsonArray = null;
            if (tableinletwire != null) {
                inletwireModelList = new ArrayList<Model>();
                for (int j = 0; j < tableinletwire.size(); j++) {
                    Model model = new Model();
                    innerObj = (JSONObject) tableinletwire.get(j);
                    model.setModelId(StringUtils.isEmpty(innerObj.getString("EQ_ID")) ? "" : innerObj.getString("EQ_ID"));
                    model.setModelType(StringUtils.isEmpty(innerObj.getString("EQ_TYPE")) ? "" : innerObj.getString("EQ_TYPE"));
                    model.setSubName(StringUtils.isEmpty(innerObj.getString("EQ_NAME")) ? "" : innerObj.getString("EQ_NAME"));
                    model.setSubValue(StringUtils.isEmpty(innerObj.getString("EQ_U_LEVEL")) ? "" : innerObj.getString("EQ_U_LEVEL"));
                    model.setParentId(StringUtils.isEmpty(innerObj.getString("EQ_NO")) ? "" : innerObj.getString("EQ_NO"));
                    model.setSubRate(StringUtils.isEmpty(innerObj.getString("EQ_MULTIPLY")) ? "" : innerObj.getString("EQ_MULTIPLY"));
                    model.setOrder(StringUtils.isEmpty(innerObj.getString("EQ_SORTNO")) ? "" : innerObj.getString("EQ_SORTNO"));
                    model.setMeterNo(StringUtils.isEmpty(innerObj.getString("EQ_METERNO")) ? "" : innerObj.getString("EQ_METERNO"));
                    // A child key counts only when it is present and its text is non-empty, so a
                    // key holding "" is treated as absent. The else branch resets the array to
                    // null, so an inlet row without children does not reuse the previous row's
                    // array.
                    if (innerObj.get("high") != null && !StringUtils.isEmpty(innerObj.get("high").toString())) {
                        highJsonArray = innerObj.getJSONArray("high");
                    } else {
                        highJsonArray = null;
                    }
                    if (highJsonArray != null) {
                        ArrayList<Model> highModelList = new ArrayList<Model>();
                        for (int i = 0; i < highJsonArray.size(); i++) {
                            // Every high child adds one to totalHighModelCount across all inlet
                            // rows, and the total is returned as transformerAmount. For example,
                            // inlet rows with 3 and 2 high children give 5. Low children are not
                            // counted.
                            totalHighModelCount++;
                            Model temp = new Model();
                            JSONObject tempObj = (JSONObject) highJsonArray.get(i);
                            temp.setModelId(StringUtils.isEmpty(tempObj.getString("EQ_ID")) ? "" : tempObj.getString("EQ_ID"));
                            temp.setModelType(StringUtils.isEmpty(tempObj.getString("EQ_TYPE")) ? "" : tempObj.getString("EQ_TYPE"));
                            temp.setSubName(StringUtils.isEmpty(tempObj.getString("EQ_NAME")) ? "" : tempObj.getString("EQ_NAME"));
                            temp.setSubValue(StringUtils.isEmpty(tempObj.getString("EQ_U_LEVEL")) ? "" : tempObj.getString("EQ_U_LEVEL"));
                            temp.setParentId(StringUtils.isEmpty(tempObj.getString("EQ_NO")) ? "" : tempObj.getString("EQ_NO"));
                            temp.setSubRate(StringUtils.isEmpty(tempObj.getString("EQ_MULTIPLY")) ? "" : tempObj.getString("EQ_MULTIPLY"));
                            temp.setOrder(StringUtils.isEmpty(tempObj.getString("EQ_SORTNO")) ? "" : tempObj.getString("EQ_SORTNO"));
                            // EQ_CAPACITY is read only for high and low children. Inlet rows read
                            // EQ_METERNO instead, and tableother rows read neither.
                            temp.setCapacity(StringUtils.isEmpty(tempObj.getString("EQ_CAPACITY")) ? "" : tempObj.getString("EQ_CAPACITY"));
                            highModelList.add(temp);
                        }
                        model.setHighModel(highModelList);
                    }
                    if (innerObj.get("low") != null && !StringUtils.isEmpty(innerObj.get("low").toString())) {
                        lowJsonArray = innerObj.getJSONArray("low");
                    } else {
                        lowJsonArray = null;
                    }
                    // The low list mirrors the high list field for field. It leaves
                    // totalHighModelCount unchanged.
                    if (lowJsonArray != null) {
                        ArrayList<Model> lowModelList = new ArrayList<Model>();
                        for (int i = 0; i < lowJsonArray.size(); i++) {
                            Model temp = new Model();
                            JSONObject tempObj = (JSONObject) lowJsonArray.get(i);
                            temp.setModelId(StringUtils.isEmpty(tempObj.getString("EQ_ID")) ? "" : tempObj.getString("EQ_ID"));
                            temp.setModelType(StringUtils.isEmpty(tempObj.getString("EQ_TYPE")) ? "" : tempObj.getString("EQ_TYPE"));
                            temp.setSubName(StringUtils.isEmpty(tempObj.getString("EQ_NAME")) ? "" : tempObj.getString("EQ_NAME"));
                            temp.setSubValue(StringUtils.isEmpty(tempObj.getString("EQ_U_LEVEL")) ? "" : tempObj.getString("EQ_U_LEVEL"));
                            temp.setParentId(StringUtils.isEmpty(tempObj.getString("EQ_NO")) ? "" : tempObj.getString("EQ_NO"));
                            temp.setSubRate(StringUtils.isEmpty(tempObj.getString("EQ_MULTIPLY")) ? "" : tempObj.getString("EQ_MULTIPLY"));
                            temp.setOrder(StringUtils.isEmpty(tempObj.getString("EQ_SORTNO")) ? "" : tempObj.getString("EQ_SORTNO"));
                            temp.setCapacity(StringUtils.isEmpty(tempObj.getString("EQ_CAPACITY")) ? "" : tempObj.getString("EQ_CAPACITY"));
                            lowModelList.add(temp);
                        }
                        model.setLowModel(lowModelList);
                    }
                    inletwireModelList.add(model);
                }
            }
            // tableother rows become a flat list of Models with no children. Like the inlet list,
            // it stays null when the key is absent.
            JSONArray tableother = json.getJSONArray("tableother");
            if (tableother != null) {
                otherModelList = new ArrayList<Model>();
                for (int i = 0; i < tableother.size(); i++) {
                    Model temp = new Model();
                    JSONObject tempObj = (JSONObject) tableother.get(i);
                    temp.setModelId(StringUtils.isEmpty(tempObj.getString("EQ_ID")) ? "" : tempObj.getString("EQ_ID"));
                    temp.setModelType(StringUtils.isEmpty(tempObj.getString("EQ_TYPE")) ? "" : tempObj.getString("EQ_TYPE"));
                    temp.setSubName(StringUtils.isEmpty(tempObj.getString("EQ_NAME")) ? "" : tempObj.getString("EQ_NAME"));
                    temp.setSubValue(StringUtils.isEmpty(tempObj.getString("EQ_U_LEVEL")) ? "" : tempObj.getString("EQ_U_LEVEL"));
                    temp.setParentId(StringUtils.isEmpty(tempObj.getString("EQ_NO")) ? "" : tempObj.getString("EQ_NO"));
                    temp.setSubRate(StringUtils.isEmpty(tempObj.getString("EQ_MULTIPLY")) ? "" : tempObj.getString("EQ_MULTIPLY"));
                    temp.setOrder(StringUtils.isEmpty(tempObj.getString("EQ_SORTNO")) ? "" : tempObj.getString("EQ_SORTNO"));
                    otherModelList.add(temp);
                }
            }

        }
        // The map always has all five keys. companyManager and both lists may be null, and
        // transformerAmount is an Integer rather than a string.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("companyManager", companyManager);
        data.put("inletwireModelList", inletwireModelList);
        data.put("otherModelList", otherModelList);
        data.put("result", Results.getString("result"));
        data.put("transformerAmount", totalHighModelCount);
        return data;
    }

    /**
     * <p>
     * Description:调整设备排序号
     * </p>
     *
     * @param key
     * @param orderSort 排序号
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, String> updateEquipmentSort(LoginInfo loginInfo, String key, String orderSort) throws UnsupportedEncodingException, HttpHostConnectException {
        // EQ06 changes one equipment's sort number. QTKEY is the equipment key here, and both it
        // and QTSORT are sent unencoded, exactly as given.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "EQ06");
        jsonRequester.addParam("QTKEY", key);
        jsonRequester.addParam("QTSORT", orderSort);
        jsonRequester.addParam("encod2", "UTF-8");
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        // Unlike the detail and list calls, this returns a String-to-String map with only result
        // and remark.
        Map<String, String> data = new HashMap<String, String>();
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        return data;
    }

    /**
     * <p>
     * Description:巡检项提交
     * </p>
     *
     * @param itemId        巡检项id
     * @param itemVal       巡检项值
     * @param modelType     模块类型
     * @param task          任务单号
     * @param taskDate      任务日期
     * @param eqId
     * @param key
     * @param routeTaskInfo
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, Object> submitRouteTask(LoginInfo loginInfo, String itemId, String itemVal, String modelType, String task, String taskDate,
                                                      String eqId, String key, RouteTaskInfo routeTaskInfo) throws UnsupportedEncodingException, HttpHostConnectException {
        // TG006 submits one inspection item's value for a task, together with the task number,
        // task date and equipment id.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "TG006");
        jsonRequester.addParam("QTITEM", itemId);
        // itemVal is always URL-encoded, so it must not be null. key is optional and is encoded
        // only when non-empty.
        jsonRequester.addParam("QTVAL", URLEncoder.encode(itemVal, "UTF-8"));
        jsonRequester.addParam("QTMODELTY", modelType);
        jsonRequester.addParam("QTTASK", task);
        jsonRequester.addParam("QTTASKDAY", taskDate);
        jsonRequester.addParam("QTKEY1", eqId);
        if (!StringUtils.isEmpty(key))
            jsonRequester.addParam("QTKEY", URLEncoder.encode(key, "UTF-8"));
        // routeTaskInfo is optional. When it is given, the company id and phone are sent as they
        // are, while the contact name and task user are URL-encoded and therefore must be
        // non-null.
        if (routeTaskInfo != null) {
            jsonRequester.addParam("QTCP", routeTaskInfo.getCompanyId());
            jsonRequester.addParam("QTTEL", routeTaskInfo.getUserPhone());
            jsonRequester.addParam("QTTELMAN", URLEncoder.encode(routeTaskInfo.getUserName(), "UTF-8"));
            jsonRequester.addParam("QTUSER", URLEncoder.encode(routeTaskInfo.getTaskUser(), "UTF-8"));
        }
        jsonRequester.addParam("encod2", "UTF-8");
        // This is the only method here that requests appTaskingEtgForAnd.aspx; every other method
        // uses appTaskingFpsForAnd.aspx.
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingEtgForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        return data;
    }

    /**
     * <p>
     * Description:查找设备
     * </p>
     *
     * @param loginInfo
     * @param companyManager
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, Object> searchEquipment(LoginInfo loginInfo, CompanyManager companyManager) throws UnsupportedEncodingException, HttpHostConnectException {
        // EQ03 searches for equipment matching the filled-in fields of companyManager. Here QTKEY
        // carries the equipment id rather than the company name it carries in saveCompany.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("encod2", "UTF-8");
        jsonRequester.addParam("GNID", "EQ03");
        if (!StringUtils.isEmpty(companyManager.getEqId()))
            jsonRequester.addParam("QTKEY", companyManager.getEqId());
        if (!StringUtils.isEmpty(companyManager.getDeviceName()))
            jsonRequester.addParam("QTKEY1", URLEncoder.encode(companyManager.getDeviceName(), "UTF-8"));
        if (!StringUtils.isEmpty(companyManager.getDeviceRate()))
            jsonRequester.addParam("QTKEY2", companyManager.getDeviceRate());
        if (!StringUtils.isEmpty(companyManager.getDeviceLevel()))
            jsonRequester.addParam("QTVAL1", companyManager.getDeviceLevel());
        if (!StringUtils.isEmpty(companyManager.getDeviceCapacity()))
            jsonRequester.addParam("QTCAPACITY", companyManager.getDeviceCapacity());
        // QTNO is always sent: as "" when no line number is set, and URL-encoded otherwise.
        // saveCompany, by contrast, sends the line number unencoded and only when it is present.
        jsonRequester.addParam("QTNO", StringUtils.isEmpty(companyManager.getLineNo()) ? "" : URLEncoder.encode(companyManager.getLineNo(), "UTF-8"));
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        Map<String, Object> data = new HashMap<String, Object>();
        // 查找结果
        data.put("result", Results.getString("result"));
        // No equipment rows are parsed from the reply, so callers get only the result and the
        // server's remark.
        data.put("remark", Results.getString("remark"));
        return data;
    }

    /**
     * <p>
     * Description:获取巡检任务设备列表
     * </p>
     *
     * @param task 任务编号
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, Object> getTaskEquipmentList(LoginInfo loginInfo, String task) throws UnsupportedEncodingException, HttpHostConnectException {
        // The map is created first because result and remark are stored before the tables are
        // parsed. The list below is built whatever the result value is.
        Map<String, Object> data = new HashMap<String, Object>();
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "TG107");
        jsonRequester.addParam("QTTASK", task);
        jsonRequester.addParam("encod2", "UTF-8");
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        // EquList holds the top-level equipment: all tableinletwire rows first, then all
        // tableother rows, each in reply order.
        List<EquipmentInfo> EquList = new ArrayList<EquipmentInfo>();
        // These arrays are only read inside the blocks that have just assigned them, so values
        // left over from earlier rows are never used.
        JSONArray highSwitchGearList = null;
        JSONArray lowSwitchGearList = null;
        JSONArray generatrixList = null;
        // tableinletwire is skipped when it is missing or its text is empty, which then yields no
        // inlet equipment at all.
        if (json.get("tableinletwire") != null && !StringUtils.isEmpty(json.get("tableinletwire").toString())) {
            JSONArray equArray = json.getJSONArray("tableinletwire");
            for (int i = 0; i < equArray.size(); i++) {
                JSONObject equObj = (JSONObject) equArray.get(i);
                EquipmentInfo equipment = new EquipmentInfo();
                equipment.setTaskId(equObj.getString("TASK_ID"));
                equipment.setEquipmentType(equObj.getString("EQ_TYPE"));
                equipment.setModelType(equObj.getString("MODEL_TYPE"));
                equipment.setEquipmentId(equObj.getLong("HIS_EQ_ID"));
                equipment.setParentId(equObj.getLong("PARENT_EQ_ID"));
                equipment.setEquipmentName(equObj.getString("EQ_NAME"));
                equipment.setEqSort(equObj.getString("EQ_SORTNO"));
                equipment.setIsComplate(equObj.getString("IS_COMPLATE"));
                equipment.setEquipmentNo(equObj.getString("EQ_NO"));
                // Top-level inlet equipment is marked checked on creation. High, low and
                // tableother equipment are marked the same way, but generatrix children and the
                // results of getTaskEquipmentInfoList are not.
                equipment.setChecked(true);
                // Every row must carry an item array, because its size is read without a null
                // check. Each item records the owning equipment's id so that it can be linked back
                // to it.
                JSONArray itemArray = equObj.getJSONArray("item");
                List<EquModelItem> itemList = new ArrayList<EquModelItem>();
                for (int j = 0; j < itemArray.size(); j++) {
                    JSONObject itemObj = (JSONObject) itemArray.get(j);
                    EquModelItem item = new EquModelItem();
                    // Items take TASK_ID from the top-level row. The generatrix, high and low
                    // loops below also read equObj rather than the child's own TASK_ID.
                    item.setTaskId(equObj.getString("TASK_ID"));
                    item.setEquId(equipment.getEquipmentId());
                    item.setItemId(itemObj.getString("HIS_ITEM_ID"));
                    item.setItemName(itemObj.getString("ITEM_NAME"));
                    item.setDataType(itemObj.getString("VALUE_DATA_TYPE"));
                    item.setItemValue(itemObj.getString("ITEM_VALUE"));
                    item.setOrder(itemObj.getString("ITEM_SORTNO"));
                    item.setAbnormalContent(itemObj.getString("ABNORMAL_CONTENT"));
                    itemList.add(item);
                }
                // Children of this inlet row are collected in this order: generatrix entries
                // first, then high, then low.
                List<EquipmentInfo> innerEquipmentList = new ArrayList<EquipmentInfo>();
                if (equObj.get("generatrix") != null && !StringUtils.isEmpty(equObj.get("generatrix").toString())) {
                    generatrixList = equObj.getJSONArray("generatrix");
                    for (int k = 0; k < generatrixList.size(); k++) {
                        EquipmentInfo innerEquipment = new EquipmentInfo();
                        JSONObject generatrixObj = (JSONObject) generatrixList.get(k);
                        innerEquipment.setTaskId(generatrixObj.getString("TASK_ID"));
                        innerEquipment.setEquipmentType(generatrixObj.getString("EQ_TYPE"));
                        innerEquipment.setModelType(generatrixObj.getString("MODEL_TYPE"));
                        innerEquipment.setEquipmentId(generatrixObj.getLong("HIS_EQ_ID"));
                        innerEquipment.setParentId(generatrixObj.getLong("PARENT_EQ_ID"));
                        innerEquipment.setEquipmentName(generatrixObj.getString("EQ_NAME"));
                        innerEquipment.setIsComplate(generatrixObj.getString("IS_COMPLATE"));
                        innerEquipment.setEqSort(generatrixObj.getString("EQ_SORTNO"));
                        innerEquipment.setEquipmentNo(generatrixObj.getString("EQ_NO"));
                        List<EquModelItem> innerEquModelItemList = new ArrayList<EquModelItem>();
                        JSONArray innerEquItemArray = generatrixObj.getJSONArray("item");
                        for (int q = 0; q < innerEquItemArray.size(); q++) {
                            JSONObject innerEquItem = (JSONObject) innerEquItemArray.get(q);
                            EquModelItem item = new EquModelItem();
                            item.setTaskId(equObj.getString("TASK_ID"));
                            item.setEquId(innerEquipment.getEquipmentId());
                            item.setItemId(innerEquItem.getString("HIS_ITEM_ID"));
                            item.setItemName(innerEquItem.getString("ITEM_NAME"));
                            item.setDataType(innerEquItem.getString("VALUE_DATA_TYPE"));
                            item.setItemValue(innerEquItem.getString("ITEM_VALUE"));
                            item.setOrder(innerEquItem.getString("ITEM_SORTNO"));
                            innerEquModelItemList.add(item);
                        }
                        // A generatrix child gets no item list or checked flag of its own. Instead
                        // its items, which leave out ABNORMAL_CONTENT, are appended to the
                        // parent's itemList.
                        innerEquipmentList.add(innerEquipment);
                        itemList.addAll(innerEquModelItemList);
                    }
                }
                // This call comes after the generatrix loop, so the parent's list already includes
                // the merged generatrix items. High and low children below keep their items in
                // their own lists.
                equipment.setEquItem(itemList);
                if (equObj.get("high") != null && !StringUtils.isEmpty(equObj.get("high").toString())) {
                    highSwitchGearList = equObj.getJSONArray("high");
                    for (int k = 0; k < highSwitchGearList.size(); k++) {
                        EquipmentInfo innerEquipment = new EquipmentInfo();
                        JSONObject innerEquObj = (JSONObject) highSwitchGearList.get(k);
                        innerEquipment.setTaskId(innerEquObj.getString("TASK_ID"));
                        innerEquipment.setEquipmentType(innerEquObj.getString("EQ_TYPE"));
                        innerEquipment.setModelType(innerEquObj.getString("MODEL_TYPE"));
                        innerEquipment.setEquipmentId(innerEquObj.getLong("HIS_EQ_ID"));
                        innerEquipment.setParentId(innerEquObj.getLong("PARENT_EQ_ID"));
                        innerEquipment.setEquipmentName(innerEquObj.getString("EQ_NAME"));
                        innerEquipment.setIsComplate(innerEquObj.getString("IS_COMPLATE"));
                        innerEquipment.setChecked(true);
                        innerEquipment.setEqSort(innerEquObj.getString("EQ_SORTNO"));
                        innerEquipment.setEquipmentNo(innerEquObj.getString("EQ_NO"));
                        List<EquModelItem> innerEquModelItemList1 = new ArrayList<EquModelItem>();
                        JSONArray innerEquItemArray = innerEquObj.getJSONArray("item");
                        for (int q = 0; q < innerEquItemArray.size(); q++) {
                            JSONObject innerEquItem = (JSONObject) innerEquItemArray.get(q);
                            EquModelItem item = new EquModelItem();
                            item.setEquId(innerEquipment.getEquipmentId());
                            item.setTaskId(equObj.getString("TASK_ID"));
                            item.setItemId(innerEquItem.getString("HIS_ITEM_ID"));
                            item.setItemName(innerEquItem.getString("ITEM_NAME"));
                            item.setDataType(innerEquItem.getString("VALUE_DATA_TYPE"));
                            item.setItemValue(innerEquItem.getString("ITEM_VALUE"));
                            item.setOrder(innerEquItem.getString("ITEM_SORTNO"));
                            item.setAbnormalContent(innerEquItem.getString("ABNORMAL_CONTENT"));
                            innerEquModelItemList1.add(item);
                        }
                        // Each high child owns its item list, including ABNORMAL_CONTENT, and is
                        // added after any generatrix children.
                        innerEquipment.setEquItem(innerEquModelItemList1);
                        innerEquipmentList.add(innerEquipment);
                    }
                }
                // The low block repeats the high block exactly and appends after it. As a result,
                // two inlet rows that each have one high and one low child give each parent an
                // equList of two.
                if (equObj.get("low") != null && !StringUtils.isEmpty(equObj.get("low").toString())) {
                    lowSwitchGearList = equObj.getJSONArray("low");
                    for (int j = 0; j < lowSwitchGearList.size(); j++) {
                        EquipmentInfo innerEquipment = new EquipmentInfo();
                        JSONObject innerEquObj = (JSONObject) lowSwitchGearList.get(j);
                        innerEquipment.setTaskId(innerEquObj.getString("TASK_ID"));
                        innerEquipment.setEquipmentType(innerEquObj.getString("EQ_TYPE"));
                        innerEquipment.setModelType(innerEquObj.getString("MODEL_TYPE"));
                        innerEquipment.setEquipmentId(innerEquObj.getLong("HIS_EQ_ID"));
                        innerEquipment.setParentId(innerEquObj.getLong("PARENT_EQ_ID"));
                        innerEquipment.setEquipmentName(innerEquObj.getString("EQ_NAME"));
                        innerEquipment.setIsComplate(innerEquObj.getString("IS_COMPLATE"));
                        innerEquipment.setChecked(true);
                        innerEquipment.setEqSort(innerEquObj.getString("EQ_SORTNO"));
                        innerEquipment.setEquipmentNo(innerEquObj.getString("EQ_NO"));
                        List<EquModelItem> innerEquModelItemList1 = new ArrayList<EquModelItem>();
                        JSONArray innerEquItemArray = innerEquObj.getJSONArray("item");
                        for (int q = 0; q < innerEquItemArray.size(); q++) {
                            JSONObject innerEquItem = (JSONObject) innerEquItemArray.get(q);
                            EquModelItem item = new EquModelItem();
                            item.setTaskId(equObj.getString("TASK_ID"));
                            item.setEquId(innerEquipment.getEquipmentId());
                            item.setItemId(innerEquItem.getString("HIS_ITEM_ID"));
                            item.setItemName(innerEquItem.getString("ITEM_NAME"));
                            item.setDataType(innerEquItem.getString("VALUE_DATA_TYPE"));
                            item.setItemValue(innerEquItem.getString("ITEM_VALUE"));
                            item.setOrder(innerEquItem.getString("ITEM_SORTNO"));
                            item.setAbnormalContent(innerEquItem.getString("ABNORMAL_CONTENT"));
                            innerEquModelItemList1.add(item);
                        }
                        innerEquipment.setEquItem(innerEquModelItemList1);
                        innerEquipmentList.add(innerEquipment);
                    }
                }
                // innerEquipmentList is set even when empty, so every inlet equipment has a
                // non-null child list.
                equipment.setEquList(innerEquipmentList);
                EquList.add(equipment);
            }
        }
        // tableother rows are flat: they have no children, their items leave out ABNORMAL_CONTENT,
        // and each is marked checked. They are added after all inlet equipment.
        if (json.get("tableother") != null && !StringUtils.isEmpty(json.get("tableother").toString())) {
            JSONArray otherArray = json.getJSONArray("tableother");
            for (int i = 0; i < otherArray.size(); i++) {
                EquipmentInfo equipment = new EquipmentInfo();
                JSONObject otherObj = (JSONObject) otherArray.get(i);
                equipment.setTaskId(otherObj.getString("TASK_ID"));
                equipment.setEquipmentType(otherObj.getString("EQ_TYPE"));
                equipment.setModelType(otherObj.getString("MODEL_TYPE"));
                equipment.setEquipmentId(otherObj.getLong("HIS_EQ_ID"));
                equipment.setParentId(otherObj.getLong("PARENT_EQ_ID"));
                equipment.setEquipmentName(otherObj.getString("EQ_NAME"));
                equipment.setIsComplate(otherObj.getString("IS_COMPLATE"));
                equipment.setChecked(true);
                equipment.setEqSort(otherObj.getString("EQ_SORTNO"));
                equipment.setEquipmentNo(otherObj.getString("EQ_NO"));
                List<EquModelItem> modelItemList = new ArrayList<EquModelItem>();
                JSONArray innerItemArray = otherObj.getJSONArray("item");
                for (int j = 0; j < innerItemArray.size(); j++) {
                    JSONObject innerItemObj = (JSONObject) innerItemArray.get(j);
                    EquModelItem item = new EquModelItem();
                    item.setEquId(equipment.getEquipmentId());
                    item.setTaskId(otherObj.getString("TASK_ID"));
                    item.setItemId(innerItemObj.getString("HIS_ITEM_ID"));
                    item.setItemName(innerItemObj.getString("ITEM_NAME"));
                    item.setDataType(innerItemObj.getString("VALUE_DATA_TYPE"));
                    item.setItemValue(innerItemObj.getString("ITEM_VALUE"));
                    item.setOrder(innerItemObj.getString("ITEM_SORTNO"));
                    modelItemList.add(item);
                }
                equipment.setEquItem(modelItemList);
                EquList.add(equipment);
            }
        }
        // The list is stored even when result is not "1" or both tables are absent; in that case
        // it is simply empty.
        data.put("list", EquList);
        return data;
    }

    /**
     * <p>
     * Description:编辑客户
     * </p>
     *
     * @param loginInfo
     * @param companyManager
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, String> updateCompany(LoginInfo loginInfo, CompanyManager companyManager) throws UnsupportedEncodingException, HttpHostConnectException {
        // EQ05 updates an existing company. QTCP is always sent, even when the id is null or
        // empty. Name and address are URL-encoded, and the phone is sent as it is.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "EQ05");
        jsonRequester.addParam("encod2", "UTF-8");
        jsonRequester.addParam("QTCP", companyManager.getCompanyId());
        // Empty fields are not sent at all, so an update request only carries the fields that hold
        // text.
        if (!StringUtils.isEmpty(companyManager.getCompanyName()))
            jsonRequester.addParam("QTKEY", URLEncoder.encode(companyManager.getCompanyName(), "UTF-8"));
        if (!StringUtils.isEmpty(companyManager.getMobileNumber()))
            jsonRequester.addParam("QTVAL", companyManager.getMobileNumber());
        if (!StringUtils.isEmpty(companyManager.getAddress()))
            jsonRequester.addParam("QTADDRESS", URLEncoder.encode(companyManager.getAddress(), "UTF-8"));
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        Map<String, String> data = new HashMap<String, String>();
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        return data;
    }

    /**
     * <p>
     * Description: 删除设备
     * </p>
     *
     * @param loginInfo
     * @param key 设备id
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, String> removeEquipment(LoginInfo loginInfo, String key) throws UnsupportedEncodingException, HttpHostConnectException {
        // EQ04 removes the equipment whose key is sent in QTKEY. Only result and remark come back.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "EQ04");
        jsonRequester.addParam("QTKEY", key);
        jsonRequester.addParam("encod2", "UTF-8");
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        Map<String, String> data = new HashMap<String, String>();
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        return data;
    }

    /**
     * <p>
     * Description:新增客户
     * </p>
     *
     * @param loginInfo
     * @param companyManager
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, String> addCompany(LoginInfo loginInfo, CompanyManager companyManager) throws UnsupportedEncodingException, HttpHostConnectException {
        // EQ07 sends the same fields as updateCompany. The difference is that QTCP is sent only
        // when the company id is non-empty, so a new company with no id leaves it out.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "EQ07");
        jsonRequester.addParam("encod2", "UTF-8");
        if (!StringUtils.isEmpty(companyManager.getCompanyId()))
            jsonRequester.addParam("QTCP", companyManager.getCompanyId());
        if (!StringUtils.isEmpty(companyManager.getCompanyName()))
            jsonRequester.addParam("QTKEY", URLEncoder.encode(companyManager.getCompanyName(), "UTF-8"));
        if (!StringUtils.isEmpty(companyManager.getMobileNumber()))
            jsonRequester.addParam("QTVAL", companyManager.getMobileNumber());
        if (!StringUtils.isEmpty(companyManager.getAddress()))
            jsonRequester.addParam("QTADDRESS", URLEncoder.encode(companyManager.getAddress(), "UTF-8"));
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        Map<String, String> data = new HashMap<String, String>();
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        return data;
    }

    /**
     * <p>
     * Description:根据任务号获取设备信息
     * </p>
     *
     * @param loginInfo
     * @param task      任务号
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, Object> getTaskEquipmentInfoList(LoginInfo loginInfo, String task) throws UnsupportedEncodingException, HttpHostConnectException {
        // TG110 returns a task's equipment as one flat table, without the generatrix, high and low
        // nesting that getTaskEquipmentList handles.
        Map<String, Object> data = new HashMap<String, Object>();
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "TG110");
        jsonRequester.addParam("QTTASK", task);
        jsonRequester.addParam("encod2", "UTF-8");
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        JSONArray equArray = json.getJSONArray("table1");
        List<EquipmentInfo> equipmentInfoList = new ArrayList<EquipmentInfo>();
        // The null check in the loop condition means a reply without table1 yields an empty list
        // instead of a failure.
        for (int i = 0; equArray != null && i < equArray.size(); i++) {
            EquipmentInfo equipmentInfo = new EquipmentInfo();
            JSONObject equObj = (JSONObject) equArray.get(i);
            equipmentInfo.setTaskId(equObj.getString("TASK_ID"));
            equipmentInfo.setEquipmentType(equObj.getString("EQ_TYPE"));
            equipmentInfo.setModelType(equObj.getString("MODEL_TYPE"));
            equipmentInfo.setEquipmentId(equObj.getLong("HIS_EQ_ID"));
            equipmentInfo.setParentId(equObj.getLong("PARENT_EQ_ID"));
            equipmentInfo.setEquipmentName(equObj.getString("EQ_NAME"));
            equipmentInfo.setIsComplate(equObj.getString("IS_COMPLATE"));
            equipmentInfo.setEqSort(equObj.getString("EQ_SORTNO"));
            equipmentInfo.setEquipmentNo(equObj.getString("EQ_NO"));
            List<EquModelItem> equItemList = new ArrayList<EquModelItem>();
            // Each row must carry an item array, because its size is read directly. Items keep
            // ABNORMAL_CONTENT and are tagged with this row's task id and equipment id.
            JSONArray innerEquItemList = equObj.getJSONArray("item");
            for (int j = 0; j < innerEquItemList.size(); j++) {
                JSONObject innerEquItem = (JSONObject) innerEquItemList.get(j);
                EquModelItem item = new EquModelItem();
                item.setTaskId(equObj.getString("TASK_ID"));
                item.setEquId(equipmentInfo.getEquipmentId());
                item.setItemId(innerEquItem.getString("HIS_ITEM_ID"));
                item.setItemName(innerEquItem.getString("ITEM_NAME"));
                item.setDataType(innerEquItem.getString("VALUE_DATA_TYPE"));
                item.setItemValue(innerEquItem.getString("ITEM_VALUE"));
                item.setOrder(innerEquItem.getString("ITEM_SORTNO"));
                item.setAbnormalContent(innerEquItem.getString("ABNORMAL_CONTENT"));
                equItemList.add(item);
            }
            equipmentInfo.setEquItem(equItemList);
            equipmentInfoList.add(equipmentInfo);
        }
        // result and remark are stored after parsing, but the list is built whatever their values.
        // The reply must still contain Results for these reads to succeed.
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        data.put("equipmentInfoList", equipmentInfoList);
        return data;
    }

    /**
     * <p>
     * Description: 删除客户
     * </p>
     *
     * @param loginInfo
     * @param companyId
     * @return
     * @throws UnsupportedEncodingException
     */
    public static Map<String, String> deleteCompany(LoginInfo loginInfo, String companyId) throws UnsupportedEncodingException, HttpHostConnectException {
        // EQ08 deletes the company whose id is sent in QTCP, and returns the server's result and
        // remark.
        JsonRequester jsonRequester = JsonRequester.newInstance();
        jsonRequester.addParam("imei", loginInfo.getLoginName());
        jsonRequester.addParam("authentication", PasswordEncoder.encode(loginInfo.getLoginPwd()));
        jsonRequester.addParam("GNID", "EQ08");
        jsonRequester.addParam("QTCP", companyId);
        jsonRequester.addParam("encod2", "UTF-8");
        JSONObject json = jsonRequester.getJson(BaseApi.getServer() + File.separator + "INSPT/appTaskingFpsForAnd.aspx", "UTF-8");
        JSONObject Results = json.getJSONObject("Results");
        Map<String, String> data = new HashMap<String, String>();
        data.put("result", Results.getString("result"));
        data.put("remark", Results.getString("remark"));
        return data;
    }
}
