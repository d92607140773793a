package cn.syrerel.platform.http;

import org.json.JSONObject;

/**
 * Hears the reply to a request of WebInterface, on the main thread.
 */
public interface DataListener {
	/**
	 * @param resultCode Constants.SUCCESS or FAILURE (the reply's result), TIMEOUT or ERROR
	 * @param reply the server's JSON reply; null on TIMEOUT or ERROR, and for a reply saved to a file
	 */
	void onDataResult(int resultCode, JSONObject reply);
}
