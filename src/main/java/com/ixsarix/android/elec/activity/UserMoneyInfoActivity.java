/*
 * Shows the user's balance and a list of money-detail rows. onCreate reads the stored LoginInfo,
 * sets up the loading helper, views and listeners, and calls init. init requests the balance and
 * details with OrderApi.getMyPayDetail through responseHandler. showBalance renders the
 * package-visible balance and resultCode fields, which this class never assigns. A result 34 from
 * request 33 rereads the login info and requests again. The back key returns the balance to the
 * caller.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MoneyDetailAdapter;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.MoneyDeatil;
import com.ixsarix.android.elec.widget.HeighListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 余额详细信息
 */
public class UserMoneyInfoActivity extends BaseActivity {
    private LinearLayout backLayout;
    private TextView titleText, balanceLabel, balanceText, statusText;
    private Button rechargeButton, withdrawButton;
    HeighListView detailList;
    /**
     * 登录用户
     */
    private LoginInfo loginInfo;
    /**
     * 加载对象
     */
    LoadingHelper loadingHelper;
    /**
     * Package-private so same-package classes can set them; showBalance reads balance and
     * resultCode, and the back key returns balance.
     */
    int resultCode;
    String resultMessage;
    String balance;// 余额
    List<MoneyDeatil> details;
    MoneyDetailAdapter adapter;
    /**
     * 余额和明细获取接口处理结果值
     */
    private final TextHttpResponseHandler responseHandler = new UserMoneyInfoResponseHandler(this);
    private Handler handler = new UserMoneyInfoMessageHandler(this);

    /**
     * 按指定格式格式化数字字符串
     * 
     * @param value
     * @param formatStr
     */
    public static String formatDecimal(String value, String formatStr) {
        DecimalFormat df = new DecimalFormat(formatStr);
        // Null or empty input gives ""; other input is parsed as a double, so non-numeric text
        // throws NumberFormatException. Example: "12.5" with "0.00" gives "12.50".
        return ("".equals(value) || value == null) ? "" : df.format(Double
                .parseDouble(value));
    }

    /**
     * 初始化
     */
    private void init() {
        loadPayDetail();
    }

    /**
     * 获取用户余额和明细列表
     */
    private void loadPayDetail() {
        OrderApi.getMyPayDetail(loginInfo, responseHandler);
    }

    /**
     * 初始化View对象
     */
    private void initView() {
        backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("余额");
        balanceLabel = (TextView) findViewById(R.id.tv_all);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        statusText = (TextView) findViewById(R.id.tv_recharge_status);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        withdrawButton = (Button) findViewById(R.id.button_withdrawl);
        detailList = (HeighListView) findViewById(R.id.hlv_money_info);
    }

    /**
     * 绑定事件监听
     */
    private void initListener() {
        backLayout.setOnClickListener(new UserMoneyInfoConfirmListener(this));
        rechargeButton.setOnClickListener(new UserMoneyInfoRechargeListener(this));
        withdrawButton.setOnClickListener(new UserMoneyInfoGetMoneyListener(this));
    }

    /**
     * 获取余额(设置界面显示)
     */
    final void showBalance() {
        // 设置标题文字样式
        SpannableString spanText = new SpannableString("余额（元）");
        // "余额（元）" has five characters: the span 0 to 2 covers the first two, and 2 to 5 covers the
        // bracketed unit.
        spanText.setSpan(new TextAppearanceSpan(this,
                R.style.size_balance_amount_unit), 0, 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new TextAppearanceSpan(this,
                R.style.size_balance_amount_decimal), 2, 5,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 显示标题
        balanceLabel.setText(spanText, TextView.BufferType.SPANNABLE);

        // 金额显示
        if (StringUtils.isEmpty(balance)) {
            // With no fetched balance, the stored login balance is used, for example 3 gives
            // "3.00"; with no login info or balance the text is "0.00".
            balanceText.setText(loginInfo != null && loginInfo.getBalance() != null ? formatDecimal(
                    loginInfo.getBalance().toString(), "0.00") : "0.00");
        } else {
            balanceText.setText(formatDecimal(balance, "0.00"));
        }

        // 状态显示
        if (resultCode == 2) {
            statusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 回调方法
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resultCode parameter here hides the field of the same name.
        if (requestCode == 33 && resultCode == 34) {
            loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);
            init();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money_info);
        ActivityHelper.addActivity(this);
        loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);
        this.loadingHelper = LoadingHelper.getInstance(this);
        // Set before any request, since init runs at the end of onCreate.
        this.loadingHelper.setShowMode(-2);
        initView();
        initListener();
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The balance, which may still be null if no reply came, is returned as "total" with
            // result 32 before super handles the key.
            Intent intent = new Intent();
            intent.putExtra("total", balance);
            setResult(32, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
