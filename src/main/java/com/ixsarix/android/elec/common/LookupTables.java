/*
 * Holds fixed code tables as public static maps that a static initializer fills once, when the
 * class is first used. Most tables come in pairs that turn a display label into an Integer index
 * and back. workTypeCodes and categoryCodes keep both directions in one map. The alias fields at
 * the end are set after the static block, so they point at the same filled map objects. Every map
 * is mutable and shared, so a put through any field is seen by all readers.
 */
package com.ixsarix.android.elec.common;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LookupTables {

	/**
	 * These fields are declared without initializers and are assigned by the static block below;
	 * the aliases at the end rely on that order.
	 */
	public static Map<String,Integer> phasePositionIndex;
	public static Map<Integer,String> phasePositionNames;

	public static Map<String,Integer> circuitSideIndex;
	public static Map<Integer,String> circuitSideNames;

	public static Map<String,Integer> qualifiedIndex;
	public static Map<Integer,String> qualifiedNames;

	public static Map<String,Integer> testTypeIndex;
	public static Map<Integer,String> testTypeNames;

	public static Map<String,Integer> siteTypeIndex;
	public static Map<Integer,String> siteTypeNames;

	public static Map<String,String> towerKindNames;
	public static Map<String,String> businessTypeNames;
	public static Map<String,String> genderNames;
	/**
	 * Integer-keyed, unlike its String-keyed neighbours, so get("1") returns null here and get(1)
	 * is needed.
	 */
	public static Map<Integer,String> operationResultMessages;
	public static Map<String,String> orderStatusNames;
	public static Map<String,String> bankNames;

	public static Map<String,String> towerTypes;
	public static Map<String,String> workTypeCodes;
	public static Map<String,String> categoryCodes;

	public static Map<Integer,String> publishStatusNames;

	public static Map<String,Integer> weatherIndex;

	public static Map<String,Integer> dryWetIndex;

	static {
		// 工种名称与编号双向对照
		workTypeCodes = new HashMap<String, String>();
		// One map holds both directions: each label maps to its code and each code maps back to
		// its label. Keys never collide because labels and codes differ. The bracketed group is
		// part of the label, so one trade under two groups has two codes, for example 105 and 306.
		// Codes are not contiguous: 109 and 301, for instance, give null.
		workTypeCodes.put("35kV及以上送电线路架设工(安装电工)", "101");
		workTypeCodes.put("35kV以下配电线路工(安装电工)", "102");
		workTypeCodes.put("35kV及以上继电保护工(安装电工)", "103");
		workTypeCodes.put("35kV以下继电保护工(安装电工)", "104");
		workTypeCodes.put("35kV及以上电气试验工(安装电工)", "105");
		workTypeCodes.put("35kV以下电气试验工(安装电工)", "106");
		workTypeCodes.put("变电一次安装工(安装电工)", "107");
		workTypeCodes.put("变电二次安装工(安装电工)", "108");
		workTypeCodes.put("配电安装工(安装电工)", "110");
		workTypeCodes.put("35kV以上电缆安装工(安装电工)", "111");
		workTypeCodes.put("35kV及以下电缆安装工(安装电工)", "112");

		workTypeCodes.put("高压线路带电检修工(线路运行与检修)", "201");
		workTypeCodes.put("送电线路工(线路运行与检修)", "202");
		workTypeCodes.put("配电线路工(线路运行与检修)", "203");
		workTypeCodes.put("35kV以上电力电缆工(线路运行与检修)", "204");
		workTypeCodes.put("35kV及以下电力电缆工(线路运行与检修)", "205");

		workTypeCodes.put("变电带电检修工(变电运行与检修)", "302");
		workTypeCodes.put("35kV及以上变电站值班员(变电运行与检修)", "303");
		workTypeCodes.put("35kV以下变配电室值班员(变电运行与检修)", "304");
		workTypeCodes.put("变电检修工(变电运行与检修)", "305");
		workTypeCodes.put("35kV及以上电气试验工(变电运行与检修)", "306");
		workTypeCodes.put("35kV以下电气试验工(变电运行与检修)", "307");
		workTypeCodes.put("35kV及以上继电保护工(变电运行与检修)", "308");
		workTypeCodes.put("35kV以下继电保护工(变电运行与检修)", "309");

		workTypeCodes.put("生活维修电工(维修电工)", "401");
		workTypeCodes.put("生产维修电工(维修电工)", "402");

		workTypeCodes.put("太阳能利用工", "501");

		// This is the reverse half; a new trade needs a put in both halves, or lookups work in
		// only one direction.
		workTypeCodes.put("101", "35kV及以上送电线路架设工(安装电工)");
		workTypeCodes.put("102", "35kV以下配电线路工(安装电工)");
		workTypeCodes.put("103", "35kV及以上继电保护工(安装电工)");
		workTypeCodes.put("104", "35kV以下继电保护工(安装电工)");
		workTypeCodes.put("105", "35kV及以上电气试验工(安装电工)");
		workTypeCodes.put("106", "35kV以下电气试验工(安装电工)");
		workTypeCodes.put("107", "变电一次安装工(安装电工)");
		workTypeCodes.put("108", "变电二次安装工(安装电工)");
		workTypeCodes.put("110", "配电安装工(安装电工)");
		workTypeCodes.put("111", "35kV以上电缆安装工(安装电工)");
		workTypeCodes.put("112", "35kV及以下电缆安装工(安装电工)");

		workTypeCodes.put("201", "高压线路带电检修工(线路运行与检修)");
		workTypeCodes.put("202", "送电线路工(线路运行与检修)");
		workTypeCodes.put("203", "配电线路工(线路运行与检修)");
		workTypeCodes.put("204", "35kV以上电力电缆工(线路运行与检修)");
		workTypeCodes.put("205", "35kV及以下电力电缆工(线路运行与检修)");

		workTypeCodes.put("302", "变电带电检修工(变电运行与检修)");
		workTypeCodes.put("303", "35kV及以上变电站值班员(变电运行与检修)");
		workTypeCodes.put("304", "35kV以下变配电室值班员(变电运行与检修)");
		workTypeCodes.put("305", "变电检修工(变电运行与检修)");
		workTypeCodes.put("306", "35kV及以上电气试验工(变电运行与检修)");
		workTypeCodes.put("307", "35kV以下电气试验工(变电运行与检修)");
		workTypeCodes.put("308", "35kV及以上继电保护工(变电运行与检修)");
		workTypeCodes.put("309", "35kV以下继电保护工(变电运行与检修)");

		workTypeCodes.put("401", "生活维修电工(维修电工)");
		workTypeCodes.put("402", "生产维修电工(维修电工)");

		workTypeCodes.put("501", "太阳能利用工");

		// Same two-way layout as workTypeCodes, and the trailing notes give each code's level by
		// its first digit: 1xx major, 2xx and 5xx middle, 3xx and 4xx minor. Codes 101 and 102
		// also appear in workTypeCodes with other meanings, so the two maps must stay separate.
		categoryCodes = new HashMap<String, String>();
		categoryCodes.put("高压类", "101"); // 作业大类
		categoryCodes.put("低压类", "102"); // 作业大类
		categoryCodes.put("电缆专业", "201"); // 作业中类
		categoryCodes.put("继电保护专业", "202"); // 作业中类
		categoryCodes.put("高压试验", "203"); // 作业中类
		categoryCodes.put("初级(五级)", "301"); // 作业小类
		categoryCodes.put("中级(四级)", "302"); // 作业小类
		categoryCodes.put("高级(三级)", "303"); // 作业小类
		categoryCodes.put("技师(二级)", "304"); // 作业小类
		categoryCodes.put("高级技师(一级)", "305"); // 作业小类
		categoryCodes.put("安装(低压)", "401"); // 低压类的作业小类
		categoryCodes.put("维修(低压)", "402"); // 低压类的作业小类
		categoryCodes.put("发电(低压)", "403"); // 低压类的作业小类
		categoryCodes.put("配电(低压)", "404"); // 低压类的作业小类
		categoryCodes.put("高压运行维护作业", "501"); // 高压类的作业中类
		categoryCodes.put("高压安装修造作业", "502"); // 高压类的作业中类

		categoryCodes.put("101", "高压类"); // 作业大类
		categoryCodes.put("102", "低压类"); // 作业大类
		categoryCodes.put("201", "电缆专业"); // 作业中类
		categoryCodes.put("202", "继电保护专业"); // 作业中类
		categoryCodes.put("203", "高压试验"); // 作业中类
		categoryCodes.put("301", "初级(五级)"); // 作业小类
		categoryCodes.put("302", "中级(四级)"); // 作业小类
		categoryCodes.put("303", "高级(三级)"); // 作业小类
		categoryCodes.put("304", "技师(二级)"); // 作业小类
		categoryCodes.put("305", "高级技师(一级)"); // 作业小类
		categoryCodes.put("401", "安装(低压)"); // 低压类的作业小类
		categoryCodes.put("402", "维修(低压)"); // 低压类的作业小类
		categoryCodes.put("403", "发电(低压)"); // 低压类的作业小类
		categoryCodes.put("404", "配电(低压)"); // 低压类的作业小类
		categoryCodes.put("501", "高压运行维护作业"); // 高压类的作业中类
		categoryCodes.put("502", "高压安装修造作业"); // 高压类的作业中类

		// Holds the same four entries as towerKindNames below but is a separate HashMap, so a
		// change to one does not appear in the other.
		towerTypes = new HashMap<String, String>();
		towerTypes.put("1", "耐张塔");
		towerTypes.put("2", "直线塔");
		towerTypes.put("3", "终端塔");
		towerTypes.put("9", "其他");


		// The "/" label is index 4, and phasePositionNames is the exact inverse over 1 to 4.
		phasePositionIndex = new HashMap<String, Integer>();
		phasePositionIndex.put("上（左）", 1);
		phasePositionIndex.put("中（中）", 2);
		phasePositionIndex.put("下（右）", 3);
		phasePositionIndex.put("/", 4);
		phasePositionNames = new HashMap<Integer, String>();
		phasePositionNames.put(1, "上（左）");
		phasePositionNames.put(2, "中（中）");
		phasePositionNames.put(3, "下（右）");
		phasePositionNames.put(4, "/");

		// Indices run 1 to 7 with "/" as 7, and circuitSideNames mirrors them entry for entry.
		circuitSideIndex = new HashMap<String, Integer>();
		circuitSideIndex.put("大号侧", 1);
		circuitSideIndex.put("小号侧", 2);
		circuitSideIndex.put("1#腿", 3);
		circuitSideIndex.put("2#腿", 4);
		circuitSideIndex.put("3#腿", 5);
		circuitSideIndex.put("4#腿", 6);
		circuitSideIndex.put("/", 7);
		circuitSideNames = new HashMap<Integer,String>();
		circuitSideNames.put(1, "大号侧");
		circuitSideNames.put(2, "小号侧");
		circuitSideNames.put(3, "1#腿");
		circuitSideNames.put(4, "2#腿");
		circuitSideNames.put(5, "3#腿");
		circuitSideNames.put(6, "4#腿");
		circuitSideNames.put(7, "/");

		// This is a LinkedHashMap, unlike the other tables, so iterating keySet yields the labels
		// in insertion order 1 to 15; a HashMap would return them in hash order.
		siteTypeIndex = new LinkedHashMap<String,Integer>();
		siteTypeIndex.put("大棚", 1);
		siteTypeIndex.put("10kV", 2);
		siteTypeIndex.put("35kV", 3);
		siteTypeIndex.put("110kV", 4);
		siteTypeIndex.put("220kV", 5);
		siteTypeIndex.put("380kV", 6);
		siteTypeIndex.put("500kV", 7);
		siteTypeIndex.put("公路", 8);
		siteTypeIndex.put("高速公路", 9);
		siteTypeIndex.put("高架桥", 10);
		siteTypeIndex.put("厂房", 11);
		siteTypeIndex.put("通讯线", 12);
		siteTypeIndex.put("树林", 13);
		siteTypeIndex.put("河流", 14);
		siteTypeIndex.put("其他", 15);
		siteTypeNames = new HashMap<Integer,String>();
		siteTypeNames.put(1, "大棚");
		siteTypeNames.put(2, "10KV");
		siteTypeNames.put(3, "35KV");
		siteTypeNames.put(4, "110KV");
		siteTypeNames.put(5, "220KV");
		siteTypeNames.put(6, "380KV");
		siteTypeNames.put(7, "500KV");
		siteTypeNames.put(8, "公路");
		siteTypeNames.put(9, "高速公路");
		siteTypeNames.put(10, "高架桥");
		siteTypeNames.put(11, "厂房");
		siteTypeNames.put(12, "通讯线");
		siteTypeNames.put(13, "树林");
		siteTypeNames.put(14, "河流");
		siteTypeNames.put(15, "其他");

		// Only the label-to-index direction exists, here and in dryWetIndex below; no reverse
		// table is defined.
		weatherIndex = new HashMap<String,Integer>();
		weatherIndex.put("阴", 1);
		weatherIndex.put("晴", 2);
		weatherIndex.put("雨", 3);

		dryWetIndex = new HashMap<String,Integer>();
		dryWetIndex.put("干", 1);
		dryWetIndex.put("湿", 2);
		dryWetIndex.put("中", 3);

		// A label not in the map gives null, so unboxing get into an int throws
		// NullPointerException; testTypeIndex below has the same shape.
		qualifiedIndex = new HashMap<String, Integer>();
		qualifiedIndex.put("合格", 1);
		qualifiedIndex.put("不合格", 2);
		qualifiedNames = new HashMap<Integer, String>();
		qualifiedNames.put(1, "合格");
		qualifiedNames.put(2, "不合格");

		testTypeIndex = new HashMap<String, Integer>();
		testTypeIndex.put("目测", 1);
		testTypeIndex.put("仪器", 2);
		testTypeNames = new HashMap<Integer, String>();
		testTypeNames.put(1, "目测");
		testTypeNames.put(2, "仪器");

		// Codes "0" to "6" are strings, and any other code gives null.
		businessTypeNames = new HashMap<String, String>();
		businessTypeNames.put("0", "电网抢修");
		businessTypeNames.put("1", "预防性试验");
		businessTypeNames.put("2", "光伏电站运维");
		businessTypeNames.put("3", "通用服务");
		businessTypeNames.put("4", "输电线路巡检");
		businessTypeNames.put("5", "配电房巡检");
		businessTypeNames.put("6", "设备售后");

		genderNames = new HashMap<String, String>();
		genderNames.put("1", "男");
		genderNames.put("2", "女");

		// Codes "0" to "7" are strings and number statuses differently from publishStatusNames:
		// 已开工 is "2" here but 1 there.
		orderStatusNames = new HashMap<String, String>();
		orderStatusNames.put("0", "未接单");
		orderStatusNames.put("1", "已接单");
		orderStatusNames.put("2", "已开工");
		orderStatusNames.put("3", "已完工");
		orderStatusNames.put("4", "已拒单");
		orderStatusNames.put("5", "已关闭");
		orderStatusNames.put("6", "已支付");
		orderStatusNames.put("7", "已评价");

		// Entries are put out of numeric order, which has no effect in a HashMap; the keys span
		// "1" to "5".
		bankNames = new HashMap<String, String>();
		bankNames.put("2", "中国建设银行");
		bankNames.put("3", "中国交通银行");
		bankNames.put("4", "中国农业银行");
		bankNames.put("5", "中国招商银行");
		bankNames.put("1", "中国银行");

		towerKindNames = new HashMap<String,String>();
		towerKindNames.put("1", "耐张塔");
		towerKindNames.put("2", "直线塔");
		towerKindNames.put("3", "终端塔");
		towerKindNames.put("9", "其他");

		// Uses Integer keys 0 to 5, unlike the String keys of orderStatusNames.
		publishStatusNames = new HashMap<Integer, String>();
		publishStatusNames.put(0, "已发布");
		publishStatusNames.put(1, "已开工");
		publishStatusNames.put(2, "已完工");
		publishStatusNames.put(3, "已关闭");
		publishStatusNames.put(4, "已支付");
		publishStatusNames.put(5, "已评价");

		// Keys are not contiguous: only 0 to 2 and 1000 to 1002 exist, so a code such as 3 or 999
		// gives null.
		operationResultMessages = new HashMap<Integer, String>();
		operationResultMessages.put(0, "操作失败");
		operationResultMessages.put(1, "操作成功");
		operationResultMessages.put(2, "该账户未注册，请注册");
		operationResultMessages.put(1000, "身份认证不合法");
		operationResultMessages.put(1001, "请求参数不合法");
		operationResultMessages.put(1002, "请勿重复提交");
	}

	/**
	 * These initializers follow the static block in the source, so they run after it and copy its
	 * references; placed above it they would capture null. Each alias is the same object as its
	 * source, so positionCodeMap.get("/") returns 4 and a put through either name shows in both.
	 */
	public static Map<String,Integer> positionCodeMap = phasePositionIndex;
	public static Map<Integer,String> positionNameMap = phasePositionNames;
	public static Map<String,Integer> directionCodeMap = circuitSideIndex;
	public static Map<Integer,String> directionNameMap = circuitSideNames;
	public static Map<Integer,String> resultMessages = operationResultMessages;

}
