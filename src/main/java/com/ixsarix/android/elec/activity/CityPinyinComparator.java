/*
 * Orders cities by the first character of their pinyin only.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.domain.City;

import java.util.Comparator;

class CityPinyinComparator implements Comparator<City> {
	final SelectCityActivity activity;

	CityPinyinComparator(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	public int compareByInitial(City city1, City city2) {
		// Only one character is compared, so any two cities with the same initial compare as 0.
		// For example "beijing" against "baoding" gives 0, and "shanghai" against "beijing" gives
		// a positive value.
		String initial1 = city1.getPinyi().substring(0, 1);
		String initial2 = city2.getPinyi().substring(0, 1);
		if (initial1.compareTo(initial2) == 0)
			return initial1.compareTo(initial2);
		return initial1.compareTo(initial2);
	}

	@Override
	public int compare(City city1, City city2) {
		return compareByInitial(city1, city2);
	}
}
