package com.ixsarix.android.elec.api;

/**
 * 设备台账接口：柜体与开关
 */
public class EquipmentApi2 extends BaseApi {

	private static final String PATH = "EQUIP/appEquipment2ForAnd.aspx";

}
