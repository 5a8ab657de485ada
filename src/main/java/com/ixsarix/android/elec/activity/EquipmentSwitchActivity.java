/*
 * Lets the user fill in the attribute values for a new piece of equipment and submit them,
 * starting from identifiers passed in the launching Intent. onCreate copies the extras into
 * fields, binds views and starts a loader object. loadEquipmentTypes and submitEquipment report
 * their outcome only through fields (resultCode and remark, or sbId, errorCode and errorRemark),
 * not through return values, so the code that calls them must read those fields afterwards.
 * proceed checks the values in equTypes before it starts the submitter. Switches added through a
 * child screen are collected in switchList and shown in their own list.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquParamAdapter;
import com.ixsarix.android.elec.adapter.SwitchAdapter;
import com.ixsarix.android.elec.api.EquipmentApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Switch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class EquipmentSwitchActivity extends Activity {


    /**
     * Attribute rows from the server. The field is null until a load succeeds, and a loaded list
     * is cut to at most five entries; proceed reads these values and may fill some in.
     */
    List<EquType> equTypes;
    public ListView equListView;

    /**
     * Option maps keyed by attribute code; proceed uses the first key of the matching inner map as
     * a default value.
     */
    Map<String, Map<String, String>> codeMap;

    Handler handler = new EquipmentSwitchHandler(this);
    /**
     * Parsed result code of the last attribute load: 1 on success, -10 on a connection failure and
     * 500 on any other exception.
     */
    Integer resultCode;

    private LoginInfo loginInfo;
    private String equType;
    public String cpId, siteId, subId, code, record, siteType, intType, sbName;

    LoadingHelper progressHelper;



    ProgressDialog progressDialog;
    String sbId;
    Integer errorCode;
    String errorRemark;
    private TextView titleView;
    private String remark;
    public EquParamAdapter equAdapter;



    private LinearLayout addButtonLayout;
    private ListView switchListView;
    private SwitchAdapter switchAdapter;



    private List<Switch> switchList = new ArrayList<Switch>();

    RelativeLayout addLayout;
    LinearLayout loadingLayout;
    LinearLayout emptyLayout;

    public Button submitButton;

    /**
     * Returns the first key in the map's iteration order. A null map or one with no entries gives
     * an empty string, so an attribute with no options gets an empty default instead of an
     * exception.
     */
    private String getFirstKey(Map<String, String> map){
        if (map != null){
            Iterator<String> iter = map.keySet().iterator();
            if (iter.hasNext()){
                return iter.next();
            }
        }
        return "";
    }
    /**
     * 初期化
     */
    private void initViews() {
        addButtonLayout = (LinearLayout) findViewById(R.id.q_Left);
        titleView = (TextView) findViewById(R.id.q_title);
        titleView.setText("添加设备");

        equListView = (ListView) findViewById(R.id.equParamList);
        // Field names and view ids differ here: loadingLayout holds R.id.emptyLayout, while
        // emptyLayout below holds R.id.switchLayout.
        loadingLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        switchListView = (ListView)findViewById(R.id.switchList);

        addLayout = (RelativeLayout) findViewById(R.id.addSwitchLayout);
        emptyLayout = (LinearLayout) findViewById(R.id.switchLayout);

        submitButton = (Button) findViewById(R.id.submitButton);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        addButtonLayout.setOnClickListener(new EquipmentSwitchBackListener(this));
        addLayout.setOnClickListener(new EquipmentSwitchSelectListener(this));

    }

    /**
     * With mode 1, proceed validates and submits; any other value makes proceed return to the
     * equipment manager screen instead.
     */
    public int mode = 1;
    public boolean initialized = true;
    public void proceed(){
        if (mode == 1) {
            for (int i = 0; i < equTypes.size(); i++) {
                EquType equType = equTypes.get(i);
                // A value counts as missing when it is empty, or when the input type is "21" and
                // the value is "-999".
                if (StringUtils.isEmpty(equType.getValue()) || ("21".equals(equType.getInputType()) && "-999".equals(equType.getValue()))){
                    // For input types "21", "2" and "40", an empty value is replaced by the first
                    // option key and the row passes. A "21" row holding "-999" is not empty here,
                    // so it is rejected with the not-empty message. Example: type "2" with an
                    // empty value and options {"A"=...} ends with value "A"; with no options it
                    // becomes "" and still passes.
                    if ("21".equals(equType.getInputType()) || "2".equals(equType.getInputType()) || "40".equals(equType.getInputType())){
                        if (!StringUtils.isEmpty(equType.getValue())){
                            Toast.makeText(EquipmentSwitchActivity.this, equType.getName() + "不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        equType.setValue(getFirstKey(codeMap.get(equType.getCode())));
                        continue;
                    }

                    // For any other input type, the first row with an empty value stops validation
                    // with a "cannot be empty" toast, and nothing is submitted.
                    Toast.makeText(EquipmentSwitchActivity.this, equType.getName() + "不能为空", Toast.LENGTH_SHORT).show();

                    return;
                }

                // Input type "12" must parse into the range 0 to 1 inclusive, and "13" into 0 to
                // 100 inclusive; for example, 1.5 fails under "12" but passes under "13".
                if ("12".equals(equType.getInputType())){
                    double value = StringUtils.parseNumber(equType.getValue());
                    if (value < 0 || value > 1){
                        Toast.makeText(EquipmentSwitchActivity.this, equType.getName() + "只能输入0~1之间的数字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if ("13".equals(equType.getInputType())){
                    double value = StringUtils.parseNumber(equType.getValue());
                    if (value < 0 || value > 100){
                        Toast.makeText(EquipmentSwitchActivity.this, equType.getName() + "只能输入0~100之间的数字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // The busy dialog appears only after every row has passed, just before the submitter
            // starts.
            progressDialog = ProgressDialog.show(EquipmentSwitchActivity.this, "", getResources().getString(R.string.busy), true);
            new EquipmentSwitchSubmitter(this).start();
        }else {
            // Passes back the site context extras received in onCreate, then finishes this screen
            // so it does not stay on the back stack.
            Intent i = new Intent(EquipmentSwitchActivity.this, EquipmentManagerActivity.class);
            i.putExtra("cpId", cpId);
            i.putExtra("siteId", siteId);
            i.putExtra("subId", subId);
            i.putExtra("code", code);
            i.putExtra("record", record);
            i.putExtra("siteType", siteType);
            i.putExtra("intType", intType);
            startActivity(i);
            finish();
        }
    }

    /**
     * 上报
     */
    final void submitEquipment() {
        Map<String, Object> result = null;
        try {
            // The first argument is an empty string. The response map is read for "sbId", "result"
            // and "remark", and "result" goes through String.valueOf, so both numeric and string
            // values parse.
            result = EquipmentApi.submitEquipment("", loginInfo, equTypes, equType, cpId, siteId, subId, sbName);
            sbId = (String) result.get("sbId");
            errorCode = Integer.parseInt(String.valueOf(result.get("result")));
            errorRemark = (String) result.get("remark");
        } catch (HttpHostConnectException he) {
            errorCode = -10;
            errorRemark = getResources().getString(R.string.network_unavailable_error);
            he.printStackTrace();
        } catch (Exception ex) {
            errorCode = 500;
            errorRemark = getResources().getString(R.string.unknow_error);
            ex.printStackTrace();
        }
    }


    /**
     * 加载设备列表
     */
    final void loadEquipmentTypes() {
        Map<String, Object> result = null;
        try {
            result = EquipmentApi.queryEquipmentAttributes(loginInfo, equType, subId);
            resultCode = Integer.parseInt(String.valueOf(result.get("result")));
            // The list, option maps and remark are copied only when the result is 1; any other
            // code keeps the earlier values of those fields.
            if (1 == resultCode) {
                equTypes = (List<EquType>) result.get("list");
                // Keeps at most the first five attributes; subList returns a view backed by the
                // returned list, not a copy.
                if (equTypes != null && equTypes.size() >= 5){
                    equTypes = equTypes.subList(0, 5);
                }
                codeMap = (Map<String, Map<String, String>>)result.get("code");
                remark = (String) result.get("remark");
            }
        } catch (HttpHostConnectException he) {
            resultCode = -10;
            remark = getResources().getString(R.string.network_unavailable_error);
            he.printStackTrace();
        } catch (Exception ex) {
            resultCode = 500;
            remark = getResources().getString(R.string.unknow_error);
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 50 with result 51 carries a serializable Switch under "switchInfo"; any other
        // request or result code leaves the list untouched.
        if (requestCode == 50) {
            // Inside this method, the resultCode parameter hides the field of the same name.
            if (resultCode == 51) {
                Switch sw = (Switch)data.getSerializableExtra("switchInfo");
                switchList.add(sw);
                // Each addition builds a new adapter over the whole list. The list height is then
                // recalculated and the placeholder layout hidden, so the list becomes visible.
                switchAdapter = new SwitchAdapter(switchList, EquipmentSwitchActivity.this, R.layout.listitem_switch);
                switchListView.setAdapter(switchAdapter);
                ListHeightUtil.setListViewHeight(switchListView);
                emptyLayout.setVisibility(View.GONE);
                switchListView.setVisibility(View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the equipment manager with the same extras proceed sends, then finishes
        // this screen.
        Intent i = new Intent(EquipmentSwitchActivity.this, EquipmentManagerActivity.class);
        i.putExtra("record", record);
        i.putExtra("siteType", siteType);
        i.putExtra("intType", intType);
        i.putExtra("code", code);
        i.putExtra("cpId", cpId);
        i.putExtra("siteId", siteId);
        i.putExtra("subId", subId);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_equipment_switch);
        ActivityHelper.addActivity(this);

        // Login info must be loaded before the loader starts, because the API calls pass it along.
        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        final Intent intent = getIntent();

        equType = intent.getStringExtra("equType");

        code = intent.getStringExtra("code");

        cpId = intent.getStringExtra("cpId");
        siteId = intent.getStringExtra("siteId");
        subId = intent.getStringExtra("subId");
        record = intent.getStringExtra("record");
        siteType = intent.getStringExtra("siteType");
        intType = intent.getStringExtra("intType");


        sbName = intent.getStringExtra("sbName");

        initViews();
        bindListeners();

        // 初始化显示
        progressHelper = LoadingHelper.getInstance(this);
        progressHelper.show(-2);

        // The loader starts only after the views are bound and the loading indicator is shown.
        new EquipmentSwitchLoader(this).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
