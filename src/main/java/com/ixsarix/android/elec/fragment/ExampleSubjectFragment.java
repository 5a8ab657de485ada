/*
 * Shows practice questions one at a time inside ExamFragmentMainActivity, fetching them from the
 * server and caching them in subjectMap. currentIndex is the one-based number of the question on
 * screen, while subjectMap is keyed from zero, so question n is read at key n-1. Previous and next
 * taps, and a jump returned from the catalog, show a cached question at once; otherwise a request
 * is sent. handleSubjectResult then either shows the question or, on failure, steps currentIndex
 * back using direction. The loading flag stops a second request from starting while one is
 * running, and like and step taps change the cached Discuss before posting to the server.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.ExamFragmentMainActivity;
import com.ixsarix.android.elec.api.ElecRemoteApi;
import com.ixsarix.android.elec.base.BaseFragment;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Discuss;
import com.ixsarix.android.elec.domain.ExampleSubject;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExampleSubjectFragment extends BaseFragment {

	private TextView optionAText;
	private TextView optionBText;
	private TextView optionCText;
	private TextView indexText;
	private TextView stemText;
	private ImageView stemImage;
	ViewStub emptyStub;
	private GridView optionGrid;
	TextView answerText;
	TextView answerButton;
	RelativeLayout contentLayout;
	private Handler handler = new Handler();
	private int pageSize = 10;
	private int pageIndex = 1;
	private int unknownCode = 999;
	/**
	 * Read by handleSubjectResult: 1 is success, 500 is a server failure, -10 a network failure, 0
	 * shows the helper with 2, and 2 is set there when a successful load has no question at the
	 * index.
	 */
	Integer resultCode = 1;
	String tempAnswer = "";
	/**
	 * 1 after a forward step and 2 after any other step; it stays 0 until the first step, so a
	 * failed first load changes no index.
	 */
	int direction;
	ExamFragmentMainActivity activity3;
	/**
	 * One-based number of the question shown; the subjectMap key for it is this value minus one.
	 */
	int currentIndex = 1;
	private View rootView;
	private List<ExampleSubject> subjects = new ArrayList<ExampleSubject>();
	private AnswerOptionAdapter answerAdapter;
	LinearLayout answerLayout;
	private HeighListView optionList;
	/**
	 * Loaded questions keyed by zero-based position.
	 */
	Map<Integer, ExampleSubject> subjectMap;
	/**
	 * Set when switchSubject or onActivityResult starts a request and cleared at the start of
	 * handleSubjectResult; the first request from initFragment does not set it.
	 */
	boolean loading = false;
	private TextView laudCountText;
	private ImageView laudIcon;
	private View likeLayout;
	private View stepLayout;
	private TextView stepCountText;
	private ImageView stepIcon;
	TextView remarkText;
	String testNum;
	String remark;
	LoadingHelper loadingHelper;
	private LoginInfo loginInfo4;
	private int startIndex;
	private int jumpIndex;
	private Handler uiHandler = new SubjectMessageHandler(this);
	ProgressDialog progressDialog;

	/**
	 * Chooses the filled or outline icon from the laud and step flags and prints both counts.
	 */
	private void updateDiscuss(Discuss discuss) {
		int likeResourceId = discuss.isLaud() ? R.drawable.r_icon_like : R.drawable.r_icon_like1;
		int stepResourceId = discuss.isStep() ? R.drawable.r_icon_step : R.drawable.r_icon_step1;
		laudIcon.setImageResource(likeResourceId);
		stepIcon.setImageResource(stepResourceId);
		laudCountText.setText(discuss.getLaudCnt() + "");
		stepCountText.setText(discuss.getStepCnt() + "");
	}

	/**
	 * Each post gets a new SubjectResponseHandler; the first argument is always "1", and the card
	 * type is sent as text.
	 */
	private void submitDiscuss(ExampleSubject currentSubject, int cardType) {
		ElecRemoteApi.postDiscuss(loginInfo4, "1", currentSubject.getTestId(), cardType + "", new SubjectResponseHandler(this));
	}

	/**
	 * Takes a zero-based key whose map entry must exist, because a missing entry makes the
	 * following lines throw.
	 */
	private void showSubject(Integer newIndex) {
		contentLayout.setVisibility(View.VISIBLE);
		ExampleSubject subject = subjectMap.get(newIndex);
		currentSubject = subject;
		String subjectImageUrl = currentSubject.getTestStemImg();
		boolean hasImages = !StringUtils.isEmpty(subjectImageUrl);
		stemImage.setVisibility(hasImages ? View.VISIBLE : View.GONE);
		// The image loader is called even when the URL is empty; only the visibility depends on
		// the URL.
		ImageLoader.display(getActivity(), subjectImageUrl, stemImage);
		stemImage.setOnClickListener(new ExampleSubjectImageClickListener(this, subjectImageUrl));
		// Shows the one-based number, so key 4 displays 5.
		indexText.setText((newIndex + 1) + "");
		// Questions with option images use the grid with the image item layout; all others use the
		// list with the choice layout.
		boolean optionImages = currentSubject.getTestOptionsImg() != null && currentSubject.getTestOptionsImg().size() > 0;
		stemText.setText(currentSubject.getTestStem());
		testNum = currentSubject.getTestNum();
		int itemResource = R.layout.u_choice_gridview_item;
		if (optionImages) {
			itemResource = R.layout.af_image_option_item;
		}
		String options = currentSubject.getTestOptions().toString();
		String[] optionItems = StringUtils.splitOptions(options);
		// The same adapter backs both the list and the grid, and only one of them is made visible.
		answerAdapter = new AnswerOptionAdapter(this, optionItems, getActivity(), itemResource, this, currentSubject);
		optionList.setAdapter(answerAdapter);
		optionGrid.setAdapter(answerAdapter);
		optionList.setVisibility(optionImages ? View.GONE : View.VISIBLE);
		optionGrid.setVisibility(optionImages ? View.VISIBLE : View.GONE);
		currentSubject.setIsChecked(true);

		// subjectKind must be non-null. Kinds 1 and 3 hide the answer controls, kind 2 resets them
		// to the green show-answer button, and any other kind leaves them as they were.
		if (activity3.subjectKind.equals("1") || activity3.subjectKind.equals("3")) {
			answerButton.setVisibility(View.INVISIBLE);
			answerText.setVisibility(View.INVISIBLE);
		} else if (activity3.subjectKind.equals("2")) {
			answerButton.setVisibility(View.VISIBLE);
			answerText.setVisibility(View.VISIBLE);
			answerText.setText("");
			answerButton.setText("点击显示答案");
			answerButton.setTextColor(Color.WHITE);
			answerButton.setBackgroundResource(R.drawable.shape_button_green);
		}
		answerLayout.setVisibility(View.VISIBLE);
		// an answered subject always shows the correct answer and its remark
		if (!TextUtils.isEmpty(currentSubject.getUserAnswer())) {
			answerButton.setVisibility(View.VISIBLE);
			answerText.setVisibility(View.VISIBLE);
			answerButton.setText("正确答案:");
			answerText.setText(currentSubject.getTestAnswer());
			answerButton.setTextColor(Color.BLACK);
			answerButton.setBackgroundResource(R.color.answer_background);
			remarkText.setText(currentSubject.getRemark());
		} else {
			// An unanswered question gets an empty remark, and the answer controls keep the state
			// set above.
			remarkText.setText("");
		}
		updateDiscuss(currentSubject.getDiscuss());
	}

	/**
	 * Question currently on screen, set by showSubject.
	 */
	ExampleSubject currentSubject;

	/**
	 * Shows the question at the zero-based key without checking the cache or the index.
	 */
	final void processPreparedData(int newIndex) {
		showSubject(newIndex);
	}

	/**
	 * sequence is added to currentIndex, and only 1 counts as forward. For example, from question
	 * 3 a sequence of -1 makes currentIndex 2 and shows key 1 if it is cached.
	 */
	void switchSubject(int sequence) {
		direction = sequence == 1 ? 1 : 2;
		currentIndex = currentIndex + sequence;
		// The answer area is hidden until showSubject makes it visible again.
		answerLayout.setVisibility(View.INVISIBLE);
		if (subjectMap.get(currentIndex - 1) != null) {
			showSubject(currentIndex - 1);
		} else {
			if (loading) {
				// A request is already running, so the step is undone and the tap is dropped.
				currentIndex = currentIndex - sequence;
			} else {
				// Set before the request so that later taps are dropped until handleSubjectResult
				// clears it.
				loading = true;
				loadingHelper.show(-2);
				loadSubject();
			}
		}
	}

	/**
	 * Reads activity3, so initFragment must assign activity3 before calling this.
	 */
	private void initViews() {
		TextView title = (TextView) activity.findViewById(R.id.title_text);
		title.setText("习题");
		activity3.answerButton.setText("显示答案");
		activity3.answerButton.setBackgroundColor(getResources().getColor(R.color.color_canvas));
		activity3.answerButton.setVisibility(View.GONE);

		optionAText = (TextView) activity.findViewById(R.id.switch_subject_pre_text);
		optionBText = (TextView) activity.findViewById(R.id.switch_subject_catalog_text);
		optionCText = (TextView) activity.findViewById(R.id.switch_subject_next_text);

		indexText = (TextView) activity.findViewById(R.id.exercise_content_tip_text);
		stemText = (TextView) activity.findViewById(R.id.exercise_stem_text);
		stemImage = (ImageView) activity.findViewById(R.id.i_stem_image);
		answerButton = (TextView) activity.findViewById(R.id.answer_button);
		answerText = (TextView) activity.findViewById(R.id.answer_text);
		optionList = (HeighListView) activity.findViewById(R.id.option_list);
		optionGrid = (GridView) activity.findViewById(R.id.option_grid);
		contentLayout = (RelativeLayout) activity.findViewById(R.id.exercise_content_layout);
		// Content stays hidden until the first question is shown.
		contentLayout.setVisibility(View.GONE);

		// Stub made visible when a load succeeds but no question exists at the index.
		emptyStub = (ViewStub) activity.findViewById(R.id.unknown_subject_view_stub);

		remarkText = (TextView) activity.findViewById(R.id.tv_answer_remark);
		answerLayout = (LinearLayout) activity.findViewById(R.id.answer_layout);
		laudCountText = (TextView) activity.findViewById(R.id.x_icon_like_text);
		laudIcon = (ImageView) activity.findViewById(R.id.x_icon_like);
		stepCountText = (TextView) activity.findViewById(R.id.x_icon_step_text);
		stepIcon = (ImageView) activity.findViewById(R.id.x_icon_step);
		likeLayout = activity.findViewById(R.id.x_like_layout);
		stepLayout = activity.findViewById(R.id.x_step_layout);

		if (activity3.subjectKind.equals("1") || activity3.subjectKind.equals("3")) {
			answerButton.setVisibility(View.INVISIBLE);
			answerText.setVisibility(View.INVISIBLE);
		} else if (activity3.subjectKind.equals("2")) {
			answerButton.setVisibility(View.VISIBLE);
			answerText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Must run after initViews, since every view used here is assigned there.
	 */
	private void initListeners() {
		optionBText.setOnClickListener(new ExampleSubjectCatalogClickListener(this));
		answerButton.setOnClickListener(new ExampleSubjectAnswerClickListener(this));
		optionAText.setOnClickListener(new PreviousSubjectListener(this));
		optionCText.setOnClickListener(new NextSubjectListener(this));
		likeLayout.setOnClickListener(new ExampleSubjectLikeClickListener(this));
		stepLayout.setOnClickListener(new ExampleSubjectStepClickListener(this));
	}

	/**
	 * Flips the like flag of the cached question at currentIndex, changes its count by one and
	 * posts the change; nothing happens when that question is not cached. For example, an unliked
	 * question with 5 likes becomes liked with 6 and posts card type 1.
	 */
	final void toggleLike() {
		ExampleSubject subject = subjectMap.get(currentIndex - 1);
		if (subject != null) {
			Discuss discuss = subject.getDiscuss();
			boolean liked = !discuss.isLaud();
			// 1 when liking, 2 when taking the like back
			int cardType = liked ? 1 : 2;
			// The count and flag change locally before the post, so the screen updates without
			// waiting for the server.
			discuss.setLaudCnt(discuss.getLaudCnt() + (liked ? 1 : -1));
			discuss.setLaud(liked);
			updateDiscuss(discuss);
			submitDiscuss(subject, cardType);
		}
	}

	/**
	 * Works like toggleLike for steps: a stepped question with 3 steps becomes unstepped with 2
	 * and posts card type 4.
	 */
	final void toggleStep() {
		ExampleSubject subject = subjectMap.get(currentIndex - 1);
		if (subject != null) {
			Discuss discuss = subject.getDiscuss();
			boolean stepped = !discuss.isStep();
			// 3 when stepping, 4 when taking the step back
			int cardType = stepped ? 3 : 4;
			discuss.setStepCnt(discuss.getStepCnt() + (stepped ? 1 : -1));
			discuss.setStep(stepped);
			updateDiscuss(discuss);
			submitDiscuss(subject, cardType);
		}
	}

	/**
	 * Asks for the one-based currentIndex, with the card type and subject kind taken from the
	 * activity.
	 */
	private void loadSubject() {
		ElecRemoteApi.getTestList(loginInfo4, activity3.cardType, activity3.subjectKind, String.valueOf(currentIndex), new ExampleSubjectResponseHandler(this));
	}

	/**
	 * activity3 is assigned before initViews, which reads it, and loginInfo4 before loadSubject,
	 * which sends it.
	 */
	protected void initFragment() {
		activity3 = (ExamFragmentMainActivity) activity;
		initViews();
		initListeners();
		loginInfo4 = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity);
		loadingHelper = LoadingHelper.getInstance(activity);
		loadingHelper.show(-2);
		// subjectPosition is only copied into startIndex; the first request still asks for
		// currentIndex 1.
		if (activity3.subjectPosition != null) {
			int tempIndex = activity3.subjectPosition;
			startIndex = tempIndex;
		}
		loadSubject();
	}

	/**
	 * Closes both loading indicators and clears loading before acting on resultCode.
	 */
	protected void handleSubjectResult() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (loadingHelper != null) {
			loadingHelper.dismiss();
		}
		loading = false;
		// on failure, undo the index step taken by switchSubject
		if (resultCode == 500) {
			// With direction 1 the step was +1, so 4 returns to 3; with direction 2 the index
			// moves up by one; direction 0 leaves it unchanged.
			if (direction == 1) {
				currentIndex = currentIndex - 1;
			} else if (direction == 2) {
				currentIndex = currentIndex + 1;
			}
			Toast.makeText(activity, R.string.server_fail, Toast.LENGTH_SHORT).show();
		} else if (resultCode == -10) {
			if (direction == 1) {
				currentIndex = currentIndex - 1;
			} else if (direction == 2) {
				currentIndex = currentIndex + 1;
			}
			Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		} else if (resultCode == 1) {
			// On success, the question is shown if its key now exists.
			if (subjectMap.get(currentIndex - 1) != null) {
				showSubject(currentIndex - 1);
			} else {
				// No question exists at this index, so resultCode becomes 2 and the content is
				// replaced by the empty stub.
				resultCode = 2;
				contentLayout.setVisibility(View.GONE);
				emptyStub.setVisibility(View.VISIBLE);
				if (resultCode == 2) {
					loadingHelper.show(2);
				}
			}
			// The helper is dismissed after either branch of the success case.
			loadingHelper.dismiss();
		} else if (resultCode == 0) {
			// Result 0 shows the helper with 2 and leaves the content as it was.
			loadingHelper.show(2);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initFragment();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 805 answered with 806 is handled; the extras must hold a decimal number
		// under qtkey1, or Integer.valueOf throws.
		if (requestCode == 805 && resultCode == 806) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				String numText = bundle.getString("qtkey1");
				jumpIndex = Integer.valueOf(numText);
				// 0 keeps the current question; any other value is the one-based number to jump
				// to, so 7 shows key 6.
				if (jumpIndex != 0) {
					currentIndex = jumpIndex;
				}
				if (subjectMap.get(currentIndex - 1) != null) {
					showSubject(currentIndex - 1);
				} else {
					// When a request is already running, the jump only changes currentIndex and
					// nothing new is shown yet.
					if (!loading) {
						loading = true;
						loadingHelper.show(-2);
						loadSubject();
					}
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once and reused across view recreations, then detached from its old parent
		// before it is returned.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.v4_fragment_example_subject, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;

	}

}
