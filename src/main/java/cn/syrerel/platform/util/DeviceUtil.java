/*
 * Gives the install a random UUID that is kept in the "platform" SharedPreferences, so every call,
 * and every run after the first, returns the same id; getOS always returns "android".
 */
package cn.syrerel.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceUtil {
	private static final String PREFS = "platform";
	private static final String KEY_UUID = "uuid";

	private DeviceUtil() {}

	/**
	 * The install's id: made on the first call and kept in the app's SharedPreferences.
	 */
	public static synchronized String getUUID(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String uuid = prefs.getString(KEY_UUID, null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes synchronously, and the method is synchronized, so two threads calling
			// at once cannot each make and store a different id.
			prefs.edit().putString(KEY_UUID, uuid).commit();
		}
		return uuid;
	}

	public static String getOS() {
		return "android";
	}
}
