/*
 * Runs a mock exam screen that shows one question at a time from a list held by the host activity,
 * fetching a fresh paper when that list is empty. The host activity's pageMode is the shared
 * 1-based position of the current question; navigation, the catalog screen and answer submission
 * all read or change it, and showSubject receives it minus one. initData must run after the
 * activity exists: it binds views, picks the list by subjectKind, shows the current question and
 * requests data if needed. Grading runs over all three of the activity's lists, and the total is
 * sent with a pass flag before a result dialog offers a retake.
 */
package com.ixsarix.android.elec.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.ExamFragmentMainActivity;
import com.ixsarix.android.elec.activity.TestCatalogDialogActivity;
import com.ixsarix.android.elec.adapter.ExamOptionAdapter;
import com.ixsarix.android.elec.adapter.ExamSubjectAdapter;
import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.api.PaperApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.TimeFormatUtils;
import com.ixsarix.android.elec.domain.ExampleSubject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.io.Serializable;
import java.util.List;

public class MockExaminationFragment extends BaseFragment {
	
	LinearLayout examToolLayout;
	private TextView catalogText;
	private TextView prevText;
	private TextView nextText;
	List<ExampleSubject> subjects;
	ExamFragmentMainActivity mainActivity;
	/**
	 * 1-based question number read from the catalog screen's result, then copied into pageMode.
	 */
	private int returnedIndex;
	private LoginInfo loginInfo6;
	private ExampleSubject currentSubject;
	LoadingHelper loadingHelper;
	Button submitButton;
	private RelativeLayout questionLayout;
	private TextView questionIndexText;
	private TextView stemText;
	private ImageView stemImage;
	private HeighListView optionListView;
	private GridView optionGridView;
	private LinearLayout answerStateLayout;
	String remark;
	private TextView timeText;
	private LinearLayout answerCardButton;
	PopupWindow answerCardPopup;
	private TextView scoreText;
	private TextView typeSummaryText;
	private double totalScore;
	private int wrongCount;
	/**
	 * Loading state passed to the loading helper: starts at 1, becomes 2 when no questions are
	 * available, and 500 or -10 are both shown as -10 in refreshData; only state 1 restarts the
	 * exam timer.
	 */
	Integer status = 1;
	private LinearLayout resultLayout;
	AlertDialog resultDialog;
	private LinearLayout stemContainer;
	private TextView remarkText;
	private LinearLayout remarkLayout;
	private TextView answerText;
	private View rootView;
	private boolean autoLoad = true;
	private int currentPage = 1;
	
	public ExamSubjectAdapter subjectPagerAdapter;
	public ExamOptionAdapter adapter;
	private int totalCount;
	/**
	 * Wrong questions joined as "testId,testNo" pairs separated by semicolons, built by
	 * calculateScore.
	 */
	private String wrongIds;
	
	// 展示一道试题
	private void showSubject(int position){
		ExampleSubject subject = subjects.get(position);
		if (subject != null) {
			String testStemImg = subject.getTestStemImg();
			// The stem image is hidden when its URL is empty, and the zoom listener is attached
			// only when there is an image to open.
			stemImage.setVisibility(StringUtils.isEmpty(testStemImg)?View.GONE:View.VISIBLE);
			ImageLoader.displayImage(getActivity(), testStemImg, stemImage);
			if(!StringUtils.isEmpty(testStemImg)){
				stemImage.setOnClickListener(new ImageShowClickListener(this, testStemImg));
			}
			stemContainer.setVisibility(View.VISIBLE);
			questionLayout.setVisibility(View.VISIBLE);
			stemText.setText(subject.getTestStem());
			answerText.setText(subject.getTestAnswer());
			String remark = subject.getRemark();
			remarkText.setText(remark);
			remarkLayout.setVisibility(StringUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
			// The label background tells answered from unanswered questions by whether the user
			// answer is empty.
			int resId = StringUtils.isEmpty(subject.getUserAnswer()) ? R.drawable.exam_ic_question_noselect : R.drawable.exam_ic_question_navi;  
			answerStateLayout.setBackgroundDrawable(activity.getResources().getDrawable(resId));
			questionIndexText.setText((position+1)+"");
			// 选项
			boolean isOptionImage = (subject.getTestOptionsImg() != null && subject.getTestOptionsImg().size() >0);
			optionListView.setVisibility(isOptionImage ? View.GONE : View.VISIBLE);
			optionGridView.setVisibility(isOptionImage ? View.VISIBLE : View.GONE);
			int itemResId = isOptionImage ? R.layout.item_exam_option_grid : R.layout.item_exam_option;
			adapter = new ExamOptionAdapter(StringUtils.splitToList(subject.getTestOptions()), activity, itemResId, position, null, subject, "fragment");
			optionListView.setAdapter(adapter);
			optionGridView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Shows the question at pageMode once data exists; with no questions it sets status 2, hides
	 * the submit button and lets the loading helper show that state instead.
	 */
	private void loadSubjects(){
		if(subjects != null && subjects.size() > 0){ // 有数据
			// 加载试题，展示
			loadingHelper.hide();
			submitButton.setVisibility(View.VISIBLE);
			currentSubject = subjects.get(mainActivity.pageMode-1);
			subjectPagerAdapter = new ExamSubjectAdapter(subjects, activity, R.layout.item_exam);
			showSubject(mainActivity.pageMode-1);
		}else{
			status = 2;
			submitButton.setVisibility(View.INVISIBLE);
			loadingHelper.show(status);
		}
	}
	
	/**
	 * Views are looked up on the host activity, not on rootView, so the activity's content must
	 * already hold this fragment's layout; mainActivity must be set first because the button label
	 * depends on typeExam.
	 */
	private void initViews(){
		((TextView)activity.findViewById(R.id.topView)).setText("考试认证");
		submitButton = (Button)activity.findViewById(R.id.bottomView);
		questionLayout = (RelativeLayout)activity.findViewById(R.id.question_layout);
		questionIndexText = (TextView)activity.findViewById(R.id.index);
		stemText = (TextView)activity.findViewById(R.id.title_text);
		stemImage = (ImageView)activity.findViewById(R.id.image);
		optionListView = (HeighListView)activity.findViewById(R.id.item_list);
		optionGridView = (GridView)activity.findViewById(R.id.item_grid);
		stemContainer = (LinearLayout)activity.findViewById(R.id.description);
		resultLayout = (LinearLayout)activity.findViewById(R.id.result_layout);
		answerCardButton = (LinearLayout)activity.findViewById(R.id.show_popup_layout);
		answerCardButton.setOnClickListener(new MockExamViewClickListener(this));
		answerStateLayout = (LinearLayout)activity.findViewById(R.id.question_label);
		
		examToolLayout = (LinearLayout)activity.findViewById(R.id.tool_layout);
		answerText = (TextView)activity.findViewById(R.id.answer);
		remarkText = (TextView)activity.findViewById(R.id.remark);
		prevText = (TextView)activity.findViewById(R.id.prev_button);
		nextText = (TextView)activity.findViewById(R.id.next_button);
		catalogText = (TextView)activity.findViewById(R.id.catalogue_button);
		remarkLayout = (LinearLayout)activity.findViewById(R.id.remark_layout);
		if(mainActivity.typeExam == 1)
			submitButton.setText("提交试卷");
		else if(mainActivity.typeExam == 2)
			submitButton.setText("重新考试");
	}
	
	private void initListeners(){
		prevText.setOnClickListener(new MockExamMode3ClickListener(this));
		nextText.setOnClickListener(new MockExamMode6ClickListener(this));
		catalogText.setOnClickListener(new MockExamMode4ClickListener(this));
		submitButton.setOnClickListener(new MockExamRetakeClickListener(this));
	}
	
	/**
	 * Requests a new paper only when the current list is empty, so an already filled list is never
	 * replaced; resetExam relies on this by clearing the list first.
	 */
	private void loadExamData() {
		if(subjects == null || subjects.size() <= 0) { // 没有加载数据
			loadingHelper.show(-2);
			submitButton.setText("提交试卷");
			ElecRemoteApi.getTest(loginInfo6, mainActivity.cardType, new MockExamLoadHandler(this));
		}
	}
	
	/**
	 * Order matters: mainActivity is cast before initViews reads it, views exist before
	 * showSubject fills them, and loginInfo6 is loaded before loadExamData sends it.
	 */
	protected void initData() {
		mainActivity = (ExamFragmentMainActivity) activity;
		initViews();
		initListeners();
		if(mainActivity.finished){
			examToolLayout.setVisibility(View.VISIBLE);
		}else {
			examToolLayout.setVisibility(View.GONE);
		}
		loginInfo6 = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity);
		loadingHelper = LoadingHelper.getInstance(activity);
		// subjectKind "1", "2" or "3" selects which of the activity's lists is shown; the field
		// holds the same list object, so clearing it clears the activity's list too. Any other
		// value leaves subjects unset and triggers a fetch.
		if(mainActivity.subjectKind.equals("1")){
			subjects = mainActivity.subjects;
		}else if(mainActivity.subjectKind.equals("2")){
			subjects = mainActivity.collectedSubjects;
		}else if(mainActivity.subjectKind.equals("3")){
			subjects = mainActivity.markedSubjects;
		}
		if(subjects != null && subjects.size() > 0){ // 有数据
			// 加载试题，展示
			loadingHelper.hide();
			submitButton.setVisibility(View.VISIBLE);
			
			currentSubject = subjects.get(mainActivity.pageMode-1);
			subjectPagerAdapter = new ExamSubjectAdapter(subjects, activity, R.layout.item_exam);
			showSubject(mainActivity.pageMode-1);
		}
		loadExamData();
	}
	
	// 弹出答题卡
	protected void showAnswerCard(View view) {
		if(answerCardPopup != null && answerCardPopup.isShowing()){
			answerCardPopup.dismiss();
		}else {
			if(subjects != null && subjects.size() > 0){
				WindowManager windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
				View popupView = inflater.inflate(R.layout.include_answer_card_popup_result, null);
				// Measured with UNSPECIFIED specs so the view reports its natural size before
				// being placed in the popup.
				popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // 计算popup的大小
				int popupWidth = windowManager.getDefaultDisplay().getWidth();
				answerCardPopup = new PopupWindow(popupView, popupWidth, LayoutParams.FILL_PARENT);
				answerCardPopup.setFocusable(true); // 获取焦点
				
				timeText = (TextView)popupView.findViewById(R.id.totalTime);
				scoreText = (TextView)popupView.findViewById(R.id.totalScore);
				typeSummaryText = (TextView)popupView.findViewById(R.id.typeSummary);
				// The base time is in minutes and is converted to seconds for formatting, e.g.
				// "90" becomes 5400.
				timeText.setText(TimeFormatUtils.formatTime(Integer.parseInt(mainActivity.mockExamination.getSetBaseTime())*60));
				scoreText.setText(mainActivity.mockExamination.getSetBaseTotal()+"分"+"（及格"+mainActivity.mockExamination.getSetBasePass()+"分"+"）");
								
				// The type summary reads value and count from the first question of each list, so
				// each list must hold one question type with a shared value; an empty list shows
				// "0*0".
				ExampleSubject singleChoice = (mainActivity.subjects.size() == 0) ? null : mainActivity.subjects.get(0);
				ExampleSubject multipleChoice = (mainActivity.collectedSubjects.size() == 0) ? null : mainActivity.collectedSubjects.get(0);
				ExampleSubject judgeChoice = (mainActivity.markedSubjects.size() == 0) ? null : mainActivity.markedSubjects.get(0);
				
				String singleText = (singleChoice != null) ? singleChoice.getTestValue()+"*"+singleChoice.getTestNum() : "0"+"*"+"0";
				String multipleText = (multipleChoice != null) ? multipleChoice.getTestValue()+"*"+multipleChoice.getTestNum() : "0"+"*"+"0";
				String judgeText = (judgeChoice != null) ? judgeChoice.getTestValue()+"*"+judgeChoice.getTestNum() : "0"+"*"+"0";
				
				typeSummaryText.setText("单选题（"+singleText+"）、多选题（"+multipleText+"）、判断题（"+judgeText+"）");
				
				// A background drawable is set on the popup window; on older Android releases a
				// PopupWindow without one does not close on an outside touch or the back key.
				answerCardPopup.setBackgroundDrawable(new BitmapDrawable());// 设置popup的背景
				// Because the popup is as wide as the screen, this offset works out to zero, e.g.
				// 1080/2 - 1080/2.
				int popupX = windowManager.getDefaultDisplay().getWidth()/2 - answerCardPopup.getWidth()/2;
				answerCardPopup.showAsDropDown(view, popupX, 0);
				View popupLayout = popupView.findViewById(R.id.popup_layout);
				popupLayout.setOnTouchListener(new MockExamTouchListener(this));
			}
		}
	}
	
	/**
	 * Called to redraw after loading: the error states 500 and -10 are both shown as -10,
	 * otherwise the questions are shown and the timer restarts only if loading did not fall back
	 * to the empty state 2.
	 */
	protected void refreshData() {
		loadingHelper.hide();
		if(status == 500 || status == -10) {
			status = -10;
			loadingHelper.show(status);
		}else {
			loadSubjects();
			if(status == 1){
				mainActivity.restartTimer();
			}
		}
	}
	
	/**
	 * Builds the result dialog from totalScore and wrongCount, so calculateScore must have run
	 * first.
	 */
	final void showResultDialog() {
		View resultDialogView = LayoutInflater.from(activity).inflate(R.layout.include_result_dialog, null);
		resultDialogView.setBackgroundResource(android.R.color.white);
		Button confirmButton = (Button)resultDialogView.findViewById(R.id.retryButton);
		Button cancelButton = (Button)resultDialogView.findViewById(R.id.dismissButton);
		TextView scoreText = (TextView)resultDialogView.findViewById(R.id.totalScore);
		TextView textView = (TextView)resultDialogView.findViewById(R.id.dialogextView);
		TextView negativeText = (TextView)resultDialogView.findViewById(R.id.negativeText);
		TextView positiveText = (TextView)resultDialogView.findViewById(R.id.positiveText);
		
		scoreText.setText(totalScore+"分");
		textView.setText("（总分  "+mainActivity.mockExamination.getSetBaseTotal()+"分    及格分数  "+mainActivity.mockExamination.getSetBasePass()+"分"+"）");
		negativeText.setText(wrongCount+"题");
		
		ExampleSubject singleChoice = (mainActivity.subjects.size() == 0) ? null : mainActivity.subjects.get(0);
		ExampleSubject multipleChoice = (mainActivity.collectedSubjects.size() == 0) ? null : mainActivity.collectedSubjects.get(0);
		ExampleSubject judgeChoice = (mainActivity.markedSubjects.size() == 0) ? null : mainActivity.markedSubjects.get(0);
		
		String singleCount = (singleChoice != null) ? singleChoice.getTestNum() : "0";
		String multipleCount = (multipleChoice != null) ? multipleChoice.getTestNum() : "0";
		String judgeCount = (judgeChoice != null) ? judgeChoice.getTestNum() : "0";
		// The total question count is the sum of each list's first testNum, e.g. "30" + "20" +
		// "10" gives 60; a non-numeric count throws NumberFormatException.
		totalCount = Integer.parseInt(singleCount) + Integer.parseInt(multipleCount) + Integer.parseInt(judgeCount);
		positiveText.setText("（总题  "+totalCount+"题"+"）");
				
		confirmButton.setOnClickListener(new MockExamResetListener(this));
	
		cancelButton.setOnClickListener(new MockExamDismissDialogListener(this));
		
		resultDialog = new AlertDialog.Builder(activity).create();
		resultDialog.setView(resultDialogView, 0, 0, 0, 0);
		resultDialog.show();
		resultDialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Not cancelable, so the dialog closes only through its two buttons.
		resultDialog.setCancelable(false);
	}

	/**
	 * Puts the exam back into answering mode at question 1 and clears the list so that
	 * loadExamData fetches a new paper; clearing must come before that call or the fetch is
	 * skipped.
	 */
	final void resetExam() {
		subjects.clear();
		mainActivity.pageMode = 1;
		mainActivity.restartable = true;
		mainActivity.typeExam = 1;
		mainActivity.typeMock = 2;
		mainActivity.finished = false;
		examToolLayout.setVisibility(View.INVISIBLE);
		if (resultDialog != null) {
			resultDialog.dismiss();
		}
		questionLayout.setVisibility(View.GONE);
		loadExamData();
	}
	
	// 上一题
	final void showPrevSubject() {
		if(mainActivity.pageMode <= 1){
			Toast.makeText(activity, "当前已是第一题请点击下一题", Toast.LENGTH_SHORT).show();
		}else{
			mainActivity.pageMode -= 1;
			showSubject(mainActivity.pageMode - 1); // 从0开始
		}
	}
	
	// 下一题
	final void showNextSubject() {
		// pageMode equal to the list size means the last question is shown.
		if(mainActivity.pageMode >= subjects.size()){
			Toast.makeText(activity, "当前已是最后一题请点击上一题", Toast.LENGTH_SHORT).show();
		}else{
			mainActivity.pageMode += 1;
			showSubject(mainActivity.pageMode - 1); // 从0开始
		}
	}
	
	// 提交试卷
	final void submitExam() {
		if(mainActivity.typeExam == 1){
			submitButton.setText("提交试卷");
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setPositiveButton("确认提交", new MockExamSubmitConfirmListener(this));
			builder.setNegativeButton("取消提交", new MockExamSubmitCancelListener(this));
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setMessage("是否确认提交？");
			builder.show();
		}else if(mainActivity.typeExam == 2){
			mainActivity.typeMock = 2;
			submitButton.setText("重新考试");
		}
	}

	// 打开试题目录
	final void openCatalog() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), TestCatalogDialogActivity.class);
		Bundle bundle=new Bundle();
		// The count is read from the question at pageMode, so pageMode must lie in 1 to size.
		bundle.putString("count", subjects.get(mainActivity.pageMode - 1).getTestNum());
		intent.putExtra("exampleSubjectList", (Serializable)subjects);
		intent.putExtra("cardType", mainActivity.cardType);
		intent.putExtra("testType", mainActivity.subjectKind);
		intent.putExtra("isChecked", currentSubject.getIsChecked());
		intent.putExtra("isMulu", mainActivity.typeMock);
		intent.putExtra("type", "mock");
		intent.putExtras(bundle);
		startActivityForResult(intent, 805);
		// 为Activity转场加效果
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
	
	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
		// Only result 806 for request 805 is handled; "qtkey1" carries a 1-based question number
		// as text, e.g. "5" shows subjects index 4 and sets pageMode to 5.
		if (requestCode == 805 && resultCode == 806) {
			if (intent != null) {
				returnedIndex = Integer.valueOf(intent.getStringExtra("qtkey1"));
				for (int i=0; i<subjects.size(); i++) {
					showSubject(returnedIndex - 1);
					mainActivity.pageMode = returnedIndex;
				}
			}
		}
	}
	
	// 提交当前试题的作答
	public void submitAnswer(int examType) {
		// Sends the answer of the question at pageMode; string concatenation turns a null answer
		// into the text "null".
		ExampleSubject subject = subjects.get(mainActivity.pageMode-1);
		PaperApi.modifyPaper(loginInfo6, subject.getBaseId(), subject.getPaperId(), subject.getUserAnswer()+"", new MockExamSubmitHandler(this, examType));
	}
	
	/**
	 * Grades all three of the activity's lists whatever subjectKind shows: an exact string match
	 * of the correct and user answers adds the question's testValue, any other case counts as
	 * wrong. Example: values 1.0 and 2.0, first correct, second wrong with id 9 and number 5, give
	 * totalScore 1.0, wrongCount 1 and wrongIds "9,5".
	 */
	public void calculateScore(){
		wrongCount = 0;
		totalScore = 0;
		wrongIds = "";
		for(int i=0; i<mainActivity.subjects.size(); i++){
			// The correct answer's equals is the one called, so a null user answer counts as
			// wrong, while a null correct answer throws.
			if(mainActivity.subjects.get(i).getTestAnswer().equals(mainActivity.subjects.get(i).getUserAnswer())){
				totalScore += Double.parseDouble(mainActivity.subjects.get(i).getTestValue());
			}else{
				wrongCount += 1;
				wrongIds = wrongIds.concat(mainActivity.subjects.get(i).getTestId()).concat(",").concat(mainActivity.subjects.get(i).getTestNo()).concat(";");
			}
		}
		
		for(int i=0; i<mainActivity.collectedSubjects.size(); i++){
			if(mainActivity.collectedSubjects.get(i).getTestAnswer().equals(mainActivity.collectedSubjects.get(i).getUserAnswer())){
				totalScore += Double.parseDouble(mainActivity.collectedSubjects.get(i).getTestValue());
			}else{
				wrongCount += 1;
				wrongIds = wrongIds.concat(mainActivity.collectedSubjects.get(i).getTestId()).concat(",").concat(mainActivity.collectedSubjects.get(i).getTestNo()).concat(";");
			}
		}
		
		for(int i=0; i<mainActivity.markedSubjects.size(); i++){
			if(mainActivity.markedSubjects.get(i).getTestAnswer().equals(mainActivity.markedSubjects.get(i).getUserAnswer())){
				totalScore += Double.parseDouble(mainActivity.markedSubjects.get(i).getTestValue());
			}else{
				wrongCount += 1;
				wrongIds = wrongIds.concat(mainActivity.markedSubjects.get(i).getTestId()).concat(",").concat(mainActivity.markedSubjects.get(i).getTestNo()).concat(";");
			}
		}
		
		// Removes the trailing semicolon; the check skips the cut when nothing was wrong, where
		// substring would fail on an empty string.
		if(!StringUtils.isEmpty(wrongIds))
			wrongIds = wrongIds.substring(0, wrongIds.length()-1);
		
	}
	
	/**
	 * 提交试卷
	 */
	public void submitPaper() {
		loadingHelper.show(-2);
		if(totalScore >= Double.valueOf(mainActivity.mockExamination.getSetBasePass())){
			mainActivity.isPass = "0";
		}else{
			mainActivity.isPass = "1";
		}
		
		PaperApi.modifyBaseValue(loginInfo6, String.valueOf(totalScore), mainActivity.isPass, subjects.get(0).getBaseId(), mainActivity.cardType, new MockExamResultHandler(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached and reused when the fragment's view is recreated; it is
		// detached from its old parent first, since adding a view that still has a parent throws
		// IllegalStateException.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_mock_examination, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(parent != null){
			parent.removeView(rootView);
		}
		return rootView;
	}

}
