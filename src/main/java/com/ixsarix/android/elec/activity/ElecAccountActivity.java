/*
 * Shows the signed-in user's bank cards and lets them add or unbind a card through a popup with a
 * bank picker. onCreate reads the login info from preferences, shows a loading screen, finds the
 * views and attaches the listeners, then requests the card list with cardsHandler. Adding and
 * unbinding each open an indeterminate ProgressDialog and send their request to AccountApi, whose
 * reply goes to bindHandler or unbindHandler. The popup's open state is kept in popupShowing,
 * which onBackPressed reads. A bank is chosen either from five fixed rows or from a screen that
 * returns request and result code 305 with a "name" extra.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankListAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.Bank;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

public class ElecAccountActivity extends BaseActivity {

    String bankCode;
    String resultMessage;
    Bank selectedBank;
    LoadingHelper screenHelper;
    int operationResult;
    List<Bank> bankList;
    BankListAdapter bankAdapter;
    /**
     * True while the mask and popup are shown; onBackPressed reads it to close them instead of
     * leaving the screen.
     */
    boolean popupShowing = false;
    int resultCode;
    int pendingRequest;
    ProgressDialog progressDialog;
    Bank pendingBank;
    RelativeLayout rowFirst;
    RelativeLayout rowSecond;
    RelativeLayout rowThird;
    RelativeLayout rowA;
    RelativeLayout rowAddAccount;
    LinearLayout cardTypeRow;
    LinearLayout branchRow;
    TextView bankNameView;
    private TextView phoneView;
    String selectedBankName;
    FrameLayout maskLayout;
    FrameLayout popupLayout;
    HeighListView bankListView;
    EditText nameInput;
    EditText accountInput;
    private LinearLayout backButton;
    private ImageButton addButton;
    private TextView titleView;
    private RelativeLayout bankRow;
    private TextView cardNoView;
    private TextView unbindView;
    private LoginInfo loginInfo;
    /**
     * Reply handler for the card-list request; like the two below, it is given this activity at
     * construction, before onCreate has found any views.
     */
    private final TextHttpResponseHandler cardsHandler = new BankListResponseHandler(ElecAccountActivity.this);
    //保存帐号
    private final TextHttpResponseHandler bindHandler = new SaveAccountResponseHandler(ElecAccountActivity.this);
    private final TextHttpResponseHandler unbindHandler = new DeleteAccountResponseHandler(ElecAccountActivity.this);

    /**
     * Every view field is looked up here, so this must run after setContentView and before
     * bindListeners, which would otherwise call setOnClickListener on null.
     */
    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.left_btn);
        addButton = (ImageButton) findViewById(R.id.header_edit_btn);
        // The header's edit button is reused as the add-card button by swapping its background and
        // forcing it visible.
        addButton.setBackgroundResource(R.drawable.ic_add_button);
        addButton.setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.header_title_text);

        titleView.setText("我的银行卡");
        bankListView = (HeighListView) findViewById(R.id.bank_lv_account);
        maskLayout = (FrameLayout) findViewById(R.id.fl);
        popupLayout = (FrameLayout) findViewById(R.id.widget1247);

        cardNoView = (TextView) findViewById(R.id.Xiaotimeyilayout_txt);
        unbindView = (TextView) findViewById(R.id.Xiaotimeyilayout_xiaoti);
        accountInput = (EditText) findViewById(R.id.et_text);
        this.nameInput = (EditText) findViewById(R.id.widget1240);
        this.phoneView = (TextView) findViewById(R.id.image_txt);
        this.bankRow = (RelativeLayout) findViewById(R.id.widget1241);
        this.bankNameView = (TextView) findViewById(R.id.widget1242);
        this.cardTypeRow = (LinearLayout) findViewById(R.id.Dinglayout);
        this.branchRow = (LinearLayout) findViewById(R.id.widget1243);

        this.rowFirst = (RelativeLayout) findViewById(R.id.widget1244);
        this.rowAddAccount = (RelativeLayout) findViewById(R.id.hezuoyilayout);
        this.rowThird = (RelativeLayout) findViewById(R.id.widget1246);
        this.rowSecond = (RelativeLayout) findViewById(R.id.widget1245);
        this.rowA = (RelativeLayout) findViewById(R.id.Dottext);

    }

    /**
     * 保存银行卡
     *
     * @param bank
     */
    final void bindBank(Bank bank) {
        // The dialog is stored in a field and not dismissed in this method, so it stays up until
        // something else closes it after the request.
        progressDialog = ProgressDialog.show(ElecAccountActivity.this, "", getResources().getString(R.string.common_dialog_loading), true);
        AccountApi.addBankAccount(loginInfo, bank, bindHandler);
    }

    /**
     * 解除绑定银行卡
     *
     * @param bank
     */
    public void selectBank(Bank bank) {
        progressDialog = ProgressDialog.show(ElecAccountActivity.this, "", getResources().getString(R.string.common_dialog_loading), true);
        // The card is recorded before the request is sent, so it is already in place when the
        // reply is handled.
        pendingBank = bank;
        AccountApi.deleteBankAccount(loginInfo, bank, unbindHandler);
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(new AccountBackClickListener(this));
        this.addButton.setOnClickListener(new AddAccountClickListener(this));
        this.cardNoView.setOnClickListener(new CancelAccountClickListener(this));
        this.unbindView.setOnClickListener(new SubmitAccountClickListener(this));
        this.bankRow.setOnClickListener(new ShowBankPickerClickListener(this));
        this.bankNameView.setOnClickListener(new OpenChooseBankListener(this));

        // Each of the five bank rows has its own listener object, and each listener is given this
        // activity.
        this.rowAddAccount.setOnClickListener(new SelectAbcBankClickListener(this));
        this.rowFirst.setOnClickListener(new SelectBocBankClickListener(this));
        this.rowThird.setOnClickListener(new SelectCcbBankClickListener(this));
        this.rowSecond.setOnClickListener(new SelectBocomBankClickListener(this));
        this.rowA.setOnClickListener(new SelectCmbBankClickListener(this));
    }

    /**
     * Paints all five bank rows plain white, clearing any highlighted row before another is
     * marked.
     */
    final void resetRowColors() {
        rowAddAccount.setBackgroundColor(Color.parseColor("#ffffff"));
        this.rowFirst.setBackgroundColor(Color.parseColor("#ffffff"));
        this.rowThird.setBackgroundColor(Color.parseColor("#ffffff"));
        this.rowSecond.setBackgroundColor(Color.parseColor("#ffffff"));
        this.rowA.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * 加载银行卡信息
     */
    private void loadBankCards() {
        AccountApi.requestMyAccount(loginInfo, cardsHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 305. In that case data is read without a null check, so the returning
        // screen must supply an intent.
        if (requestCode == 305 && resultCode == 305) {
            selectedBankName = data.getStringExtra("name");
            // The code is cleared so that a code from an earlier row choice does not stay paired
            // with the newly returned name.
            bankCode = null;
            bankNameView.setText(selectedBankName);
        }
    }

    @Override
    public void onBackPressed() {
        // When the popup is open, Back only hides the mask and popup and resets the flag. The
        // activity finishes only when the popup is already closed.
        if (popupShowing) {
            this.maskLayout.setVisibility(View.GONE);
            this.popupLayout.setVisibility(View.GONE);
            this.popupShowing = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be changed once content has been set.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account);
        ActivityHelper.init(this);
        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        this.screenHelper = LoadingHelper.create(this);
        // The loading screen is put up before the card request starts.
        this.screenHelper.show(-2);

        initViews();
        bindListeners();

        // Called last, so every view the reply handler might update already exists when the
        // request is sent.
        loadBankCards();
    }


}
