/*
 * Lets the user pick a city from a sectioned list, a search box or a current-location fix. The
 * main list starts with four fixed header rows, codes "0" to "3", followed by every city from the
 * bundled city database sorted by pinyin; hot cities are hard-coded, and up to three recent cities
 * come from the recentcity table. Typing fills searchResults through a name-or-pinyin LIKE query.
 * While the user scrolls, a floating overlay outside the layout shows the current section letter
 * and hides again one second after the last scroll event. A location client requests a new fix
 * every ten seconds until onStop.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.CityDbHelper;
import com.ixsarix.android.elec.common.Logger;
import com.ixsarix.android.elec.common.PinyinHelper;
import com.ixsarix.android.elec.common.RecentCityDbHelper;
import com.ixsarix.android.elec.domain.City;
import com.ixsarix.android.elec.widget.MyLetterListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class SelectCityActivity extends Activity implements
		AbsListView.OnScrollListener {
	ListView cityListView;
	ListView searchListView;
	CityListAdapter searchAdapter;
	ArrayList<City> allCities;
	ArrayList<City> searchResults;
	ArrayList<City> hotCities;
	ArrayList<String> recentCities;
	BaseAdapter listAdapter;

	int listMode = 1;
	Logger logger = Logger.getLogger(SelectCityActivity.class);

	private EditText searchEdit;
	TextView emptyText;

	LocationClient locationClient;
	private CityLocationListener locationListener;
	String currentCity;
	boolean isReady;

	private RecentCityDbHelper cityDbHelper;

	private ArrayList<City> dbCities;

	private boolean overlayShown;
	Handler overlayHandler;

	private TextView titleText;

	private LinearLayout backLayout;

	TextView overlayText;
	MyLetterListView letterListView;
	HashMap<String, Integer> letterIndexMap;
	String[] letters;
	/**
	 * Raw Comparator built on this activity; it orders both the full list and the search results
	 * by pinyin.
	 */
	Comparator pinyinComparator = new CityPinyinComparator(this);
	HideLetterHintRunnable hideOverlayTask;

	/**
	 * Wraps the keyword in % so it matches anywhere in the name or the pinyin; the keyword is
	 * passed as a bound argument and is never spliced into the SQL text. Results are appended
	 * without clearing searchResults, so the caller must empty it first or earlier matches remain.
	 */
	final void searchCities(String keyword) {
		CityDbHelper dbHelper = new CityDbHelper(this);
		try {
			// createDatabase can throw IOException; the catch only logs it, so searchResults keeps
			// whatever it already held and is still sorted.
			dbHelper.createDatabase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String pattern = "%" + keyword + "%";
			Cursor results = db.rawQuery(
					"select * from city where name like ? or pinyin like ?",
					new String[] { pattern, pattern });
			logger.log("info", "length = " + results.getCount());
			while (results.moveToNext()) {
				// Column 1 is passed as the first City argument and column 2 as the second, the
				// same layout loadAllCities uses.
				City cityItem = new City(results.getString(1),
						results.getString(2));
				searchResults.add(cityItem);
			}
			results.close();
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Collections.sort(searchResults, pinyinComparator);
	}

	private void setupCityAdapter(List<City> cityList,
			List<City> hotCityList, List<String> recentCityList) {
		CityAdapter cityAdapter = new CityAdapter(this, this,
				cityList, hotCityList, recentCityList);
		listAdapter = cityAdapter;
		cityListView.setAdapter(listAdapter);
	}

	/**
	 * Returns the upper-cased first character when it is an ASCII letter, for example "beijing"
	 * gives "B". Otherwise the whole string must equal a header code: "0" gives 定位 and "3" gives
	 * 全部. Null, blank or any other string gives "#".
	 */
	final String getSectionLetter(String currentCity) {
		String result = "#";
		if (currentCity == null) {
			result = "#";
		} else if (currentCity.trim().length() == 0) {
			result = "#";
		} else {
			String letter = currentCity.trim().substring(0, 1);
			char currentLetter = letter.charAt(0);
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");
			if (pattern.matcher(currentLetter + "").matches()) {
				result = (currentLetter + "").toUpperCase();
			} else if (currentCity.equals("0")) {
				result = "定位";
			} else if (currentCity.equals("1")) {
				result = "最近";
			} else if (currentCity.equals("2")) {
				result = "热门";
			} else if (currentCity.equals("3")) {
				result = "全部";
			}
		}
		return result;
	}

	final void setupLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		// Scan span of 10000 ms makes the client deliver a fix every ten seconds; with the cache
		// disabled, each fix is freshly computed.
		option.setScanSpan(10000);
		option.setAddrType("all");
		option.setProdName("通过GPS定位我当前的位置");
		option.disableCache(true);
		option.setPriority(1);
		locationClient.setLocOption(option);
	}

	/**
	 * The four header rows must be the first four entries; onScroll treats indexes below 4 as
	 * headers and shows their names directly.
	 */
	private void addFixedCities() {
		City locationCity = new City("定位", "0");
		allCities.add(locationCity);
		City recentCity = new City("最近", "1");
		allCities.add(recentCity);
		City hotCity = new City("热门", "2");
		allCities.add(hotCity);
		City allCity = new City("全部", "3");
		allCities.add(allCity);
		dbCities = loadAllCities();
		allCities.addAll(dbCities);
	}

	private void loadRecentCities() {
		SQLiteDatabase db = cityDbHelper.getReadableDatabase();
		// "limit 0, 3" keeps at most three rows starting at offset 0, the newest first because of
		// the date ordering; only column 1 is kept.
		Cursor results = db
				.rawQuery(
						"select * from recentcity order by date desc limit 0, 3",
						null);
		while (results.moveToNext()) {
			recentCities.add(results.getString(1));
		}
		results.close();
		db.close();
	}

	private ArrayList<City> loadAllCities() {
		CityDbHelper dbHelper = new CityDbHelper(this);
		ArrayList<City> cities = new ArrayList<City>();
		try {
			dbHelper.createDatabase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor results = db.rawQuery("select * from city", null);
			while (results.moveToNext()) {
				City city = new City(results.getString(1),
						results.getString(2));
				cities.add(city);
			}
			results.close();
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sorted after loading, so the list order depends on pinyinComparator and not on database
		// row order.
		Collections.sort(cities, pinyinComparator);
		return cities;
	}

	private void initOverlay() {
		// Marks the overlay as added, so onScroll may write to it.
		overlayShown = true;
		overlayText = (TextView) LayoutInflater.from(this).inflate(
				R.layout.city_list_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);

		// Not touchable and not focusable, so taps and key events pass through to the list below;
		// the view starts invisible and onScroll shows it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayText, lp);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citys);
		ActivityHelper.addActivity(this);
		cityListView = (ListView) findViewById(R.id.city_listview);
		allCities = new ArrayList<City>();
		hotCities = new ArrayList<City>();
		searchResults = new ArrayList<City>();
		recentCities = new ArrayList<String>();
		searchListView = (ListView) findViewById(R.id.city_search_listview);
		searchEdit = (EditText) findViewById(R.id.city_search_edit);
		emptyText = (TextView) findViewById(R.id.city_empty_textview);
		cityDbHelper = new RecentCityDbHelper(this);
		searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		letterListView
				.setOnTouchingLetterChangedListener(new LetterSelectChangeListener(
						this));
		letterIndexMap = new HashMap<String, Integer>();
		overlayHandler = new Handler();
		hideOverlayTask = new HideLetterHintRunnable(this);
		isReady = true;
		cityListView.setOnItemClickListener(new CityListItemClickListener(this));

		listMode = 1;
		// listAdapter is still null here; setupCityAdapter later installs the real CityAdapter.
		cityListView.setAdapter(listAdapter);
		cityListView.setOnScrollListener(this);

		searchAdapter = new CityListAdapter(this, this, searchResults);
		searchListView.setAdapter(searchAdapter);
		searchListView
				.setOnItemClickListener(new CitySearchResultClickListener(this));
		// The overlay is added before the list data, so it already exists when scrolling can
		// begin.
		initOverlay();
		addFixedCities();
		addHotCities();
		loadRecentCities();
		// Runs only after the three lists are filled, because the adapter receives these list
		// objects.
		setupCityAdapter(allCities, hotCities, recentCities);
		locationClient = new LocationClient(getApplicationContext());
		locationListener = new CityLocationListener(this);
		locationClient.registerLocationListener(locationListener);
		setupLocationOption();
		locationClient.start();
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText("切换城市");
		backLayout = (LinearLayout) findViewById(R.id.backLayout);
		backLayout.setOnClickListener(new CityBackClickListener(this));
	}

	public void addHotCities() {
		// Every hot city gets "2" as its second value, the same code as the hot-city header row.
		City shanghai = new City("上海", "2");
		hotCities.add(shanghai);
		City beijing = new City("北京", "2");
		hotCities.add(beijing);
		City guangzhou = new City("广州", "2");
		hotCities.add(guangzhou);
		City shenzhen = new City("深圳", "2");
		hotCities.add(shenzhen);
		City wuhan = new City("武汉", "2");
		hotCities.add(wuhan);
		City tianjin = new City("天津", "2");
		hotCities.add(tianjin);
		City xian = new City("西安", "2");
		hotCities.add(xian);
		City nanjing = new City("南京", "2");
		hotCities.add(nanjing);
		City hangzhou = new City("杭州", "2");
		hotCities.add(hangzhou);
		City chengdu = new City("成都", "2");
		hotCities.add(chengdu);
		City chongqing = new City("重庆", "2");
		hotCities.add(chongqing);
	}

	/**
	 * Stays false until the user first drags or flings, so onScroll calls from the initial layout
	 * do not flash the overlay.
	 */
	boolean scrollStarted = false;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollStarted && overlayShown) {
			// Indexes into allCities; the adapter's rows must line up one-to-one with this list
			// for the letter to match the visible row.
			String city = allCities.get(firstVisibleItem).getName();
			String pinyin = allCities.get(firstVisibleItem).getPinyi();
			String firstLetter;
			// The first four entries are the fixed section headers
			if (firstVisibleItem < 4) {
				firstLetter = city;
			} else {
				// Converts the pinyin field and takes its first character upper-cased, so a row
				// with pinyin "beijing" shows "B".
				firstLetter = PinyinHelper.toPinyin(pinyin).substring(0,
						1).toUpperCase();
			}
			overlayText.setText(firstLetter);
			overlayText.setVisibility(View.VISIBLE);
			// Removing the pending hide before posting a new one restarts the one-second timer, so
			// the overlay hides one second after the last scroll event.
			overlayHandler.removeCallbacks(hideOverlayTask);
			overlayHandler.postDelayed(hideOverlayTask, 1000);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a touch scroll or a fling enables the overlay; once set, the flag stays true for
		// the life of the activity.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			scrollStarted = true;
		}
	}

	@Override
	protected void onStop() {
		// Stops location updates whenever the screen is no longer visible; the client is started
		// only in onCreate.
		locationClient.stop();
		super.onStop();
	}

}
