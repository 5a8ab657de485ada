package com.ixsarix.android.elec.api;

/**
 * 通用服务订单接口
 */
public class ServiceApi2 extends BaseApi {

	private static final String PATH = "SERVICE/appService2ForAnd.aspx";

}
