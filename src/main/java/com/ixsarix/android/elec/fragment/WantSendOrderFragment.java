/*
 * Screen of order and service entries for a FragmentMainActivity. When the activity is created it
 * finds its views, makes this fragment the click listener for eight of them, shows a progress
 * dialog and starts an asynchronous order-count request through AccountApi with a
 * WantSendOrderResponseHandler. onClick routes each entry to its activity. The three add-order
 * entries, and the identification entry in reverse, depend on the logged-in user's stateB being 3
 * or 4.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.CustomAddOrderActivity;
import com.ixsarix.android.elec.activity.CustomIdentificationSuccessActivity;
import com.ixsarix.android.elec.activity.ElectricRepairActivity;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.HeatMapActivity;
import com.ixsarix.android.elec.activity.IdentificationGiftActivity;
import com.ixsarix.android.elec.activity.PdfxjCustomAddOrderActivity;
import com.ixsarix.android.elec.activity.SuperiorityIntroduceActivity;
import com.ixsarix.android.elec.activity.TyfwCustomAddOrderActivity;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseFragment;

public class WantSendOrderFragment extends BaseFragment implements View.OnClickListener {
	private FragmentMainActivity mainActivity;
	private View contentView;
	private Intent intent;
	private LinearLayout heatMapItem;
	private RelativeLayout repairItem;
	private LinearLayout identificationItem;
	private LinearLayout giftItem;
	private LinearLayout superiorityItem;
	private RelativeLayout addOrderItem;
	private RelativeLayout pdfAddOrderItem;
	private RelativeLayout tyfwAddOrderItem;

	/**
	 * Shared with the response handler; defaults to 1 before any response arrives.
	 */
	Integer resultCode = 1;
	ProgressDialog progressDialog;
	/**
	 * Both counts start as the string "0" until something else assigns them.
	 */
	String pendingCount = "0";
	String doneCount = "0";
	TextView countTextA;
	TextView countTextB;
	
	String resultMessage;
	/**
	 * findViews() must run first because it sets mainActivity, which the progress dialog and the
	 * request both need.
	 */
	private void initAll() {
		findViews();
		bindClicks();
		progressDialog = ProgressDialog.show(mainActivity, "", getResources()
				.getString(R.string.loading), true);
		loadOrderState();
	}

	private void loadOrderState() {
		// The response arrives asynchronously in WantSendOrderResponseHandler, which holds this
		// fragment.
		AccountApi.requestBOrders(mainActivity.loginInfo, new WantSendOrderResponseHandler(this));
	}
	
	private void findViews() {
		// Requires the host to be a FragmentMainActivity, otherwise the cast throws.
		mainActivity = (FragmentMainActivity) getActivity();
		heatMapItem = (LinearLayout) getActivity().findViewById(R.id.heat_map_item);
		identificationItem = (LinearLayout) getActivity().findViewById(R.id.identification_item);
		giftItem = (LinearLayout) getActivity().findViewById(R.id.user_identification_gift);
		countTextA = (TextView) getActivity().findViewById(R.id.text_num_heat_map);
		countTextB = (TextView) getActivity().findViewById(R.id.text_num_trouble_repair);
		repairItem = (RelativeLayout) getActivity().findViewById(R.id.repair_item);
		addOrderItem = (RelativeLayout) getActivity().findViewById(R.id.add_order_item);
		pdfAddOrderItem = (RelativeLayout) getActivity().findViewById(R.id.pdf_add_order_item);
		tyfwAddOrderItem = (RelativeLayout) getActivity().findViewById(R.id.tyfw_add_order_item);
		superiorityItem = (LinearLayout) getActivity().findViewById(R.id.user_superiority_introduce);
		
	}

	private void bindClicks() {
		heatMapItem.setOnClickListener(this);
		identificationItem.setOnClickListener(this);
		giftItem.setOnClickListener(this);
		repairItem.setOnClickListener(this);
		addOrderItem.setOnClickListener(this);
		pdfAddOrderItem.setOnClickListener(this);
		tyfwAddOrderItem.setOnClickListener(this);
		superiorityItem.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initAll();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.heat_map_item:
			intent = new Intent();
			intent.setClass(getActivity(), HeatMapActivity.class);
			startActivity(intent);
			break;

		case R.id.repair_item:
			intent = new Intent();
			intent.setClass(getActivity(), ElectricRepairActivity.class);
			startActivity(intent);
			break;

		case R.id.add_order_item:
			// Only stateB 3 or 4 may dispatch an order; for example, stateB 2 shows the tip and
			// leaves the switch without starting anything.
			if (mainActivity.loginInfo.getStateB() != 3
					&& mainActivity.loginInfo.getStateB() != 4) {
				showTip("您的实名认证未审核通过，不能派单");
				break;
			}			
			intent = new Intent();
			intent.setClass(mainActivity, CustomAddOrderActivity.class);
			// Started through mainActivity with request code 401, so the result goes to the
			// activity's onActivityResult rather than this fragment's.
			mainActivity.startActivityForResult(intent, 401);
			break;
		case R.id.pdf_add_order_item:
			if (mainActivity.loginInfo.getStateB() != 3
					&& mainActivity.loginInfo.getStateB() != 4) {
				showTip("您的实名认证未审核通过，不能派单");
				break;
			}			
			intent = new Intent();
			intent.setClass(mainActivity, PdfxjCustomAddOrderActivity.class);
			mainActivity.startActivityForResult(intent, 401);
			break;

		case R.id.tyfw_add_order_item:
			if (mainActivity.loginInfo.getStateB() != 3
					&& mainActivity.loginInfo.getStateB() != 4) {
				showTip("您的实名认证未审核通过，不能派单");
				break;
			}			
			intent = new Intent();
			intent.setClass(mainActivity, TyfwCustomAddOrderActivity.class);
			mainActivity.startActivityForResult(intent, 401);
			break;
		case R.id.user_superiority_introduce:
			// Only shows a tip; no screen is opened.
			showTip("小的们正在努力开发其它产品，陛下敬请期待！");
			break;

		case R.id.identification_item:
			// Same stateB test reversed: users not in state 3 or 4 go to the gift screen with
			// request 205, others to the success screen.
			if (mainActivity.loginInfo.getStateB() != 3
					&& mainActivity.loginInfo.getStateB() != 4) {
				intent = new Intent();
				intent.setClass(mainActivity, IdentificationGiftActivity.class);
				mainActivity.startActivityForResult(intent, 205);
			} else {
				intent = new Intent();
				intent.setClass(mainActivity, CustomIdentificationSuccessActivity.class);
				startActivity(intent);
			}
			
			break;

		// The gift row opens SuperiorityIntroduceActivity, while the superiority row above only
		// shows a tip.
		case R.id.user_identification_gift:
			intent = new Intent();
			intent.setClass(getActivity(), SuperiorityIntroduceActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is reused across calls and detached from any previous parent before it
		// is returned, since a view cannot have two parents.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.user_want_send_order, null);
		}

		ViewGroup group = (ViewGroup) contentView.getParent();
		if (group != null) {
			group.removeView(contentView);
		}

		return contentView;
	}

}
