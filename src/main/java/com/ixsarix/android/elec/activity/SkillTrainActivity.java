/*
 * Shows certificate information for one skill type in a paged view with an optional three-column
 * grid beneath it. onCreate reads saved login info and the skillType and elecName intent extras,
 * binds the views, builds both adapters and wires the back button. Each onResume shows a progress
 * dialog and sends a certificate request whose reply goes to a handler built around this activity.
 * refreshView reads certificates and pageIndex, which nothing in this class assigns, so they must
 * be set before it is called; it then rebuilds the adapters and moves the pager.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CertificateAdapter3;
import com.ixsarix.android.elec.api.CertificateApi;
import com.ixsarix.android.elec.base.BaseFragmentActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DensityUtil;
import com.ixsarix.android.elec.common.GridUtils;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.Logger;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.Certificate;
import com.ixsarix.android.elec.domain.CustomViewPager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HorizontalListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SkillTrainActivity extends BaseFragmentActivity {
    private static Logger log = Logger.getLogger(SkillTrainActivity.class);
    private TextView titleView;
    private LinearLayout backLayout;
    ProgressDialog progressDialog;
    private LoginInfo loginInfo;
    /**
     * Filled from intent extras in onCreate: elecName becomes the header title, and skillType is
     * sent with every certificate request.
     */
    public  String elecName;
    public  String skillType;
    LoadingHelper manager;

    String extraKey;
    LinearLayout contentLayout;

    CertificateAdapter3 listAdapter;
    HorizontalListView horizontalList;
    LinearLayout optionLayout;
    LinearLayout footerLayout;
    LinearLayout leftLayout,rightLayout;
    Button actionButton;
    private GridView gridView;
    SkillTrainAdapter gridAdapter;

    int page = 1;
    // 分页集合
    List<Certificate> certificates = new ArrayList<Certificate>();
    List<Certificate> cachedCertificates = new ArrayList<Certificate>();

    public TextView statusText;
    public CustomViewPager viewPager;
    private SkillTrainPagerAdapter pagerAdapter;
    /**
     * Holds 10 dp converted to pixels in onCreate; refreshView passes it to GridUtils.setupGrid as
     * the grid spacing.
     */
    private int spacing = 0;
    /**
     * Pager position that refreshView moves to after rebuilding the adapters.
     */
    int pageIndex;
    // 查询结果码与已取得证书数
    int result;
    String certCount;

    /**
     * Created once with a reference to this activity and reused by every requestData call.
     */
    private final TextHttpResponseHandler responseHandler = new SkillTrainResultHandler(this);

    /**
     * Replaces both adapters with new instances bound to this activity. It runs once in onCreate
     * and again on every refreshView that has data, so any state held by the old adapters is
     * dropped.
     */
    private void setupAdapters() {
        // 操作网格
        gridAdapter = new SkillTrainAdapter(this);
        gridView.setAdapter(gridAdapter);

        pagerAdapter = new SkillTrainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws when the
        // feature is added after content.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skill_train);
        ActivityHelper.setup(this);
        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
        manager = LoadingHelper.getInstance(this);
        this.skillType = getIntent().getStringExtra("skillType");
        this.elecName = getIntent().getStringExtra("elecName");

        spacing = DensityUtil.dipToPx(this, 10.0F);
        // Order matters: bindViews needs elecName for the title, and setupAdapters needs the
        // gridView and viewPager that bindViews finds.
        bindViews();
        setupAdapters();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the front, so the data is
        // fetched anew every time.
        requestData();
    }

    private void requestData() {
        // Closes a dialog left open by an earlier request, so repeated resumes do not stack
        // dialogs and lose the reference to the old one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading));
        // The reply arrives asynchronously in responseHandler; this method does not close the new
        // dialog.
        CertificateApi.fetchCertificateInfo(loginInfo, skillType, responseHandler);
    }

    private void bindViews(){
        actionButton = (Button) findViewById(R.id.actionButton);
        leftLayout = (LinearLayout) findViewById(R.id.footer_left_layout);
        rightLayout = (LinearLayout) findViewById(R.id.footer_right_layout);
        titleView = (TextView) findViewById(R.id.header_title);
        backLayout = (LinearLayout) findViewById(R.id.header_back_layout);
        viewPager = (CustomViewPager) findViewById(R.id.content_viewPager);

        statusText = (TextView) findViewById(R.id.certificate_index_status);

        contentLayout = (LinearLayout) findViewById(R.id.content_container);
        horizontalList = (HorizontalListView) findViewById(R.id.certificate_horizontal_list);
        optionLayout = (LinearLayout) findViewById(R.id.certificate_index_layout);
        footerLayout = (LinearLayout) findViewById(R.id.footer_action_layout);

        gridView = (GridView) findViewById(R.id.certificate_index_grid);

        titleView.setText(this.elecName);

    }

    private void setListeners(){

        backLayout.setOnClickListener(new SkillTrainBackClickListener(this));
    }


    // 刷新视图
    final void refreshView() {
        // With an empty list, the adapters and pager are left as they are and only the page
        // listener below is attached.
        if (certificates.size() > 0) {
            // 重新创建适配器
            setupAdapters();
            // 加载数据
            pagerAdapter.notifyDataSetChanged();
            // 设置分页
            viewPager.setCurrentItem(pageIndex);
            // 查看网格
            boolean display = certificates.get(0).getCertName() != null;
            // The grid is shown only when the first certificate has a non-null name; when that
            // name is null, the grid is hidden and not refreshed.
            gridView.setVisibility(display ? View.VISIBLE : View.GONE);
            if (display) {
                gridAdapter.notifyDataSetChanged();
                GridUtils.setupGrid(gridView, 3, spacing);
            }
        }
        // Runs whether or not there is data, replacing any page listener set by an earlier
        // refresh.
        viewPager.setOnPageChangeListener(new SkillTrainPageChangeListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Any move gesture that reaches the activity clears the horizontal list's item
                // click listener; the event still goes on to the default handling below.
                horizontalList.setOnItemClickListener(null);
                break;
        }
        return super.onTouchEvent(event);
    }

}
