package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CertificateAdapter2;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.Certificate;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.List;

/**
 * 我的技能证书与职业资格证
 */
public class UserSkillListActivity extends Activity {

	ProgressDialog progressDialog;
	/** 技能证书 **/
	List<Certificate> skillList;
	/** 职业资格证 **/
	List<Certificate> proList;
	int resultCode;
	CertificateAdapter2 skillAdapter, proAdapter;
	ListView skillListView, proListView;
	private TextView titleText, skillEmptyText, proEmptyText;
	private LinearLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_elec_skill_list);
		ActivityHelper.addActivity(this);
		backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("技能证书");
		skillListView = (ListView) findViewById(R.id.skill_list);
		proListView = (ListView) findViewById(R.id.pro_list);
		skillEmptyText = (TextView) findViewById(R.id.skill_empty);
		proEmptyText = (TextView) findViewById(R.id.pro_empty);
		backLayout.setOnClickListener(new UserSkillBackListener(this));

		LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		progressDialog = ProgressDialog.show(this, "", getResources().getString(
				R.string.data_loading), true);
		AccountApi.requestSkillCerts(loginInfo, new SkillListHandler(this));
	}

	/**
	 * 没有证书的列表显示提示
	 */
	final void loadSkills() {
		skillEmptyText.setVisibility(skillList.isEmpty() ? View.VISIBLE : View.GONE);
		proEmptyText.setVisibility(proList.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
