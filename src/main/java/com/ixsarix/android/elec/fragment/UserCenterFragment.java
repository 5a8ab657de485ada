/*
 * Builds the user center screen from views found in the host activity. On activity creation it
 * loads the saved LoginInfo, finds the header, profile and five menu rows, attaches a separate
 * click listener class to each, and fills in the avatar and login name. onCreateView inflates the
 * layout once and reuses the same view on later calls.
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

public class UserCenterFragment extends BaseFragment {
	/**
	 * Loaded from preferences under "LOGININFO_OBJ"; it may be null, in which case fillUserInfo
	 * leaves the views unchanged.
	 */
	LoginInfo userLoginInfo;
	private TextView titleView;
	private LinearLayout hiddenLayout;
	private RelativeLayout headerItem;
	private RelativeLayout profileItem;
	private RelativeLayout itemOne;
	private RelativeLayout itemTwo;
	private RelativeLayout itemThree;
	private RelativeLayout itemFour;
	private RelativeLayout itemFive;
	private TextView nameView;
	private View contentView;
	private ImageView avatarView;

	private void initViews() {
		headerItem = (RelativeLayout) activity.findViewById(R.id.header_item);
		hiddenLayout = (LinearLayout) activity.findViewById(R.id.hidden_layout);
		// 8 is View.GONE, hiding the shared hidden_layout while this screen is shown.
		hiddenLayout.setVisibility(8);

		titleView = (TextView) activity.findViewById(R.id.txt_main_title);
		titleView.setText("我的e电工");

		itemOne = (RelativeLayout) activity.findViewById(R.id.user_item_one);
		itemTwo = (RelativeLayout) activity.findViewById(R.id.user_item_two);
		itemThree = (RelativeLayout) activity.findViewById(R.id.user_item_three);
		itemFour = (RelativeLayout) activity.findViewById(R.id.user_item_four);
		itemFive = (RelativeLayout) activity.findViewById(R.id.user_item_five);

		nameView = (TextView) activity.findViewById(R.id.txt_user_name);
		avatarView = (ImageView) activity.findViewById(R.id.avatar_view);

		profileItem = (RelativeLayout) activity.findViewById(R.id.user_profile_item);
	}

	private void fillUserInfo() {
		// Each field is applied only when present, so an empty head URL or login name leaves the
		// layout's default avatar or text in place.
		if (userLoginInfo != null) {

			if (!StringUtils.isEmpty(userLoginInfo.getUserHead())) {
				// The same placeholder drawable is passed for both image arguments.
				ImageLoader.displayImage(userLoginInfo.getUserHead(), avatarView, R.drawable.icon_user_avatar,
						R.drawable.icon_user_avatar);
			}
			if (!StringUtils.isEmpty(userLoginInfo.getLoginName())) {
				nameView.setText(userLoginInfo.getLoginName());
			}

		}
	}

	private void bindClicks() {
		profileItem.setOnClickListener(new UserCenterFeedBackClickListener(this));
		
		headerItem.setOnClickListener(new UserCenterTroubleClickListener(this));
		itemOne.setOnClickListener(new UserCenterUserInfoClickListener(this));
		itemTwo.setOnClickListener(new UserCenterPurseClickListener(this));
		itemThree.setOnClickListener(new UserCenterDiscountClickListener(this));
		itemFour.setOnClickListener(new UserCenterSetClickListener(this));
		itemFive.setOnClickListener(new UserCenterAboutClickListener(this));
	}

	/**
	 * Exposes the avatar view to code outside the fragment.
	 */
	public ImageView getAvatarView() {
		return avatarView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Login info is read before fillUserInfo(), and initViews() must come before bindClicks()
		// and fillUserInfo(), because both use the fields it assigns.
		userLoginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity);
		initViews();
		bindClicks();
		fillUserInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept for the fragment's lifetime, so later calls reuse it instead
		// of inflating again.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.user_center, null);
		}

		ViewGroup group = (ViewGroup) contentView.getParent();
		// A view can have only one parent, so the cached view is detached from its old container
		// before it is returned; returning it while still attached would fail when the new
		// container adds it.
		if (group != null) {
			group.removeView(contentView);
		}

		return contentView;
	}
}
