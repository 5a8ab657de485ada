/*
 * Activity screen that shows a paged, pull-to-refresh list of towers for the product and order
 * numbers passed in the launching Intent, and lets the user confirm that the whole inspection is
 * finished. onCreate builds the views, loads the saved login info, shows a progress dialog, binds
 * the adapter to the towers list and requests the first page. Refresh and load-more change
 * pageIndex and reuse the same request path, so all three page requests share one response
 * handler. The action button opens a confirmation dialog whose buttons are handled by separate
 * listener classes that keep a reference to this activity.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.TowerButtonAdapter;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Tower;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class StartXuanJianActivity extends BaseActivity implements View.OnClickListener, RefreshListener {
    private TextView titleView;
    private LinearLayout backLayout;
    private Button checkButton;
    FrameLayout contentFrame;
    PullDownListView pullDownListView;
    ListView listView;
    private LoginInfo loginInfo;
    TowerButtonAdapter towerAdapter;
    String resultMessage;
    private String productNo, orderNo;
    ProgressDialog progressDialog;
    ToastUtils appManager;
    public Handler handler = new Handler();

    // 基础参数
    private int pageSize = 10;
    /**
     * One-based page number, so the first request and every refresh ask for page 1.
     */
    int pageIndex = 1;
    /**
     * Compared with pageSize in updateMore: a total that fits in one page disables load-more.
     */
    int totalCount = 0;
    private int maxPages = 999;
    /**
     * updateMore unboxes this in its comparison with 1, so it must be assigned before updateMore
     * runs.
     */
    Integer resultCode = null;

    /**
     * onRefresh clears this list in place rather than replacing it, and the adapter is built from
     * this same instance.
     */
    List<Tower> towers = new ArrayList<>();


    private Handler mainHandler = new StartXuanJianMessageHandler(this);

    private final TextHttpResponseHandler requestHandler = new StartXuanJianListHandler(this);
    private final TextHttpResponseHandler refreshHandler = new StartXuanJianResultHandler(this);

    // 请求杆塔列表
    private void requestTowers(String tag) {
        // All three page requests share requestHandler, so its tag is overwritten before each
        // call: "1" for the first load, "2" for refresh and "3" for load-more.
        this.requestHandler.setTag(tag);
        BugTowerApi.requestTowerList(loginInfo, productNo, orderNo, pageSize, pageIndex, requestHandler);
    }

    private void setupAdapter() {
        // 设置适配器
        towerAdapter = new TowerButtonAdapter(towers, this, R.layout.xuan_jian_switch_list_item);
        listView.setAdapter(towerAdapter);
    }

    private void initViews() {
        pullDownListView = (PullDownListView) findViewById(R.id.xuan_jian_switch_list);
        pullDownListView.setRefreshListioner(this);
        listView = pullDownListView.listView;
        titleView = (TextView) findViewById(R.id.header_title);
        backLayout = (LinearLayout) findViewById(R.id.header_back_layout);
        checkButton = (Button) findViewById(R.id.actionButton);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        checkButton.setOnClickListener(new StartXuanJianShowClickListener(this));

    }

    private void initData() {
        backLayout.setOnClickListener(this);
        checkButton.setVisibility(View.VISIBLE);
        productNo = getIntent().getStringExtra("productNo");
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void setTitle() {
        titleView.setText("开始巡检");
    }

    /**
     * Load-more stays enabled only when resultCode is 1 and totalCount exceeds pageSize; for
     * example, resultCode 1 with totalCount 10 and pageSize 10 still ends with setMore(false).
     */
    final void updateMore() {
        if (resultCode != 1) {
            pullDownListView.setMore(false);
        } else {
            pullDownListView.setMore(true);
        }
        if (totalCount <= pageSize) {
            pullDownListView.setMore(false);
        }
    }

    // 修改工单状态
    final void loadAllTowers() {
        // Goes through refreshHandler, so its response is handled apart from the page-list
        // responses.
        BugTowerApi.modifyOrderState(loginInfo, productNo, orderNo, refreshHandler);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes a few lines later.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appManager = ToastUtils.getInstance();
        ActivityHelper.setup(this);
        setContentView(R.layout.xuan_jian_start);
        this.initViews();
        this.initData();
        this.setTitle();
        // Loaded before requestTowers, which passes loginInfo to every list request.
        this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
        progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.loading), true);
        // The adapter is attached before the first request so that results have a list to fill.
        this.setupAdapter();
        this.requestTowers("1");
    }




    @Override
    public void onRefresh() {
        if (towers != null) {
            towers.clear();
        }
        // Resetting to page 1 restarts paging from the top after the list was emptied.
        pageIndex = 1;
        requestTowers("2");
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so a load-more after the first page asks for page 2.
        pageIndex++;
        requestTowers("3");
    }

    protected void showCheckDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.confirm_dialog);
        Window window = dialog.getWindow();
        dialog.getWindow().setGravity(Gravity.CENTER);

        ((TextView) window.findViewById(R.id.textView)).setText("点击全部巡检完成后，将不能在进行缺陷录入和拍照，请谨慎操作！");

        TextView confirmView = (TextView) window.findViewById(R.id.oh_confirm_btn);
        confirmView.setText("确认");
        confirmView.setOnClickListener(new StartXuanJianConfirmClickListener(this, dialog));

        TextView cancelView = (TextView) window.findViewById(R.id.oh_cancel_btn);
        cancelView.setText("取消");
        cancelView.setOnClickListener(new StartXuanJianCancelClickListener(this, dialog));

        dialog.show();

    }



    @Override
    public void onClick(View view) {
        // Only the back layout is handled here; the action button has its own listener set in
        // initViews.
        switch (view.getId()) {
            case R.id.header_back_layout:
                this.onBackPressed();
                break;
        }
    }
}
