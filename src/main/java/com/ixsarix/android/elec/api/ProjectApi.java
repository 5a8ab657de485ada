package com.ixsarix.android.elec.api;

/**
 * 光伏运维项目接口
 */
public class ProjectApi extends BaseApi {

	private static final String PATH = "PROJECT/appProjectForAnd.aspx";

}
