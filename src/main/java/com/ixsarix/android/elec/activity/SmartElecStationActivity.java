/*
 * Hosts two swappable tabs in one content container: a station tab holding a
 * SmartElecStationFragment under the tag "fragmentName", and a bind tab holding an untagged
 * BindStationFragment. Each tab click starts a new transaction, restyles the two segment buttons,
 * sets stationType and replaces the fragment. The owner info button opens OwnerInfoActivity with
 * request code 11, and a reply with result code 12 makes the tagged station fragment reload
 * through loadData. The screen opens on the station tab.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.fragment.BindStationFragment;
import com.ixsarix.android.elec.fragment.SmartElecStationFragment;

public class SmartElecStationActivity extends FragmentActivity implements View.OnClickListener {
    private Button stationButton;
    public ImageButton toggleImageButton;
    private Button bindButton;
    private LinearLayout backLayout;
    private Button ownerInfoButton;
    /**
     * "1" while the station tab is chosen and "2" for the bind tab; only the click handlers change
     * it, so showStationFragment leaves it as it is.
     */
    public String  stationType="1";
    private FragmentManager fragmentManager;                     // Fragment管理器
    /**
     * A new transaction is started for every switch, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentTransaction transaction;                    // Fragment事务
    private android.support.v4.app.Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.smart_elec_station_activity);
        ActivityHelper.setup(this);
        // Must be set before showStationFragment, which uses it to begin the first transaction.
        fragmentManager=getSupportFragmentManager();
        bindViews();
        setListeners();
        showStationFragment();
    }

    private void bindViews() {
        stationButton = (Button) findViewById(R.id.station_button);
        bindButton = (Button) findViewById(R.id.bind_button);
        bindButton.setVisibility(View.VISIBLE);
        stationButton.setVisibility(View.VISIBLE);
        backLayout = (LinearLayout) findViewById(R.id.header_back_layout);

        toggleImageButton = (ImageButton) findViewById(R.id.toggle_image_button);
        // The toggle starts with the off drawable; this class sets no listener on it.
        toggleImageButton.setBackgroundResource(R.drawable.switcher_off);

        ownerInfoButton = (Button) findViewById(R.id.owner_info_button);
        ownerInfoButton.setBackgroundResource(R.drawable.person_orange);
    }

    private void setListeners() {
        stationButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        ownerInfoButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);

    }

    /**
     * Does the same as the station tab click except for assigning stationType; onCreate uses it to
     * set the opening state.
     */
    public void showStationFragment() {
        //初始化界面
        stationButton.setBackgroundResource(R.drawable.left_filled_selected);
        bindButton.setBackgroundResource(R.drawable.right_selected);
        toggleImageButton.setVisibility(View.VISIBLE);
        ownerInfoButton.setVisibility(View.VISIBLE);
        transaction = fragmentManager.beginTransaction();
        currentFragment = new SmartElecStationFragment();
        // The tag lets onActivityResult find this fragment again.
        transaction.replace(R.id.smart_elec_content, currentFragment, "fragmentName");
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the request code used when opening OwnerInfoActivity; the reload happens only when
        // that activity returns result code 12.
        if(requestCode == 11 && resultCode == 12) {
            // Only the station tab's fragment carries this tag, and the owner info button that
            // starts the request is visible only on that tab.
            SmartElecStationFragment smartElecStationFragment = (SmartElecStationFragment) fragmentManager.findFragmentByTag("fragmentName");
            smartElecStationFragment.loadData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_back_layout:
                onBackPressed();
                break;
            case R.id.station_button:
                stationType ="1";
                transaction = fragmentManager.beginTransaction();
                stationButton.setBackgroundResource(R.drawable.left_filled_selected);
                bindButton.setBackgroundResource(R.drawable.right_selected);
                toggleImageButton.setVisibility(View.VISIBLE);
                ownerInfoButton.setVisibility(View.VISIBLE);
                currentFragment = new SmartElecStationFragment();
                transaction.replace(R.id.smart_elec_content, currentFragment,"fragmentName");
                transaction.commit();
                break;
            case R.id.bind_button:
                stationType ="2";
                transaction = fragmentManager.beginTransaction();
                stationButton.setBackgroundResource(R.drawable.left_selected);
                bindButton.setBackgroundResource(R.drawable.right_filled_selected);
                toggleImageButton.setVisibility(View.VISIBLE);
                // The owner info button is hidden on the bind tab, so an owner info request can
                // only start from the station tab.
                ownerInfoButton.setVisibility(View.GONE);
                currentFragment = new BindStationFragment();
                // Added without a tag, so a lookup by "fragmentName" does not find this fragment.
                transaction.replace(R.id.smart_elec_content, currentFragment);
                transaction.commit();
                break;
            case R.id.owner_info_button:
                Intent intent = new Intent(this,OwnerInfoActivity.class);
                startActivityForResult(intent, 11);
                break;
            default:
                break;
        }
    }
}
