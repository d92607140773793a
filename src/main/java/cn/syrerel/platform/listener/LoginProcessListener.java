package cn.syrerel.platform.listener;

public interface LoginProcessListener {
	/**
	 * @param iErrorCode Constants.SUCCESS, FAILURE, TIMEOUT or ERROR
	 * @param iValue Constants.LOGIN_PLATFORM or LOGIN_THIRD
	 * @param strValue the server's message
	 */
	void onPlatformLoginResult(int iErrorCode, int iValue, String strValue);
}
