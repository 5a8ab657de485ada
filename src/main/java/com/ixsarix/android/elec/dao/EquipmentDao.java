/*
 * Declares how equipment records and their items are stored, queried, updated and removed, and any
 * of these operations may throw WrappedException.
 */
package com.ixsarix.android.elec.dao;

import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;

import java.util.List;

public interface EquipmentDao {

	/**
	 * 插入设备对象
	 * 
	 * @throws WrappedException
	 */
	public void insertEquipment(EquipmentInfo equipment) throws WrappedException;

	/** 根据查询条件，删除设备对象 */
	public void deleteEquipment(EquipmentInfo equipment) throws WrappedException;

	/**
	 * 根据查询条件，查询设备对象列表
	 */
	public List<EquipmentInfo> queryEquipments(EquipmentInfo equipment)
			throws WrappedException;

	/** 插入设备项目对象 */
	public void insertItem(EquModelItem item) throws WrappedException;

	/** 根据查询条件查询设备项目对象列表 */
	public List<EquModelItem> queryItems(EquModelItem item)
			throws WrappedException;

	/**
	 * In the SQLite implementation this rewrites only the item's value and abnormal content,
	 * matched by its item id.
	 */
	public void updateItem(EquModelItem item) throws WrappedException;

	/**
	 * Removes every item whose equipment id matches, separately from deleteEquipment.
	 */
	public void deleteItemsByEquipmentId(String equId) throws WrappedException;
}
