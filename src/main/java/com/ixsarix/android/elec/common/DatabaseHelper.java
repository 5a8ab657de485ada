package com.ixsarix.android.elec.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * 离线巡视缓存数据库（设备与巡视项目）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final int VERSION = 1;
	private static DatabaseHelper instance;
	private static String instancePath;

	private DatabaseHelper(Context context, String dbFilePath) {
		super(context, dbFilePath, null, VERSION);
	}

	public static synchronized DatabaseHelper getInstance(Context context, String dbFilePath) {
		if (instance == null || !dbFilePath.equals(instancePath)) {
			File parent = new File(dbFilePath).getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			instance = new DatabaseHelper(context.getApplicationContext(), dbFilePath);
			instancePath = dbFilePath;
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE APP_T_EQUIMENT(EQ_TYPE TEXT, EQ_NO TEXT, MODEL_TYPE TEXT, EQ_NAME TEXT,"
				+ " HIS_EQ_ID TEXT, PARENT_EQ_ID TEXT, TASK_ID TEXT, IS_COMPLATE TEXT, EQ_SORTNO TEXT)");
		db.execSQL("CREATE TABLE APP_T_EQU_ITEM(HIS_ITEM_ID TEXT, EQ_ID TEXT, ITEM_NAME TEXT, VALUE_DATA_TYPE TEXT,"
				+ " ITEM_VALUE TEXT, ITEM_SORTNO TEXT, ABNORMAL_CONTENT TEXT, TASK_ID TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void execSQL(String sql) {
		getWritableDatabase().execSQL(sql);
	}

	public Cursor rawQuery(String sql, String[] args) {
		return getReadableDatabase().rawQuery(sql, args);
	}
}
