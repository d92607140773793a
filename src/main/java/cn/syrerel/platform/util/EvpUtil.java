package cn.syrerel.platform.util;

public final class EvpUtil {
	private EvpUtil() {}

	/**
	 * The platform server's URL of an interface id (HttpDefine.HTTP_SERVICE_*), or null for an id that
	 * this app does not use.
	 */
	public static String getHttpUrl(int interfaceID) {
		switch (interfaceID) {
		case 8:
			return "http://203.0.113.10:8008/service/account/phoneregsms";
		default:
			return null;
		}
	}
}
