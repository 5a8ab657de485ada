package com.ixsarix.android.elec.api;

/**
 * 客户智能电站接口：业主、站点与配电房
 */
public class CusEquipmentApi extends BaseApi {

	private static final String PATH = "CUSEQ/appCusEquipmentForAnd.aspx";

}
