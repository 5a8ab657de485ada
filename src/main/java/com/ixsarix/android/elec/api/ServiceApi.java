package com.ixsarix.android.elec.api;

/**
 * 附近服务网点接口
 */
public class ServiceApi extends BaseApi {

	private static final String PATH = "SERVICE/appServiceForAnd.aspx";

}
