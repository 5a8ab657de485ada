/*
 * Shows teaching items grouped in a pinned-header expandable list inside a drawer, and displays
 * the chosen item in a WebView or, when its address ends in "pdf", in a PDF page view inside
 * pdfContainer. onCreate reads cardType and skillType from the intent, builds the views, requests
 * the list through ElecRemoteApi with responseHandler, and then starts TimerService with those
 * values. The back key stops that service. The current selection is held in groupPosition and
 * childPosition: a child click sets both and calls moveSelection(0), which enables or disables the
 * previous and next buttons and calls showTeaching. reloadWithKeyword empties the list and
 * requests it again, filtered by a search keyword.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.HontOutExpandableAdapter;
import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.HontOutInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.expandtools.OnHeaderUpdateListener;
import com.ixsarix.android.elec.expandtools.PinnedHeaderExpandableListView;
import com.ixsarix.android.elec.expandtools.TopPositionChecker;
import com.ixsarix.android.elec.service.TimerService;
import com.loopj.android.http.TextHttpResponseHandler;

import cx.hell.android.lib.pagesview.PagesView;
import cx.hell.android.lib.pdf.PDF;
import cx.hell.android.pdfview.PDFPagesProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lint checks for enabling JavaScript and for newer APIs are suppressed for the whole class,
 * because setupWebView turns JavaScript on and calls setDisplayZoomControls.
 */
@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class HantOutActivity extends BaseActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, OnHeaderUpdateListener, TopPositionChecker
{

    // Certificate type taken from the launching intent; it is sent with every list request and
    // passed to TimerService as certType.
    private String cardType;
    // Only the value "ZJSBL" makes specialPanel visible; any other value, null included, hides it.
    private String skillType;
    private LoginInfo loginInfo;
    private TextView titleView;
    private LinearLayout backButton;
    private Button prevButton;
    private Button nextButton;
    DrawerLayout drawerLayout;
    // Index of the selected group in hontOutGroups; onChildClick sets it and moveSelection reads
    // it.
    int groupPosition;
    // Index of the shown item within the selected group; moveSelection adds its offset to this
    // value.
    private int childPosition;
    int selectedIndex;
    // This same list instance is handed to expandAdapter at construction, and moveSelection reads
    // its groups from this field.
    List<HontOutInfo> hontOutGroups = new ArrayList<HontOutInfo>();
    public WebView webView;
    HontOutExpandableAdapter expandAdapter;
    String remark;
    private Integer pendingId = null;
    RelativeLayout contentLayout;
    ImageView bannerImage;

    private View specialPanel;
    private View searchPanel;
    EditText searchEdit;
    ImageView clearButton;

    private PagesView pagesView;
    private PDFPagesProvider pagesProvider;
    private PDF pdfDocument;
    int resultCode = 1;
    ViewGroup pdfContainer;
    Intent timerIntent;

    LoadingHelper adHelper;

    public PinnedHeaderExpandableListView expandableList;

    public String teachingHtml;

    // Shown before each list request and each PDF load; here it is dismissed only when a request
    // throws.
    public ProgressDialog progressDialog;
    public Handler uiHandler = new Handler();

    // One handler instance serves the first load and every keyword reload.
    private final TextHttpResponseHandler responseHandler = new HantOutListResponseHandler(this);

    public String queryText;

    Handler loadHandler = new HantOutMessageHandler(this);

    Handler reloadHandler = new HantOutContentHandler(this);

    // Moves the selected child by pos (0 shows the current child again), sets both buttons from
    // the new position, shows that child's content and moves the adapter highlight. Example: in a
    // group of 5 children with childPosition 3, pos 1 gives 4, so next is disabled and grey while
    // previous stays enabled.
    void moveSelection(int pos) {
        // Returns without changes when there are no groups or the selected group is empty. The new
        // index is not range-checked, so childPosition + pos must stay within the group, because
        // get is called with it.
        if (
                hontOutGroups == null ||
                        hontOutGroups.size() == 0 ||
                        hontOutGroups.get(groupPosition).getListHontout().size() == 0
                ) {
            return;
        }
        childPosition += pos;
        // A group with one child is both first and last, so both buttons end up disabled.
        boolean isFirstPage = childPosition == 0;

        // 判断是否是最后章节
        boolean isEndChapter = childPosition == hontOutGroups.get(groupPosition).getListHontout().size() - 1;

        prevButton.setEnabled(!isFirstPage);
        nextButton.setEnabled(!isEndChapter);

        // A disabled button gets a flat grey background; an enabled one gets the selector drawable
        // again.
        Drawable prevBack = isFirstPage ? new ColorDrawable(Color.GRAY) : getResources()
                .getDrawable(R.drawable.selector_btn_online);

        Drawable nextBack = isEndChapter ? new ColorDrawable(Color.GRAY) : getResources()
                .getDrawable(R.drawable.selector_btn_online);

        prevButton.setBackgroundDrawable(prevBack);
        nextButton.setBackgroundDrawable(nextBack);

        // The children of a group come from getListHontout, and the child's getTeachingHtml value
        // is passed to showTeaching as a URL.
        teachingHtml = ((HontOutInfo) hontOutGroups.get(
                groupPosition).getListHontout().get(
                childPosition)).getTeachingHtml();

        showTeaching(teachingHtml);

        // The adapter highlight is updated after the content, then the list is redrawn.
        expandAdapter.setSelectedChild(childPosition);
        expandAdapter.setSelectedGroup(groupPosition);
        expandAdapter.notifyDataSetChanged();
    }

    // Hides the soft keyboard, using the window token of the given edit box.
    void hideKeyboard(EditText edit) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    // Finds the views, starts the first list request, attaches the adapter and listeners, and sets
    // the visibility of specialPanel.
    private void initViews() {
        this.titleView = (TextView) this.findViewById(R.id.idTxtCaption);
        this.titleView.setText("讲义");

        // Login info is read from preferences under LOGININFO_OBJ and is sent with each list
        // request.
        this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawers();
        this.expandableList = (PinnedHeaderExpandableListView) findViewById(R.id.idLvTestCategory);
        this.backButton = (LinearLayout) findViewById(R.id.idTxtExit);
        this.webView = (WebView) findViewById(R.id.idWebTeaching);
        this.pdfContainer = (ViewGroup) findViewById(R.id.idLayoutTeaching);
        this.prevButton = (Button) findViewById(R.id.idBtnStart);
        this.nextButton = (Button) findViewById(R.id.idBtnNext);

        this.contentLayout = (RelativeLayout) findViewById(R.id.idLayoutContent);
        this.bannerImage = (ImageView) findViewById(R.id.idImgAdvert);

        this.specialPanel = this.findViewById(R.id.idLayoutSpecial);
        this.searchPanel = this.findViewById(R.id.idLayoutSearch);
        this.searchEdit = (EditText) this.findViewById(R.id.idEdtSearchReg);
        this.clearButton = (ImageView) this.findViewById(R.id.clearText);

        // The dialog is shown before the request; inside this method, only the exception path
        // dismisses it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("正在努力的加载中...");
        this.progressDialog.show();
        try {
            // An empty keyword asks for the unfiltered list; the call returns at once and the
            // response goes to responseHandler.
            ElecRemoteApi.getTeachingList(loginInfo, cardType, "", responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

        // The adapter wraps the same hontOutGroups list that moveSelection reads.
        expandAdapter = new HontOutExpandableAdapter(hontOutGroups, this);

        expandableList.setAdapter(expandAdapter);
        this.setupWebView();

        // Expands every group the adapter holds at this moment.
        int count = expandableList.getCount();
        for (int i = 0; i < count; i++) {
            expandableList.expandGroup(i);
        }

        expandableList.setOnGroupClickListener(this);
        expandableList.setOnChildClickListener(this);

        expandableList.setOnHeaderUpdateListener(this);

        specialPanel.setVisibility(
                "ZJSBL".equals(skillType) ? View.VISIBLE : View.GONE);
    }

    // Sets up the WebView to fit pages to the screen with built-in pinch zoom and no on-screen
    // zoom buttons, picks a default zoom from the screen density, and installs
    // HantOutWebViewClient.
    private void setupWebView() {
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        /** 设置支持javascript脚本 */
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 扩大比例的缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;

        // Densities 240, 320 and 213 use FAR, 120 uses CLOSE, and 160 or any other density uses
        // MEDIUM. For example, a 480 dpi screen reaches the else branch and gets MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);

        } else if (mDensity == 120) {

            webSettings.setDefaultZoom(ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
        }
        // Set WebViewClient
        this.webView.setWebViewClient(new HantOutWebViewClient(this));
    }

    // Gives the adapter a new empty list so the display clears at once, then requests the list
    // filtered by key through the shared responseHandler.
    final void reloadWithKeyword(String key) {
        progressDialog.show();
        expandAdapter.setGroups(new ArrayList<HontOutInfo>());
        expandAdapter.notifyDataSetChanged();
        try {
            ElecRemoteApi.getTeachingList(loginInfo, cardType, key, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new HantOutExitClickListener(this));
        prevButton.setOnClickListener(new HantOutStartClickListener(this));
        nextButton.setOnClickListener(new HantOutStopClickListener(this));
        clearButton.setOnClickListener(new HantOutClearClickListener(this));
        searchEdit.addTextChangedListener(new HantOutTextWatcher(this));
        searchEdit.setOnFocusChangeListener(new HantOutFocusChangeListener(this));
        searchPanel.setOnClickListener(new HantOutSearchClickListener(this));
    }

    // Picks the viewer by suffix: a value ending in "pdf" goes to the PDF container and anything
    // else loads in the WebView; null does nothing. For example, ".../a.pdf" shows pdfContainer
    // and hides webView.
    private void showTeaching(String url) {
        if (url == null) {
            return;
        }
        if (url.endsWith("pdf")) {
            this.pdfContainer.setVisibility(View.VISIBLE);
            this.webView.setVisibility(View.GONE);

            // Old PDF pages are removed before the new load starts.
            pdfContainer.removeAllViews();
            loadPdfAsync(url);
        } else {
            // The container is emptied only if a PagesView has been created, so stale pages are
            // dropped before the container is hidden.
            if (pagesView != null) {
                pdfContainer.removeAllViews();
            }
            this.webView.loadUrl(url);

            pdfContainer.setVisibility(View.GONE);
            this.webView.setVisibility(View.VISIBLE);
        }
    }

    // The clear icon shows only while the search box has text; INVISIBLE keeps its space in the
    // layout.
    final void updateClearButton() {
        Editable input = searchEdit.getText();
        boolean empty = TextUtils.isEmpty(input.toString());
        clearButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
    }

    // Shows the progress dialog, then calls start on a HantOutContentLoader built with this
    // activity and the URL.
    private void loadPdfAsync(final String url) {
        progressDialog.show();
        new HantOutContentLoader(this, url).start();
    }

    // Inflates a new exlv_item row at full width to use as the pinned group header.
    @Override
    public View createGroupHeader() {
        ViewGroup groupHead = (ViewGroup) this.getLayoutInflater().inflate(R.layout.exlv_item,
                null);
        groupHead.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return groupHead;
    }

    // Opens a local path as a PDF and, if it is valid, adds a new PagesView backed by a
    // PDFPagesProvider. A wrong password or an invalid file shows a toast and leaves the container
    // empty.
    protected void openPdf(String nameOrUri) {
        // Clearing first means a failed open leaves no old pages on screen.
        this.pdfContainer.removeAllViews();
        this.pdfDocument = new PDF(new File(nameOrUri), 2);
        if (!this.pdfDocument.isValid()) {
            if (this.pdfDocument.isInvalidPassword()) {
                Toast.makeText(this, "This file needs a password", 4000).show();
            } else {
                Toast.makeText(this, "Invalid PDF file", 4000).show();
            }
            return;
        }
        this.pagesView = new PagesView(this);
        this.pagesView.setFocusable(true);
        this.pagesView.setFocusableInTouchMode(true);
        this.pagesView.setEink(true);
        this.pdfContainer.addView(this.pagesView);
        this.pagesProvider = new PDFPagesProvider(this, this.pdfDocument, false, false, true);
        // The value passed is 20 * 1024 * 1024 = 20,971,520.
        this.pagesProvider.setMaxClearSize(20 * 1024 * 1024);
        this.pagesView.setPagesProvider(this.pagesProvider);
    }

    // Leaves the header view unchanged while the list scrolls.
    @Override
    public void updateHeader(View headerView, int firstGroupPos) {
    }

    // Returns true only when the first visible position is 0 and that row's top edge has not
    // scrolled above the list; with no child view it returns false.
    @Override
    public boolean isAtTop(MotionEvent evt) {
        boolean isTop = false;
        if (expandableList.getFirstVisiblePosition() == 0) {
            View disView = expandableList.getChildAt(0);
            if (disView != null && disView.getTop() >= 0) {
                isTop = true;
            }
        }
        return isTop;
    }

    // Stores the clicked indices, shows that item through moveSelection(0) and closes the drawer;
    // returning false keeps the default click handling.
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.moveSelection(0);
        drawerLayout.closeDrawers();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hontout);

        ActivityHelper.register(this);

        adHelper = LoadingHelper.getInstance(this);

        Intent intent = this.getIntent();

        // The extras must be read before initViews, which sends cardType and checks skillType.
        this.cardType = intent.getStringExtra("cardType");
        this.skillType = intent.getStringExtra("skillType");
        this.initViews();

        this.bindListeners();

        // The service gets timeType "2" and certType; onKeyDown keeps this same intent so it can
        // stop the service.
        timerIntent = new Intent(this, TimerService.class);
        timerIntent.putExtra("timeType", "2");
        timerIntent.putExtra("certType", cardType);
        startService(timerIntent);
    }

    // Returning false keeps the default expand and collapse on group clicks.
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops TimerService before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopService(timerIntent);
        }
        return super.onKeyDown(keyCode, event);
    }

}
