/*
 * Hosts either the exercise screen or the mock-exam screen in a single content frame. The menuType
 * extra chooses the layout and the tab views, and the inType extra chooses the first fragment. A
 * tab click sets subjectKind and pageMode, then swaps in a fresh fragment of the matching kind.
 * Exam progress lives in public fields (subject lists, answered, correct and error maps,
 * subjectPosition, isPass, restartable) that other classes can read and change. The exercise path
 * starts TimerService and exitExam stops it, while a mock exam reports isPass to the caller
 * through result code 902.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ExampleSubject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.MockExamination;
import com.ixsarix.android.elec.fragment.ExampleSubjectFragment;
import com.ixsarix.android.elec.fragment.MockExaminationFragment;
import com.ixsarix.android.elec.service.TimerService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class ExamFragmentMainActivity extends FragmentActivity implements
		View.OnClickListener {
    private TextView titleView;
	private LinearLayout backLayout;
	private ImageButton backButton;
	private LinearLayout tabExample;
	private RelativeLayout tabMockExam, tabExam2, tabExam3;
	private View indicator1, indicator2, indicator3;
	private TextView tabText1, tabText2, tabText3;
    TextView timerView;
    public Button answerButton;
	private Resources resources;
	private FragmentManager fragmentManager;
	private String menuType;
    private String inType;

	protected LoginInfo loginInfo;

	/**
	 * Set back to 1 on every numbered tab click.
	 */
	public int pageMode = 1;
	protected boolean loggedIn = false;

    private double scale = 1.0;
	public boolean finished = false;

	private Intent inputIntent = null;
	private Intent resultIntent = null;
	Fragment currentFragment = null;

	private LocationClient locationClient = null;

	public boolean paused = false;

    /**
     * All three lists are cleared to null when the exercise tab is clicked.
     */
    public List<ExampleSubject> subjects, collectedSubjects, markedSubjects;

    /**
     * Subject category for the current tab: "1", "2" or "3" after the first, second or third
     * numbered tab is clicked.
     */
    public String subjectKind = "1";
    public String cardType;

    private Integer cardIndex = 1;

    public int typeExam = 1;
    public int typeMock = 2;
    public int typeThird = 3;

    public String errorType = "1";
    public int zeroValue = 0;
    public int subjectIndex;
    public Integer subjectPosition;
    public String level = "低压";
    public MockExamination mockExamination;
    public String isPass = "1";
    /**
     * While this is true, restartTimer may replace the timer thread; it becomes false after one
     * restart.
     */
    public boolean restartable = true;

    private Intent timerIntent;

    private int counter = 0;

    /**
     * Created along with the activity but not started here; restartTimer starts a replacement.
     */
    public ExamTimerThread timerThread = new ExamTimerThread(ExamFragmentMainActivity.this);
    Handler handler = new ExamCountdownHandler(ExamFragmentMainActivity.this);
	/**
	 * In exercise mode this starts TimerService with timeType "3" and the card type, then
	 * highlights the first tab using the tab views bound in onCreate. In mock mode it resets
	 * zeroValue. The chosen fragment then replaces the content of content_frame under the tag
	 * "fragmentName".
	 */
	private void showFragment(String type) {
		if ("exampleFragment".equals(type)) {
            timerIntent = new Intent(this, TimerService.class);
            timerIntent.putExtra("timeType", "3");
            timerIntent.putExtra("certType", cardType);
            startService(timerIntent);
            currentFragment = new ExampleSubjectFragment();
			showFirstTab();
		} else if ("mockExaminationFragment".equals(type)) {
            zeroValue = 0;
			currentFragment = new MockExaminationFragment();
		}

        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, currentFragment, "fragmentName")
                .commit();
	}

    /**
     * Subject maps keyed by Integer and shared through public fields; this class only creates
     * them.
     */
    public Map<Integer, ExampleSubject> answeredSubjects = new HashMap<Integer, ExampleSubject>();
    public Map<Integer, ExampleSubject> correctSubjects = new HashMap<Integer, ExampleSubject>();
    public Map<Integer, ExampleSubject> errorSubjects = new HashMap<Integer, ExampleSubject>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityHelper.addActivity(this);
        inputIntent = getIntent();
        // cardType stays null and errorType stays "1" unless the intent supplies non-empty values.
        if (!StringUtils.isEmpty(inputIntent.getStringExtra("cardType"))){
            cardType = inputIntent.getStringExtra("cardType");
        }

        if (!StringUtils.isEmpty(inputIntent.getStringExtra("errorType"))){
            errorType = inputIntent.getStringExtra("errorType");
        }
        menuType = inputIntent.getStringExtra("menuType");

        // The layout is chosen before the tab views are looked up. With any other menuType, no
        // layout is set and the tab fields stay null.
        if ("exampleMain".equals(menuType)) {
            setContentView(R.layout.example_main);

            indicator1 = findViewById(R.id.view_indicator);
            indicator2 = findViewById(R.id.view_indicator2);
            indicator3 = findViewById(R.id.view_indicator3);
            tabText1 = (TextView) findViewById(R.id.textExam);
            tabText2 = (TextView) findViewById(R.id.textExam2);
            tabText3 = (TextView) findViewById(R.id.textExam3);
            titleView = (TextView)findViewById(R.id.q_title);
            titleView.setText("习题");
            answerButton = (Button)findViewById(R.id.previous_btn);
            answerButton.setBackgroundColor(getResources().getColor(R.color.common_blue));
            answerButton.setText("显示答案");
            answerButton.setVisibility(View.VISIBLE);
        }else if ("mockExaminationMain".equals(menuType)){
            setContentView(R.layout.activity_mock_examination_main);
            indicator1 = findViewById(R.id.view_indicator);
            indicator2 = findViewById(R.id.view_indicator2);
            indicator3 = findViewById(R.id.view_indicator3);
            tabText1 = (TextView)findViewById(R.id.textExam);
            tabText2 = (TextView)findViewById(R.id.textExam2);
            tabText3 = (TextView)findViewById(R.id.textExam3);
            titleView = (TextView) findViewById(R.id.q_title);
            titleView = (TextView) findViewById(R.id.q_title);
            timerView = (TextView)findViewById(R.id.timerView);
            titleView.setText("模拟考试");
        }

		// Views must exist before their listeners are bound, so these calls come after
		// setContentView.
		findContainer();
		bindListeners();

		// loggedIn becomes true only when stored login info is found.
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		if (loginInfo != null) {
			loggedIn = true;
		}

		fragmentManager = getSupportFragmentManager();

        inType = inputIntent.getStringExtra("inType");
        // showFragment runs after fragmentManager is set, because it commits a transaction.
        showFragment(inType);


		resources = getResources();

		// 显示习题
		tabExample = (LinearLayout) findViewById(R.id.exampleLayout);
		// Each tab view is looked up by id and wired only when the current layout contains it.
		if (tabExample != null)
			tabExample.setOnClickListener(this);

		tabMockExam = (RelativeLayout) findViewById(R.id.ExamLayout);
		if (tabMockExam != null)
			tabMockExam.setOnClickListener(this);

		tabExam2 = (RelativeLayout) findViewById(R.id.Exam2Layout);
		if (tabExam2 != null)
			tabExam2.setOnClickListener(this);

		tabExam3 = (RelativeLayout) findViewById(R.id.Exam3Layout);
		if (tabExam3 != null)
			tabExam3.setOnClickListener(this);
	}

	private void findContainer() {
		backLayout = (LinearLayout) findViewById(R.id.q_Left);
	}

	private void bindListeners() {
        backLayout.setOnClickListener(new ExamSubmitListener(ExamFragmentMainActivity.this));
	}

	/**
	 * Flags the old thread with setStopRequested(true) before starting a replacement. Afterwards
	 * restartable blocks further restarts until something sets it back to true.
	 */
	public void restartTimer(){
        if (restartable) {
            if (timerThread != null) {
                timerThread.setStopRequested(true);
            }
            timerThread = new ExamTimerThread(ExamFragmentMainActivity.this);
            timerThread.start();
            restartable = false;
        }
	}

    final void exitExam(){

        // Clears Glide's in-memory image cache before leaving.
        com.bumptech.glide.Glide.get(this).clearMemory();
        String name = "";
        if (currentFragment != null){
            // Takes the simple class name after the last dot; for
            // ...fragment.MockExaminationFragment this gives MockExaminationFragment.
            name = currentFragment.getClass().getName().substring(currentFragment.getClass().getName().lastIndexOf(".") + 1);
        }

        // A mock exam hands isPass back to the caller with result code 902 before finishing. An
        // exercise stops the TimerService started in showFragment.
        if ("MockExaminationFragment".equals(name)){
            Intent intent = new Intent();
            intent.putExtra("isPass", isPass);
            setResult(902, intent);
        }else if ("ExampleSubjectFragment".equals(name)){
            stopService(timerIntent);
        }
        finish();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs exitExam, which finishes the activity; the key event is still passed on to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK){

            exitExam();
        }
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Hides all three indicators and greys all tab labels with #919191; callers then highlight one
	 * tab with its indicator and #535353.
	 */
	private void resetTabs() {
		indicator1.setVisibility(View.GONE);
		indicator2.setVisibility(View.GONE);
		indicator3.setVisibility(View.GONE);
		tabText1.setTextColor(Color.parseColor("#919191"));
		tabText2.setTextColor(Color.parseColor("#919191"));
		tabText3.setTextColor(Color.parseColor("#919191"));
	}

    /**
     * Has the same effect as resetTabs followed by selecting the first tab.
     */
    public void showFirstTab(){
        indicator1.setVisibility(View.VISIBLE);
        indicator2.setVisibility(View.GONE);
        indicator3.setVisibility(View.GONE);
        tabText1.setTextColor(Color.parseColor("#535353"));
        tabText2.setTextColor(Color.parseColor("#919191"));
        tabText3.setTextColor(Color.parseColor("#919191"));
    }

	@Override
	public void onClick(View v) {
		// Clicks on the back button view, when one is set, are ignored here.
		if (backButton != null && v.getId() == backButton.getId()) {
			return;
		}

		switch (v.getId()) {
            // The exercise tab resets the position to 0 and clears the subject lists before a new
            // exercise fragment is created.
            case R.id.exampleLayout:
                subjectPosition = 0;
                subjects = null;
                collectedSubjects = null;
                markedSubjects = null;
                currentFragment = new ExampleSubjectFragment();

                resetTabs();
                indicator1.setVisibility(View.VISIBLE);
                tabText1.setTextColor(Color.parseColor("#535353"));
                break;
            // Each numbered tab sets pageMode to 1 and its own subjectKind. It creates a mock-exam
            // fragment only when the screen was opened with inType mockExaminationFragment, and an
            // exercise fragment otherwise.
            case R.id.ExamLayout:
                pageMode = 1;
                subjectKind = "1";
                resetTabs();
                if ("mockExaminationFragment".equals(inType)) {
                    currentFragment = new MockExaminationFragment();
                }else{
                    currentFragment = new ExampleSubjectFragment();
                }
                indicator1.setVisibility(View.VISIBLE);
                tabText1.setTextColor(Color.parseColor("#535353"));
                break;
            case R.id.Exam2Layout:
                pageMode = 1;
                subjectKind = "2";
                if ("mockExaminationFragment".equals(inType)) {
                    currentFragment = new MockExaminationFragment();
                }else{
                    currentFragment = new ExampleSubjectFragment();
                }
                resetTabs();
                indicator2.setVisibility(View.VISIBLE);
                tabText2.setTextColor(Color.parseColor("#535353"));
                break;
            case R.id.Exam3Layout:
                pageMode = 1;
                subjectKind = "3";
                if ("mockExaminationFragment".equals(inType)) {
                    currentFragment = new MockExaminationFragment();
                }else{
                    currentFragment = new ExampleSubjectFragment();
                }
                resetTabs();
                indicator3.setVisibility(View.VISIBLE);
                tabText3.setTextColor(Color.parseColor("#535353"));
                break;
        }

		// The fragment picked above replaces the frame content; a click on any other view
		// re-commits the current fragment.
		if (currentFragment != null) {
			fragmentManager
					.beginTransaction()
					.replace(R.id.content_frame, currentFragment,
							"fragmentName").commit();
		}
	}

	@Override
	protected void onDestroy() {
		// Asks the timer thread to stop before the activity is torn down.
		if (timerThread != null) {
			timerThread.setStopRequested(true);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports pause and resume to the Umeng analytics agent for session tracking.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
