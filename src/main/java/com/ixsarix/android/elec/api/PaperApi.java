package com.ixsarix.android.elec.api;

/**
 * 模拟考试接口
 */
public class PaperApi extends BaseApi {

	private static final String PATH = "TRAIN/appPaperForAnd.aspx";

}
