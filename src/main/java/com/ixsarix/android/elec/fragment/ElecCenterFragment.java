/*
 * Shows the user centre: a header with the logged-in user's head image and name, and a column of
 * rows that each get a listener built with this fragment. In onActivityCreated the stored login is
 * read first, then the views are found, the listeners are set and the header is filled. That order
 * is needed because updateUserInfo uses both the login and the views. The root view is inflated
 * once and kept in rootView across view recreations.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;

public class ElecCenterFragment extends BaseFragment {

	private ImageView headImage;
	private TextView nameText;
	private RelativeLayout powerLayout;
	private RelativeLayout billLayout;
	private RelativeLayout repairLayout;
	private RelativeLayout reportLayout;
	private RelativeLayout scoreLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout profileLayout;
	/**
	 * Stored login read on each onActivityCreated; when it is null the header keeps the layout's
	 * image and text.
	 */
	LoginInfo loginInfo2;
	private LinearLayout titleLayout;
	private TextView titleText;
	private View rootView;

	private void initViews() {
		// Views are found through the activity, so the fragment's layout must be in the activity's
		// hierarchy before this runs.
		titleLayout = (LinearLayout) activity.findViewById(R.id.title_layout);
		titleLayout.setVisibility(View.GONE);
		titleText = (TextView) activity.findViewById(R.id.title_text);
		titleText.setText("我的e电工");
		powerLayout = (RelativeLayout) activity.findViewById(R.id.user_action_power_layout);
		billLayout = (RelativeLayout) activity.findViewById(R.id.user_action_bill_layout);
		repairLayout = (RelativeLayout) activity.findViewById(R.id.user_action_repair_layout);
		reportLayout = (RelativeLayout) activity.findViewById(R.id.user_action_report_layout);
		scoreLayout = (RelativeLayout) activity.findViewById(R.id.user_action_score_layout);
		feedbackLayout = (RelativeLayout) activity.findViewById(R.id.user_action_feedback_layout);
		nameText = (TextView) activity.findViewById(R.id.user_info_name_text);
		headImage = (ImageView) activity.findViewById(R.id.user_info_head_image);
		settingLayout = (RelativeLayout) activity.findViewById(R.id.user_action_setting_layout);
		profileLayout = (RelativeLayout) activity.findViewById(R.id.user_action_profile_layout);
	}

	private void updateUserInfo() {
		if (loginInfo2 != null) {
			// An empty or missing head URL keeps the image from the layout; otherwise the image is
			// loaded from the URL, with default_head passed as both fallback images.
			if (!StringUtils.isEmpty(loginInfo2.getUserHead())) {
				ImageLoader.display(loginInfo2.getUserHead(), headImage, R.drawable.default_head, R.drawable.default_head);
			}
			// The name text is replaced only by a non-empty login name.
			if (!StringUtils.isEmpty(loginInfo2.getLoginName())) {
				nameText.setText(loginInfo2.getLoginName());
			}
		}
	}

	private void initListeners() {
		// The pairing of rows to listeners is set only here, and the listener class, not the row
		// id, decides what a row does.
		profileLayout.setOnClickListener(new ElecCenterFeedBackClickListener(this));
		settingLayout.setOnClickListener(new ElecCenterTroubleClickListener(this));
		powerLayout.setOnClickListener(new ElecCenterUserInfoClickListener(this));
		billLayout.setOnClickListener(new ElecCenterPurseClickListener(this));
		repairLayout.setOnClickListener(new ElecCenterIntegralClickListener(this));
		reportLayout.setOnClickListener(new ElecCenterSetClickListener(this));
		scoreLayout.setOnClickListener(new ElecCenterEmptyClickListener(this));
		feedbackLayout.setOnClickListener(new ElecCenterAboutClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Read before initViews so that updateUserInfo, which runs last, has both the login and
		// the views.
		loginInfo2 = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity);
		initViews();
		initListeners();
		updateUserInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// the root view is inflated once and detached from its old parent before reuse
		if (rootView == null) {
			// Inflated with no parent, so no layout params from a container are applied to the
			// root.
			rootView = inflater.inflate(R.layout.fragment_elec_center, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Returns null until onActivityCreated has run initViews.
	 */
	public ImageView getHeadImage() {
		return headImage;
	}

}
