package cn.syrerel.platform.listener;

public interface DataConfigureListener {
	/**
	 * @param iResultCode Constants.SUCCESS, FAILURE, TIMEOUT or ERROR
	 * @param iValueType one of Constants.DATA_*
	 * @param strValue the reply's data as JSON text
	 */
	void onDataConfigureResult(int iResultCode, int iValueType, String strValue);
}
