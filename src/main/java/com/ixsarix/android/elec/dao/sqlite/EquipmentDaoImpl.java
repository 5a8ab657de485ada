/*
 * Stores equipment and equipment items in two SQLite tables, building each statement as text and
 * running it through the helper from SqliteBaseDao. Every value is written as a quoted literal
 * after escape doubles its single quotes. The queries filter on task id, walk the cursor into
 * domain objects and return null rather than an empty list when nothing matches. Equipment and
 * their items are linked only by equipment id, so removing both takes deleteEquipment and
 * deleteItemsByEquipmentId.
 */
package com.ixsarix.android.elec.dao.sqlite;

import android.content.Context;
import android.database.Cursor;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;

import java.util.ArrayList;
import java.util.List;

public class EquipmentDaoImpl extends SqliteBaseDao implements EquipmentDao {

	/**
	 * The context is kept for getHelper, which opens the database on first use.
	 */
	public EquipmentDaoImpl(Context context) {
		super();
		this.context = context;
	}

	/** 转义SQL字符串值中的单引号 */
	private static String escape(Object value) {
		// String.valueOf turns null into the text null, and each quote is doubled, so it's becomes
		// it''s and stays inside one literal.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public void insertItem(EquModelItem item) throws WrappedException {
		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO APP_T_EQU_ITEM(");
		// The column order must match the value order below: HIS_ITEM_ID takes getItemId, EQ_ID
		// takes getEquId, and so on.
		sql.append("HIS_ITEM_ID,EQ_ID,ITEM_NAME,VALUE_DATA_TYPE,ITEM_VALUE,"
				+ "ITEM_SORTNO,ABNORMAL_CONTENT,TASK_ID");
		sql.append(") VALUES(");

		// Every value, numbers included, is written as quoted text.
		sql.append("'").append(escape(item.getItemId())).append("',");
		sql.append("'").append(escape(item.getEquId())).append("',");
		sql.append("'").append(escape(item.getItemName())).append("',");
		sql.append("'").append(escape(item.getDataType())).append("',");
		sql.append("'").append(escape(item.getItemValue())).append("',");
		sql.append("'").append(escape(item.getOrder())).append("',");
		sql.append("'").append(escape(item.getAbnormalContent())).append("',");
		sql.append("'").append(escape(item.getTaskId())).append("'");
		sql.append(")");

		getHelper(context).execSQL(sql.toString());
	}

	@Override
	public void insertEquipment(EquipmentInfo equipment) throws WrappedException {
		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO APP_T_EQUIMENT(");
		// HIS_EQ_ID receives getEquipmentId, the key that deleteEquipment and queryEquipments use
		// later.
		sql.append("EQ_TYPE,EQ_NO,MODEL_TYPE,EQ_NAME," + "HIS_EQ_ID,"
				+ "PARENT_EQ_ID,TASK_ID,IS_COMPLATE,EQ_SORTNO");
		sql.append(") VALUES(");
		sql.append("'").append(escape(equipment.getEquipmentType())).append("',");
		sql.append("'").append(escape(equipment.getEquipmentNo())).append("',");
		sql.append("'").append(escape(equipment.getModelType())).append("',");
		sql.append("'").append(escape(equipment.getEquipmentName())).append("',");
		sql.append("'").append(escape(equipment.getEquipmentId())).append("',");
		sql.append("'").append(escape(equipment.getParentId())).append("',");
		sql.append("'").append(escape(equipment.getTaskId())).append("',");
		sql.append("'").append(escape(equipment.getIsComplate())).append("',");
		sql.append("'").append(escape(equipment.getEqSort())).append("'");
		sql.append(")");
		getHelper(context).execSQL(sql.toString());
	}

	@Override
	public void deleteItemsByEquipmentId(String equId) throws WrappedException {
		StringBuffer sql = new StringBuffer("DELETE FROM APP_T_EQU_ITEM ");
		sql.append(" WHERE ");
		// Only rows whose EQ_ID text equals the escaped id are removed, and no matches is not an
		// error.
		sql.append(" EQ_ID = ").append("'").append(escape(equId)).append("'");

		getHelper(context).execSQL(sql.toString());
	}

	@Override
	public List<EquModelItem> queryItems(EquModelItem item) throws WrappedException {
		List<EquModelItem> items = null;
		StringBuffer sql = new StringBuffer(
				"SELECT * FROM APP_T_EQU_ITEM E WHERE ");
		// The task id always filters, and a null task id becomes the text null through escape.
		sql.append(" E.TASK_ID = ").append("'").append(escape(item.getTaskId()))
				.append("'");
		// EQ_ID narrows the result only when an equipment id is given, and otherwise every item of
		// the task is returned.
		if (item.getEquId() != null) {
			sql.append(" AND E.EQ_ID = ").append("'").append(escape(item.getEquId()))
					.append("'");
		}

		Cursor cursor = getHelper(context).rawQuery(sql.toString(), (String[]) null);
		cursor.moveToFirst();
		// The list is created only when rows exist, so an empty result returns null.
		if (cursor.getCount() > 0) {
			items = new ArrayList<EquModelItem>();
		}
		// The loop runs getCount times, advancing after each row and closing the cursor once it
		// passes the last one.
		for (int i = 0; i < cursor.getCount(); i++) {
			EquModelItem tempItem = new EquModelItem();
			tempItem.setItemId(cursor.getString(cursor
					.getColumnIndex("HIS_ITEM_ID")));
			// EQ_ID must hold decimal text, because Long.valueOf throws NumberFormatException
			// otherwise.
			tempItem.setEquId(Long.valueOf(cursor.getString(cursor
					.getColumnIndex("EQ_ID"))));
			tempItem.setItemName(cursor.getString(cursor
					.getColumnIndex("ITEM_NAME")));
			tempItem.setItemValue(cursor.getString(cursor
					.getColumnIndex("ITEM_VALUE")));
			tempItem.setDataType(cursor.getString(cursor
					.getColumnIndex("VALUE_DATA_TYPE")));
			tempItem.setOrder(cursor.getString(cursor
					.getColumnIndex("ITEM_SORTNO")));
			tempItem.setAbnormalContent(cursor.getString(cursor
					.getColumnIndex("ABNORMAL_CONTENT")));
			tempItem.setTaskId(cursor.getString(cursor
					.getColumnIndex("TASK_ID")));
			items.add(tempItem);

			cursor.moveToNext();

			if (cursor.isAfterLast()) {
				cursor.close();
			}
		}

		return items;
	}

	@Override
	public void deleteEquipment(EquipmentInfo equipment)
			throws WrappedException {
		StringBuffer sql = new StringBuffer("DELETE FROM APP_T_EQUIMENT ");
		sql.append(" WHERE ");
		// Matches by HIS_EQ_ID only, so items sharing this equipment id stay until
		// deleteItemsByEquipmentId runs.
		sql.append(" HIS_EQ_ID = ").append("'")
				.append(escape(equipment.getEquipmentId())).append("'");

		getHelper(context).execSQL(sql.toString());
	}

	@Override
	public List<EquipmentInfo> queryEquipments(EquipmentInfo equipment)
			throws WrappedException {
		List<EquipmentInfo> items = null;
		StringBuffer sql = new StringBuffer(
				"SELECT * FROM APP_T_EQUIMENT E WHERE ");
		sql.append(" E.TASK_ID = ").append("'").append(escape(equipment.getTaskId()))
				.append("'");
		// Rows come back ordered by EQ_SORTNO, with EQ_TYPE breaking ties.
		sql.append(" ORDER BY EQ_SORTNO ASC, EQ_TYPE ASC");

		Cursor cursor = getHelper(context).rawQuery(sql.toString(), (String[]) null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			items = new ArrayList<EquipmentInfo>();
		}
		for (int i = 0; i < cursor.getCount(); i++) {
			EquipmentInfo tempItem = new EquipmentInfo();
			tempItem.setEquipmentType(cursor.getString(cursor
					.getColumnIndex("EQ_TYPE")));
			tempItem.setEquipmentNo(cursor.getString(cursor
					.getColumnIndex("EQ_NO")));
			tempItem.setModelType(cursor.getString(cursor
					.getColumnIndex("MODEL_TYPE")));
			tempItem.setEquipmentName(cursor.getString(cursor
					.getColumnIndex("EQ_NAME")));
			// HIS_EQ_ID and PARENT_EQ_ID must both parse as long values.
			tempItem.setEquipmentId(Long.valueOf(cursor.getString(cursor
					.getColumnIndex("HIS_EQ_ID"))));
			tempItem.setParentId(Long.valueOf(cursor.getString(cursor
					.getColumnIndex("PARENT_EQ_ID"))));
			tempItem.setTaskId(cursor.getString(cursor
					.getColumnIndex("TASK_ID")));
			tempItem.setIsComplate(cursor.getString(cursor
					.getColumnIndex("IS_COMPLATE")));
			tempItem.setEqSort(cursor.getString(cursor
					.getColumnIndex("EQ_SORTNO")));
			// Every loaded equipment starts checked.
			tempItem.setChecked(true);
			items.add(tempItem);

			cursor.moveToNext();

			if (cursor.isAfterLast()) {
				cursor.close();
			}
		}

		return items;
	}

	@Override
	public void updateItem(EquModelItem item) throws WrappedException {
		StringBuffer sql = new StringBuffer("UPDATE APP_T_EQU_ITEM SET ");
		// Values that StringUtils reports as empty are stored as an empty string, and this also
		// changes the caller's item object.
		if(StringUtils.isEmpty(item.getItemValue())){
			item.setItemValue("");
		}
		sql.append("ITEM_VALUE = ").append("'").append(escape(item.getItemValue()))
				.append("'");
		if(StringUtils.isEmpty(item.getAbnormalContent())){
			item.setAbnormalContent("");
		}
		sql.append(",ABNORMAL_CONTENT = ").append("'")
				.append(escape(item.getAbnormalContent())).append("'");
		// Only the row with this HIS_ITEM_ID changes, and its other columns keep their stored
		// values.
		sql.append(" where HIS_ITEM_ID = ").append("'")
				.append(escape(item.getItemId())).append("'");

		getHelper(context).execSQL(sql.toString());
		
	}


}
