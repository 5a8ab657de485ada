package com.ixsarix.android.elec.api;

/**
 * 设备台账接口
 */
public class EquipmentApi extends BaseApi {

	private static final String PATH = "EQUIP/appEquipmentForAnd.aspx";

}
