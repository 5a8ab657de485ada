package com.ixsarix.android.elec.api;

/**
 * 企业绑定接口
 */
public class CompanyApi extends BaseApi {

	private static final String PATH = "COMPANY/appCompanyForAnd.aspx";

}
