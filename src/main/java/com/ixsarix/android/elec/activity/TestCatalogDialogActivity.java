/*
 * Shows an answer-sheet dialog for a question set: a grid of question numbers 1 to count plus
 * correct, wrong and unanswered totals. All input arrives in Intent extras, including a map from
 * 0-based question index to subject. For type "test", the totals come from comparing each user
 * answer with the test answer. For type "mock", a header shows the question kind instead.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ExampleSubject;
import com.ixsarix.android.elec.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TestCatalogDialogActivity extends Activity{
	
	private MyGridView gridView;
	/**
	 * Holds the 1-based question numbers built in onCreate, one per question.
	 */
	List numbers = new ArrayList<>();
	List<ExampleSubject> exampleSubjects;
	Map<Integer,ExampleSubject> exampleSubjectMap;
	private TestCatalogAdapter gridAdapter;
	private TextView correctCountView;//答对
	private TextView wrongCountView;//答错
	private TextView unansweredCountView;//未答
	private LinearLayout submitLayout;
	private String cardType;
	private String testType;//1  单选；2 多选；3  判断
	private String count;//总数
	String type;//test 考试  mock 模拟
	private String qtKey;
	private RelativeLayout mockLayout;
	private RelativeLayout testLayout;
	private TextView typeTitleView;
	
	private int correctCount;//答对题数
	private int wrongCount;//答错题数
	private int unansweredCount;//未答题数
	int isCatalog;

	
	private void setupAdapter() {
		// The adapter is created once and reused if onCreate runs again on the same instance.
		if (gridAdapter == null) {
			gridAdapter = new TestCatalogAdapter(this);
		}
		
		if (gridView != null) 
			gridView.setAdapter(gridAdapter);
	}
	
	
	private void bindListeners() {
		submitLayout.setOnClickListener(new TestCatalogCloseClickListener(this));
		gridView.setOnItemClickListener(new TestCatalogItemClickListener(this));
	}
	
	
	private void bindViews() {
		gridView = ((MyGridView)findViewById(R.id.elec_testCatalog_gridView));
		correctCountView = ((TextView)findViewById(R.id.elec_testCatalog_correct_count));
		wrongCountView = ((TextView)findViewById(R.id.elec_testCatalog_wrong_count));
		unansweredCountView = ((TextView)findViewById(R.id.elec_testCatalog_unanswered_count));
		submitLayout = (LinearLayout)findViewById(R.id.elec_testCatalog_submit);
		mockLayout = (RelativeLayout)findViewById(R.id.elec_testcatalog_mock_layout);
		testLayout = (RelativeLayout)findViewById(R.id.elec_testCatalog_test_layout);
		typeTitleView = (TextView)findViewById(R.id.elec_testcatalog_type_title);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);	
		
		ActivityHelper.addActivity(this);
		//引用xml值
		setContentView(R.layout.testcatalog_dialog);
		
		//获取传值
		cardType = getIntent().getStringExtra("cardType");
		testType = getIntent().getStringExtra("testType");
		count = getIntent().getStringExtra("count");
		type = getIntent().getStringExtra("type");
		qtKey = getIntent().getStringExtra("qtkey1");
		// Read from the "isMulu" extra, defaulting to 0.
		isCatalog = getIntent().getIntExtra("isMulu", 0);
		exampleSubjectMap = (Map)getIntent().getSerializableExtra("exampleSubjectMap");
		exampleSubjects = (List)getIntent().getSerializableExtra("exampleSubjectList");
		
		bindViews();
		bindListeners();
		
		//处理数据
		int num = Integer.valueOf(count);
		for(int i=0; i<num; i++){
				// Only "test" sheets are scored. A missing map entry or an empty user answer
				// counts as unanswered, an equal answer as correct, and any other answer as wrong.
				// With count 3, answers "A" for "A", "B" for "C" and one empty give 1 correct, 1
				// wrong and 1 unanswered.
				if(!StringUtils.isEmpty(type) && type.equals("test")){
					if (exampleSubjectMap.get(i) != null && StringUtils.isEmpty(exampleSubjectMap.get(i).getUserAnswer())) {
						unansweredCount++;
					} else if (exampleSubjectMap.get(i) != null && exampleSubjectMap.get(i).getTestAnswer().equals(exampleSubjectMap.get(i).getUserAnswer())) {
						correctCount++;
					} else if (exampleSubjectMap.get(i) != null && !exampleSubjectMap.get(i).getTestAnswer().equals(exampleSubjectMap.get(i).getUserAnswer())) {
						wrongCount++;
					} else {
						unansweredCount++;
					}
				}
			// Numbers are added for every type, so the grid always has count cells.
			numbers.add(i+1);
		}
		
		//reset adapter
		setupAdapter();
		
		correctCountView.setText(String.valueOf(correctCount));
		wrongCountView.setText(String.valueOf(wrongCount));
		unansweredCountView.setText(String.valueOf(unansweredCount));
		
		//显示模拟or测评layout
		if(!StringUtils.isEmpty(type) && type.equals("mock")){
			//显示模拟试卷
			mockLayout.setVisibility(View.VISIBLE);
			testLayout.setVisibility(View.GONE);
			// testType "1", "2" and "3" map to single choice, multiple choice and true/false
			// titles. Any other value leaves the title unchanged.
			if(testType.equals("1")){
				typeTitleView.setText("单选题");
			}else if(testType.equals("2")){
				typeTitleView.setText("多选题");
			}else if(testType.equals("3")){
				typeTitleView.setText("判断题");
			}
		}else if(!StringUtils.isEmpty(type) && type.equals("test")){
			//显示测评试卷
			testLayout.setVisibility(View.VISIBLE);
			mockLayout.setVisibility(View.GONE);
		}
	}

	


	
}
