package cn.solvoLix.lib_base.utils;

import android.content.Context;

public class SystemPropertyReader {

	/**
	 * Reads a system property through the hidden android.os.SystemProperties class.
	 * Returns an empty string if the lookup fails.
	 */
	public static String getSystemProperty(Context mContext, String str) {
		// The empty string is what callers get whenever the class load, method lookup or invoke
		// throws, so a failure looks the same as an unset property.
		String output = "";
		try {
			Class systemProperties = mContext.getClassLoader().loadClass("android.os.SystemProperties");
			// The static get is invoked reflectively, so the receiver argument is ignored.
			output = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, new String(str));
		} catch (Exception ex) {
		}
		return output;
	}
}
