package cn.syrerel.platform;

/**
 * What the platform requests tell the server of the app and the device; filled by Platform.initPlatform.
 */
public final class RuntimeData {
	private static RuntimeData _instance = null;

	public String appId;
	public String appKey;
	public String serverId;
	public String uuid;
	public String version;
	public String source;
	public String model;
	public String imei;
	String macAddress;

	private RuntimeData() {}

	public static synchronized RuntimeData getInstance() {
		if (_instance == null)
			_instance = new RuntimeData();
		return _instance;
	}

	public String getMacAddress() {
		return macAddress;
	}

	/** Now, in seconds. */
	public long getRequestTime() {
		return System.currentTimeMillis() / 1000;
	}
}
