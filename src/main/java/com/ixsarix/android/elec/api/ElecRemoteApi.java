package com.ixsarix.android.elec.api;

/**
 * 培训接口：视频、讲义、课件与练习题
 */
public class ElecRemoteApi extends BaseApi {

	private static final String PATH = "TRAIN/appTrainForAnd.aspx";

}
