/*
 * Feeds the city picker's ListView with five kinds of row. Position 0 shows location status, 1 is
 * a grid of recent cities, 2 is a grid of hot cities and 3 is a spacer; positions 4 and up are
 * city rows. Because getCount uses the size of cities, its first four entries only reserve those
 * special positions. The constructor also fills the activity's letterIndexMap and letters from the
 * same list, which the letter index uses to jump to a section.
 */
package com.ixsarix.android.elec.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.City;

import java.util.HashMap;
import java.util.List;

public class CityAdapter extends BaseAdapter {
	/**
	 * The owning activity, whose listMode, currentCity, locationClient and city lists the adapter
	 * and its click listeners read and write.
	 */
	final SelectCityActivity activity;
	private Context context;
	private LayoutInflater inflater;
	private List<City> cities;
	private List<City> hotCities;
	private List<String> recentCities;
	/**
	 * Holder of the row bound most recently; getView reassigns it on every city row before using
	 * it.
	 */
	CityViewHolder holder;
	final int viewTypeCount = 5;

	public CityAdapter(SelectCityActivity selectCityActivity, Context context,
			List cities, List hotCities, List recentCities) {
		this.activity = selectCityActivity;
		this.inflater = LayoutInflater.from(context);
		this.cities = cities;
		this.context = context;
		this.hotCities = hotCities;
		this.recentCities = recentCities;
		// The index starts a section wherever an entry's section letter differs from the previous
		// entry's. For letters A, A, B this gives letterIndexMap {A:0, B:2} and letters [A, null,
		// B]; if a letter shows up again later, its map entry moves to the later index.
		activity.letterIndexMap = new HashMap<String, Integer>();
		activity.letters = new String[cities.size()];
		for (int i = 0; i < cities.size(); i++) {
			String letter = activity.getSectionLetter(((City) cities.get(i)).getPinyi());
			String previousLetter;
			if (i - 1 >= 0) {
				previousLetter = activity.getSectionLetter(((City) cities.get(i - 1)).getPinyi());
			} else {
				// A single space stands in for the missing neighbour of the first entry, so index
				// 0 always starts a section unless its letter is itself a space.
				previousLetter = " ";
			}
			if (previousLetter.equals(letter)) {
				continue;
			}
			String sectionLetter = activity.getSectionLetter(((City) cities.get(i)).getPinyi());
			activity.letterIndexMap.put(sectionLetter, Integer.valueOf(i));
			activity.letters[i] = sectionLetter;
		}
	}

	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (position < 4)
			return position;
		return 4;
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		View view;
		// Rows of types 0 to 3 are inflated fresh on each call and ignore convertView, so their
		// listeners and grid adapters are always rebuilt from the current state.
		if (viewType == 0) {
			view = this.inflater.inflate(R.layout.city_first_item, null);
			TextView titleView = (TextView) view.findViewById(R.id.city_title);

			final TextView cityTextView = (TextView) view.findViewById(R.id.city_name);
			cityTextView.setOnClickListener(new CityActionClickListener(this, cityTextView));

			ProgressBar locationProgressBar = (ProgressBar) view
					.findViewById(R.id.city_progressBar);
			// Mode 1 shows a progress bar and hides the city text; 8 is View.GONE and 0 is
			// View.VISIBLE.
			if (activity.listMode == 1) {
				titleView.setText("正在定位");
				cityTextView.setVisibility(8);
				locationProgressBar.setVisibility(0);
			} else if (activity.listMode == 2) {
				titleView.setText("当前定位城市");
				cityTextView.setVisibility(0);
				cityTextView.setText(activity.currentCity);
				// Location stops as soon as the located city is bound, so no further fixes arrive
				// while a result is shown.
				activity.locationClient.stop();
				locationProgressBar.setVisibility(8);
			} else if (activity.listMode == 3) {
				titleView.setText("未定位到城市,请选择");
				cityTextView.setVisibility(0);
				// In mode 3 the tappable text turns into a retry prompt, and
				// CityActionClickListener restarts location when it is tapped.
				cityTextView.setText("重新选择");
				locationProgressBar.setVisibility(8);
			}
		} else if (viewType == 1) {
			view = this.inflater.inflate(R.layout.city_grid_layout, null);
			GridView recentCityGridView = (GridView) view.findViewById(R.id.city_gridView);
			recentCityGridView.setAdapter(new RecentCityAdapter(this.activity, this.context,
					this.recentCities));
			recentCityGridView.setOnItemClickListener(new RecentCityClickListener(this));
			((TextView) view.findViewById(R.id.city_gridlayout_name)).setText("最近访问的城市");
		} else if (viewType == 2) {
			view = this.inflater.inflate(R.layout.city_grid_layout, null);
			GridView hotCityGridView = (GridView) view.findViewById(R.id.city_gridView);
			hotCityGridView.setOnItemClickListener(new HotCityClickListener(this));
			hotCityGridView
					.setAdapter(new HotCityAdapter(this.activity, this.context, this.hotCities));
			((TextView) view.findViewById(R.id.city_gridlayout_name)).setText("热门城市");
		} else if (viewType == 3) {
			view = this.inflater.inflate(R.layout.city_space_layout, null);
		} else {
			// Only city rows reuse views. Their holder travels as the view's tag, so a recycled
			// row skips the findViewById lookups.
			if (convertView == null) {
				view = this.inflater.inflate(R.layout.city_list_item, null);
				this.holder = new CityViewHolder(this);
				this.holder.letterView = ((TextView) view.findViewById(R.id.item_header));
				this.holder.nameView = ((TextView) view.findViewById(R.id.item_name));
				view.setTag(this.holder);
			} else {
				this.holder = ((CityViewHolder) convertView.getTag());
				view = convertView;
			}
			// A row shows its letter header only when the section letter differs from the previous
			// entry's, the same rule the constructor uses. Headers therefore appear at exactly the
			// positions stored in letterIndexMap.
			if (position >= 1) {
				this.holder.nameView.setText(((City) this.cities.get(position)).getName());
				String letter = activity.getSectionLetter(((City) this.cities.get(position)).getPinyi());
				String previousLetter;
				if (position - 1 >= 0) {
					previousLetter = activity.getSectionLetter(((City) this.cities.get(position - 1))
							.getPinyi());
				} else {
					previousLetter = " ";
				}
				if (previousLetter.equals(letter))
					this.holder.letterView.setVisibility(8);
				else {
					this.holder.letterView.setVisibility(0);
					this.holder.letterView.setText(letter);
				}
			}
		}
		return view;
	}
}
