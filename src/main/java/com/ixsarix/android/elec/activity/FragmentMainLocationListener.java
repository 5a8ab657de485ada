/*
 * Receives location fixes. Once a fix carries a non-empty city name, it stores the fix on the main
 * activity, requests the location advert, shows the city with its last character removed, and
 * stops the location client so no further fixes are handled.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixsarix.android.elec.common.StringUtils;

public class FragmentMainLocationListener implements BDLocationListener{
    private final FragmentMainActivity activity;

    public FragmentMainLocationListener(final FragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
        if (null != location && !StringUtils.isEmpty(location.getCity())) {
            activity.currentLocation = location;
            activity.showLocationAdvert(location);
            // Drops the final character, e.g. a three-character city string keeps its first two
            // characters.
            activity.cityName = location.getCity().substring(0, location.getCity().length() - 1);
            activity.cityText.setText(activity.cityName);
            activity.locationClient.stop();
        }
    }
}
