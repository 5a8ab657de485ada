/*
 * Builds the fixed cache file path: the FileUtils root path, then an "elec" folder, then
 * cache3_0.dat.
 */
package com.ixsarix.android.elec.cache;

import com.ixsarix.android.elec.common.FileUtils;

import java.io.File;

public class CacheFileHelper {

	public static String getCacheFilePath(){
		final String path = FileUtils.getRootPath() + File.separator +"elec";
		return path + File.separator + "cache3_0.dat";
	}
}
