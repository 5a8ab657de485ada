package com.ixsarix.android.elec.api;

/**
 * 隐患上报接口
 */
public class ThreatInfoApi extends BaseApi {

	private static final String PATH = "THREAT/appThreatForAnd.aspx";

}
