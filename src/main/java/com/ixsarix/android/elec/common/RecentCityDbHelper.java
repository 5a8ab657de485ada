package com.ixsarix.android.elec.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 最近访问城市数据库：表 recentcity(_id, name, date)
 */
public class RecentCityDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "recentcity.db";

	public RecentCityDbHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table recentcity(_id integer primary key autoincrement, name text, date text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
