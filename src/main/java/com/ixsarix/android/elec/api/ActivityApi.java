package com.ixsarix.android.elec.api;

/**
 * 活动与广告接口
 */
public class ActivityApi extends BaseApi {

	private static final String PATH = "ACTIVITY/appActivityForAnd.aspx";

}
