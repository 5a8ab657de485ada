package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址：定位、地图中心点的周边地点和地点搜索
 */
public class LocationActivity extends Activity implements OnGetGeoCoderResultListener {

	EditText searchEdit;
	View clearButton, progressBar, searchLayout;
	MapView mapView;
	BaiduMap baiduMap;
	double latitude, longitude;
	LocationClient locationClient;
	GeoCoder geoCoder;
	Logger logger = Logger.getLogger(LocationActivity.class);
	/** 周边地点、搜索结果 **/
	PoiInfoAdapter poiAdapter, searchAdapter;
	private PoiSearch poiSearch;
	/** 地图中心点所在城市 **/
	private String city;
	/** 选中待返回的地点 **/
	private PoiInfo chosenPoi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		ActivityHelper.addActivity(this);
		searchEdit = (EditText) findViewById(R.id.location_search_edit);
		clearButton = findViewById(R.id.location_search_clear);
		progressBar = findViewById(R.id.location_search_progress);
		searchLayout = findViewById(R.id.location_search_layout);
		mapView = (MapView) findViewById(R.id.location_map);
		ListView nearbyList = (ListView) findViewById(R.id.location_nearby_list);
		ListView searchList = (ListView) findViewById(R.id.location_search_list);

		poiAdapter = new PoiInfoAdapter(this, new ArrayList<PoiInfo>(), this, false);
		searchAdapter = new PoiInfoAdapter(this, new ArrayList<PoiInfo>(), this, true);
		nearbyList.setAdapter(poiAdapter);
		searchList.setAdapter(searchAdapter);
		nearbyList.setOnItemClickListener(new NearbyPoiItemClickListener(this));
		searchList.setOnItemClickListener(new SearchPoiItemClickListener(this));
		searchEdit.addTextChangedListener(new LocationSearchWatcher(this));
		clearButton.setOnClickListener(new LocationClearClickListener(this));

		baiduMap = mapView.getMap();
		baiduMap.setOnMapStatusChangeListener(new LocationMapStatusListener(this));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultHandler(this));

		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new LocationReceiveListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * 地图拖动后查询新中心点的地址和周边地点
	 */
	final void reverseGeocode(MapStatus status) {
		latitude = status.target.latitude;
		longitude = status.target.longitude;
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
	}

	/**
	 * 在当前城市搜索地点
	 */
	final void searchPoi(String keyword) {
		progressBar.setVisibility(View.VISIBLE);
		poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(0));
	}

	/**
	 * 查询选中地点所在的省市区后返回
	 */
	final void returnResult(PoiInfo poiInfo) {
		chosenPoi = poiInfo;
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiInfo.location));
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
		if (detail == null) {
			return;
		}
		if (chosenPoi != null) {
			Intent intent = new Intent();
			intent.putExtra("address", chosenPoi.address);
			intent.putExtra("longitude", String.valueOf(chosenPoi.location.longitude));
			intent.putExtra("latitude", String.valueOf(chosenPoi.location.latitude));
			intent.putExtra("province", detail.province);
			intent.putExtra("city", detail.city);
			intent.putExtra("district", detail.district);
			setResult(RESULT_OK, intent);
			finish();
			return;
		}
		city = detail.city;
		// 第一项为中心点本身的地址
		PoiInfo current = new PoiInfo();
		current.name = result.getAddress();
		current.address = result.getAddress();
		current.city = detail.city;
		current.location = result.getLocation();
		List<PoiInfo> items = new ArrayList<PoiInfo>();
		items.add(current);
		items.addAll(result.getPoiList());
		poiAdapter.setItems(items);
		poiAdapter.notifyDataSetChanged();
		logger.debug("onGetReverseGeoCodeResult", "poi count:" + items.size());
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		locationClient.stop();
		geoCoder.destroy();
		poiSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}
}
