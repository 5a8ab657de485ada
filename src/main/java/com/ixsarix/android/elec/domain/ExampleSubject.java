package com.ixsarix.android.elec.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description 随堂练习每道题的接收总对象
 */
public class ExampleSubject implements Serializable{
	
	/**
	 * Because this implements Serializable, Discuss and whatever Map is stored in testOptionsImg
	 * must also be serializable, or writing the object fails. No serialVersionUID is declared, so
	 * the JVM derives one from the class shape. Adding or removing fields therefore stops older
	 * serialized copies from reading back.
	 */
	private String testId;//当前题目id
	private String baseId;//当前套题id
	private String paperId;//试卷id
	/**
	 * testOrder, testNum and testValue are strings, so numeric ordering or scoring must parse them
	 * first.
	 */
	private String testOrder;//当前题目序号
	private String testNum;
	private String testType;//当前题目类型，0判断，1单选,2多选
	private String testStem;//题目描述
	private String testValue;//试题分值
	private String testNo;//试题编号
	private String testStemImg;//试题图片
	private String testOptions;//答案选项内容  A~D,A~E,A~F等，一般用，分割  例：A,b,b,d
	private String testAnswer;//答案
	private String remark;//答案解析
	//用户自己输入的
	private String userAnswer;//用户答案
	private Discuss discuss;//评论
	private Map<String,String> testOptionsImg;//答案选项图片A~D等
	/**
	 * isChecked and isShowAnswer are boxed Booleans. Testing either directly in an if while it is
	 * still null throws NullPointerException.
	 */
	private Boolean isChecked;
	private Boolean isShowAnswer;//是否显示答案
	/**
	 * @return the testId
	 */
	public String getTestId() {
		return testId;
	}
	/**
	 * @param testId the testId to set
	 */
	public void setTestId(String testId) {
		this.testId = testId;
	}
	/**
	 * @return the baseId
	 */
	public String getBaseId() {
		return baseId;
	}
	/**
	 * @param baseId the baseId to set
	 */
	public void setBaseId(String baseId) {
		this.baseId = baseId;
	}
	/**
	 * @return the paperId
	 */
	public String getPaperId() {
		return paperId;
	}
	/**
	 * @param paperId the paperId to set
	 */
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	/**
	 * @return the testOrder
	 */
	public String getTestOrder() {
		return testOrder;
	}
	/**
	 * @param testOrder the testOrder to set
	 */
	public void setTestOrder(String testOrder) {
		this.testOrder = testOrder;
	}
	/**
	 * @return the testType
	 */
	public String getTestType() {
		return testType;
	}
	/**
	 * @param testType the testType to set
	 */
	public void setTestType(String testType) {
		this.testType = testType;
	}
	/**
	 * @return the testStem
	 */
	public String getTestStem() {
		return testStem;
	}
	/**
	 * @param testStem the testStem to set
	 */
	public void setTestStem(String testStem) {
		this.testStem = testStem;
	}
	/**
	 * @return the testValue
	 */
	public String getTestValue() {
		return testValue;
	}
	/**
	 * @param testValue the testValue to set
	 */
	public void setTestValue(String testValue) {
		this.testValue = testValue;
	}
	/**
	 * @return the testNo
	 */
	public String getTestNo() {
		return testNo;
	}
	/**
	 * @param testNo the testNo to set
	 */
	public void setTestNo(String testNo) {
		this.testNo = testNo;
	}
	/**
	 * @return the testStemImg
	 */
	public String getTestStemImg() {
		return testStemImg;
	}
	/**
	 * @param testStemImg the testStemImg to set
	 */
	public void setTestStemImg(String testStemImg) {
		this.testStemImg = testStemImg;
	}
	/**
	 * @return the testAnswer
	 */
	public String getTestAnswer() {
		return testAnswer;
	}
	/**
	 * @param testAnswer the testAnswer to set
	 */
	public void setTestAnswer(String testAnswer) {
		this.testAnswer = testAnswer;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		// TextUtils.isEmpty treats null and "" alike, so only a non-empty remark gets the 正解：
		// prefix. Other values come back unchanged and may be null. The prefix is added on every
		// read, so remark "B" returns "正解：B". Passing that back to setRemark would give "正解：正解：B".
		if(!TextUtils.isEmpty(remark)){
			return "正解："+remark;
		}
		return remark;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @return the userAnswer
	 */
	public String getUserAnswer() {
		return userAnswer;
	}
	/**
	 * @param userAnswer the userAnswer to set
	 */
	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}
	/**
	 * @return the testOptions
	 */
	public String getTestOptions() {
		return testOptions;
	}
	/**
	 * @param testOptions the testOptions to set
	 */
	public void setTestOptions(String testOptions) {
		this.testOptions = testOptions;
	}
	/**
	 * @return the discuss
	 */
	public Discuss getDiscuss() {
		return discuss;
	}
	/**
	 * @param discuss the discuss to set
	 */
	public void setDiscuss(Discuss discuss) {
		this.discuss = discuss;
	}
	/**
	 * @return the isChecked
	 */
	public Boolean getIsChecked() {
		return isChecked;
	}
	/**
	 * @param isChecked the isChecked to set
	 */
	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}
	/**
	 * @return the testOptionsImg
	 */
	public Map<String, String> getTestOptionsImg() {
		return testOptionsImg;
	}
	/**
	 * @param testOptionsImg the testOptionsImg to set
	 */
	public void setTestOptionsImg(Map<String, String> testOptionsImg) {
		this.testOptionsImg = testOptionsImg;
	}
	/**
	 * @return the testNum
	 */
	public String getTestNum() {
		return testNum;
	}
	/**
	 * @param testNum the testNum to set
	 */
	public void setTestNum(String testNum) {
		this.testNum = testNum;
	}
	/**
	 * @return the isShowAnswer
	 */
	public Boolean getIsShowAnswer() {
		return isShowAnswer;
	}
	/**
	 * @param isShowAnswer the isShowAnswer to set
	 */
	public void setIsShowAnswer(Boolean isShowAnswer) {
		this.isShowAnswer = isShowAnswer;
	}
	
}
