package com.ixsarix.android.elec.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsarix.android.elec.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 城市数据库：表 city(_id, name, pinyin)。
 * 城市列表随应用发布（res/raw/locations，每行“城市名,拼音”），首次使用时导入。
 */
public class CityDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "city.db";
	private Context context;

	public CityDbHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table city(_id integer primary key autoincrement, name text, pinyin text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 城市表为空时导入城市列表
	 */
	public void createDatabase() throws IOException {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from city", null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		if (count > 0) {
			return;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(context
				.getResources().openRawResource(R.raw.locations), "UTF-8"));
		db.beginTransaction();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.trim().split(",");
				if (fields.length == 2) {
					db.execSQL("insert into city(name, pinyin) values(?, ?)", fields);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			reader.close();
		}
	}
}
