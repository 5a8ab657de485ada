package com.ixsarix.android.elec.api;

/**
 * 技能证书接口
 */
public class CertificateApi extends BaseApi {

	private static final String PATH = "TRAIN/appCertificateForAnd.aspx";

}
