/*
 * Works on one SharedPreferences file, "elec_preferences", in two ways. Static methods open it
 * from a given Context to save and rebuild a LoginInfo under fixed keys. A lazily created
 * singleton's instance methods read, write, remove and clear arbitrary keys. saveLoginInfo sets
 * "LSTATUS" to "1", and loadLoginInfo checks that value before rebuilding anything.
 */
package com.ixsarix.android.elec.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsarix.android.elec.domain.LoginInfo;

/**
 * 单例模式的SharedPreferences管理类
 */
public class PrefsManager {
	/* 单例 */
	private static PrefsManager singleton = null;
	/* 上下文 */
	private Context context;
	/* prefs文件 */
	private static SharedPreferences prefs;

	/**
	 * 获取单例
	 * @return
	 */
	public static PrefsManager getInstance(Context context) {
		// Only the first call creates the instance and opens the file, and later calls return it
		// and ignore their context argument.
		if (singleton == null) {
			singleton = new PrefsManager();
			singleton.context = context;
			String PREFS_NAME = "elec_preferences";
			prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			return singleton;
		}
		return singleton;
	}

	public static Object loadLoginInfo(String key, Context context) {
		String PREFS_NAME = "elec_preferences";
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Object o = null;
		// Returns null unless the key is exactly "LOGININFO_OBJ" and LSTATUS reads "1". Missing
		// strings come back as "" and missing ints as 0.
		if ("LOGININFO_OBJ".equals(key)
				&& String.valueOf(1).equals(
						prefs.getString("LSTATUS", ""))) {
			String p1 = prefs.getString("P1", "");
			String p2 = prefs.getString("P2", "");
			Integer state_p = prefs.getInt("STATE_P", 0);
			Integer state_b = prefs.getInt("STATE_B", 0);
			String userName = prefs.getString("P7", "");
			String userSex = prefs.getString("SEX", "");
			String userHead = prefs.getString("HEAD_IMAGE", "");
			String userId = prefs.getString("P6", "");
			Integer isOnline = prefs.getInt("IS_ONLINE", 0);
			String balance = prefs.getString("BALANCE", "");
			String remember = prefs.getString("REMEMBER", "");
			LoginInfo loginInfo = new LoginInfo();
			loginInfo.setLoginName(p1);
			loginInfo.setLoginPwd(p2);
			loginInfo.setUserSex(userSex);
			loginInfo.setUserHead(userHead);
			loginInfo.setUserName(userName);
			loginInfo.setStateP(state_p);
			loginInfo.setStateB(state_b);
			loginInfo.setUserId(userId);
			loginInfo.setIsOnline(isOnline);
			loginInfo.setRemember(remember);
			// An empty stored balance leaves the LoginInfo balance unset instead of passing "" to
			// Double.valueOf.
			if (!StringUtils.isEmpty(balance)) {
				loginInfo.setBalance(Double.valueOf(balance));
			}
			o = (Object) loginInfo;
		}
		return o;
	}

	/**
	 * Gives the same result as loadLoginInfo for the same key and Context, and getObject below
	 * does the same.
	 */
	public static Object readObject(String key, Context context) {
		return loadLoginInfo(key, context);
	}

	public static Object getObject(String key, Context context) {
		return loadLoginInfo(key, context);
	}

	public static void saveLoginInfo(Context context, LoginInfo loginInfo) {
		String PREFS_NAME = "elec_preferences";
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		try {
			SharedPreferences.Editor editor = prefs.edit();
			// This marker is what loadLoginInfo requires before it reads the other keys.
			editor.putString("LSTATUS", String.valueOf(1));
			editor.putString("P1", loginInfo.getLoginName());
			editor.putString("P2", loginInfo.getLoginPwd());
			editor.putInt("STATE_P", loginInfo.getStateP());
			editor.putInt("STATE_B", loginInfo.getStateB());
			editor.putString("P6", loginInfo.getUserId());
			editor.putInt("IS_ONLINE", loginInfo.getIsOnline());
			editor.putString("SEX", StringUtils.isEmpty(loginInfo.getUserSex()) ? "" : loginInfo.getUserSex());
			// A null balance is stored as "", which the empty check on load then skips.
			editor.putString("BALANCE", loginInfo.getBalance() == null ? "" : loginInfo.getBalance().toString());
			editor.putString("HEAD_IMAGE", StringUtils.isEmpty(loginInfo.getUserHead()) ? "" : loginInfo.getUserHead());
			editor.putString("integral", StringUtils.isEmpty(loginInfo.getIntegral()) ? "" : loginInfo.getIntegral());
			editor.putString("P7", StringUtils.isEmpty(loginInfo.getUserName()) ? "" : loginInfo.getUserName());
			// An empty remember value leaves any earlier REMEMBER entry in place.
			if(!StringUtils.isEmpty(loginInfo.getRemember())){
				editor.putString("REMEMBER", loginInfo.getRemember());
			}
			// If anything above throws, the exception is printed and nothing is committed.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 获取字符串值
	 * @param key
	 * @return
	 */
	public String getString(String key) {
		// Reads the static prefs set by getInstance, so call it on an instance obtained that way.
		// A missing key gives "".
		String value = prefs.getString(key, "");
		return value;
	}

	/**
	 * 清除除广告更新时间和唯一标识符以外的所有项
	 */
	public void clearAdvertAndUniqueId() {
		clearAndRewriteKeys("ADVERT_DATE", "CONF_APP_UNIQUEID");
	}

	/**
	 * 保存字符串
	 * @param key
	 * @param value
	 */
	public void putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 保存布尔值
	 * @param key
	 * @param value
	 */
	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 清除全部项，只保留指定键的字符串值
	 * @param needRewriteKeys
	 */
	public void clearAndRewriteKeys(String... needRewriteKeys) {
		// Null or no keys leave the file untouched. Values are read before the edit because
		// clear() discards every entry. Each kept key comes back as a string, "" if it was absent.
		if (null != needRewriteKeys && 0 != needRewriteKeys.length) {
			int length = needRewriteKeys.length;
			String[] values = new String[length];
			for (int i = 0; i < length; i++) {
				values[i] = getString(needRewriteKeys[i]);
			}

			SharedPreferences.Editor editor = prefs.edit();
			editor.clear();
			for (int i = 0; i < length; i++) {
				editor.putString(needRewriteKeys[i], values[i]);
			}
			editor.commit();
		}
	}

	/**
	 * 删除指定keys中的项.
	 * 
	 * @param removeKeys
	 *            待删除的key
	 */
	public void removeKeys(String... removeKeys) {
		// All removals go into one edit and one commit, and keys that are not present change
		// nothing.
		SharedPreferences.Editor editor = prefs.edit();

		for (String s : removeKeys) {
			editor.remove(s);
		}
		editor.commit();
	}
}
