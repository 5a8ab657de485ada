package com.ixsarix.android.elec.api;

/**
 * 配电房巡检项目订单接口
 */
public class OrderApi2 extends BaseApi {

	private static final String PATH = "ORDER/appOrder2ForAnd.aspx";

}
