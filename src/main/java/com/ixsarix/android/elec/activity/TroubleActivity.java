/*
 * Shows a pull-down list of hazard records fetched page by page, with a button for creating a new
 * record. Resume and pull-to-refresh both clear the shared list and reload page 1, while load-more
 * advances pageIndex and requests the next page. Each request uses the same TroubleLoadHandler,
 * which is given this activity. A location client runs while the activity lives and keeps the
 * latest position in location.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ThreatAdapter;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.ThreatInfos;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.ixsarix.android.elec.api.ThreatInfoApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Trouble threatInfo activity
 */
public class TroubleActivity extends BaseActivity
        implements RefreshListener, BDLocationListener {

    private TextView titleText;
    PullDownListView pullListView;
    private ListView listView;
    private LinearLayout addButton;
    private TextView newButton;
    LinearLayout emptyLayout;
    private TextView emptyText;
    private TextView hintText;
    private LocationClient locationClient;

    BDLocation location;
    int totalCount;
    int resultCode;
    String remark;
    ThreatAdapter threatAdapter;
    ProgressDialog progressDialog;

    /**
     * Ten records per request; pageIndex counts from 1.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * The adapter is built on this same list, so it is cleared in place and the adapter notified
     * rather than replaced.
     */
    List<ThreatInfos> threatList = new ArrayList<ThreatInfos>();
    private LoginInfo loginInfo;

    /**
     * Asks for GPS, coordinates of type "bd09ll" and full address data; each fix replaces location
     * through onReceiveLocation.
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void findViews() {
        titleText = (TextView) findViewById(R.id.headtitle);
        titleText.setText("线路隐患");

        pullListView = (PullDownListView) findViewById(R.id.trouble_info_list);
        pullListView.setRefreshListioner(this);
        // The adapter goes on the list inside the pull-down widget.
        listView = pullListView.listView;

        addButton = (LinearLayout) findViewById(R.id.back);
        emptyLayout = (LinearLayout) findViewById(R.id.threatEmptyLayout);
        emptyText = (TextView) findViewById(R.id.threatEmptyText);
        hintText = (TextView) findViewById(R.id.threatHint);
        emptyText.setText("暂无隐患信息");
        hintText.setVisibility(View.GONE);
        newButton = (TextView) findViewById(R.id.refer);
        newButton.setText("新建");
        newButton.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        addButton.setOnClickListener(new TroubleBackClickListener(this));
        newButton.setOnClickListener(new TroubleCreateClickListener(this));
    }

    private void initAdapter() {
        threatAdapter = new ThreatAdapter(threatList, this, R.layout.item_threat);
        listView.setAdapter(threatAdapter);
    }

    private void requestThreats() {
        ThreatInfoApi.fetchThreatInfoList(loginInfo, pageSize, pageIndex,
                responseHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trouble);

        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
                "LOGININFO_OBJ", this);

        findViews();
        bindListeners();
        startLocation();
        initAdapter();
        // The first request is made in onResume, which runs after onCreate.
        progressDialog = ProgressDialog.show(TroubleActivity.this, "", getResources()
                .getString(R.string.request_data), true);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        location = bdLocation;
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Every return to this screen reloads from page 1, so the list never keeps an older set of
     * pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (threatList != null) {
            threatList.clear();
            threatAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        requestThreats();
    }

    @Override
    public void onRefresh() {
        if(threatList!=null){
            threatList.clear();
            threatAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        requestThreats();
    }

    /**
     * Keeps the loaded records and asks for the next page; after the first page, pageIndex 1
     * becomes 2.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        requestThreats();
    }

    /**
     * One handler instance serves every page request.
     */
    private final TextHttpResponseHandler responseHandler = new TroubleLoadHandler(this);
}
