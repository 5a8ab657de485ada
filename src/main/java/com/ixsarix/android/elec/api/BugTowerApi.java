package com.ixsarix.android.elec.api;

/**
 * 线路巡线接口：杆塔与缺陷
 */
public class BugTowerApi extends BaseApi {

	private static final String PATH = "TOWER/appTowerForAnd.aspx";

}
