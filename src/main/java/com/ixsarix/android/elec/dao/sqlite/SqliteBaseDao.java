/*
 * Gives DAO subclasses one lazily created DatabaseHelper per instance, opened at the cache file
 * path.
 */
package com.ixsarix.android.elec.dao.sqlite;

import android.content.Context;

import com.ixsarix.android.elec.common.DatabaseHelper;
import com.ixsarix.android.elec.cache.CacheFileHelper;

/**
 * Dao实现的基类，提供数据库帮助类
 * 
 */
public class SqliteBaseDao {

	protected Context context;
	private DatabaseHelper helper;

	public DatabaseHelper getHelper(Context context) {
		// The context of the first call opens the helper, and later calls return it and ignore
		// their context.
		if (null == helper) {
			helper = DatabaseHelper.getInstance(context,
					CacheFileHelper.getCacheFilePath());
		}
		return helper;
	}

}
