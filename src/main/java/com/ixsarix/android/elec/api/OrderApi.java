package com.ixsarix.android.elec.api;

/**
 * 订单接口：抢单接单、处理结果、订单管理、评价与上传
 */
public class OrderApi extends BaseApi {

	private static final String PATH = "ORDER/appOrderForAnd.aspx";

}
