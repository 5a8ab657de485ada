/*
 * Shows a Baidu map with the device location and a heat map field, and sends the current
 * coordinates to the server when asked. onCreate finds the views, sets the title and starts a
 * LocationClient whose fixes go to HeatMapLocationListener. The refresh button shows a progress
 * dialog, sends the coordinates through AccountApi.setOnlineStatus with HeatMapResponseHandler,
 * and then, like the locate button, restarts location. waitForLocation starts a HeatMapBuildThread
 * paired with a HeatMapUpdateHandler. MapView lifecycle calls are passed on from onPause, onResume
 * and onDestroy.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.List;

public class HeatMapActivity extends BaseActivity implements View.OnClickListener
{

    private LinearLayout backButton;

    private TextView titleView;
    
    private LinearLayout refreshButton;
    
    private LinearLayout locateButton;

    MapView mapView;

    BaiduMap baiduMap;

    HeatMap heatMap;

    private LoginInfo loginInfo;

    List<LatLng> points;

    int resultCode = 1;

    String resultMessage;

    /**
     * Both are 0.0 until they are assigned; requestHeatPoints sends them as strings, longitude
     * first.
     */
    double latitude, longitude;

    ProgressDialog progressDialog;
    
    /**
     * onClick sets this to true whenever a refresh or locate is asked for.
     */
    boolean locateRequested = false;

    LocationClient locationClient;

    /**
     * Gradient colors paired by index with heatStops, so both arrays must have the same length:
     * the first color at 0.2, the second at 0.4, the third at 0.6.
     */
    int[] heatColors = new int[]
            {
                Color.parseColor("#ffcd28"),
                Color.parseColor("#fea32f"),
                Color.parseColor("#fd4648") };

    float[] heatStops = new float[]
            { 0.2f, 0.4f, 0.6f };

    private void initViews()
    {
        mapView = (MapView) findViewById(R.id.idMapEConstruct);
        baiduMap = mapView.getMap();

        this.titleView = (TextView) this.findViewById(R.id.idTxtCaption);
        this.backButton = (LinearLayout) this.findViewById(R.id.idTxtExit);
        this.refreshButton = (LinearLayout) this.findViewById(R.id.idTxtRequire);
        this.locateButton = (LinearLayout) this.findViewById(R.id.idTxtRefresh);
    }

    private void bindListeners()
    {
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
    }

    private void setTitleText()
    {
        this.titleView.setText("e电工");
    }

    private void initMapAndLocation()
    {
        mapView.showZoomControls(false);
        // Zoom level 14 is applied before location starts, and the built-in zoom buttons are
        // hidden.
        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.zoomTo(14);
        baiduMap.setMapStatus(mapUpdate);
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(this);

        locationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);
        // Asks for GPS, coordinates in the bd09ll system, and full address data.
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * The field initializer runs before onCreate, so the listener already exists when
     * initMapAndLocation registers it.
     */
    private HeatMapLocationListener locationListener = new HeatMapLocationListener(this);

    final void waitForLocation()
    {
        HeatMapUpdateHandler handler = new HeatMapUpdateHandler(this);
        new HeatMapBuildThread(this, handler).start();
    }

    final void requestHeatPoints()
    {
        AccountApi.setOnlineStatus(loginInfo,
                String.valueOf(this.longitude),
                String.valueOf(this.latitude),
                "30", new HeatMapResponseHandler(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.idTxtExit:
                onBackPressed();
                break;
            // Shows a blocking progress dialog and sends the last stored coordinates before the
            // fall-through restarts location.
            case R.id.idTxtRequire:
                progressDialog = ProgressDialog.show(this, "",
                        getResources().getString(R.string.progress_message), true
                        );
                requestHeatPoints();
                // falls through: the location is restarted as well
            case R.id.idTxtRefresh:
                locateRequested = true;
                locationClient.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_eleconstruct);

        ActivityHelper.register(this);

        this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        this.initViews();
        this.bindListeners();
        this.setTitleText();

        initMapAndLocation();
        
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // The listener is unregistered and the client stopped before the map view is destroyed.
        super.onDestroy();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        mapView.onDestroy();
    }
    
    
}
