package com.ixsarix.android.elec.api;

/**
 * 配电房接口
 */
public class DistributionRoomApi extends BaseApi {

	private static final String PATH = "ROOM/appRoomForAnd.aspx";

}
