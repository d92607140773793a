/*
 * A single shared instance runs each request on a new thread: excuteHttpRequest chooses query or
 * body from the DataHandler, request makes the HTTP call, and the reply is either written to the
 * handler's response file or parsed as JSON. The result code and JSON go back through a Handler on
 * the main looper, so listeners never run on the worker thread. serverUrl rewrites the coded host
 * when the platform.host property is set, and the timeouts are static fields so tests can shorten
 * them.
 */
package cn.syrerel.platform.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.syrerel.platform.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the platform's requests on a background thread and hands each reply to its listener on the
 * main thread.
 */
public class WebInterface {
	private static final String SERVICE_DOMAIN = "203.0.113.10";
	/**
	 * Both timeouts are in milliseconds and are package-visible, so tests can shorten readTimeout
	 * and must set it back afterwards.
	 */
	static int connectTimeout = 10000;
	static int readTimeout = 15000;
	private static WebInterface _instance = null;

	private WebInterface() {}

	public static synchronized WebInterface getInstance() {
		if (_instance == null)
			_instance = new WebInterface();
		return _instance;
	}

	/**
	 * A platform-server URL, pointed at the host that the system property platform.host names when it
	 * is set; the port stays.
	 */
	static String serverUrl(String url) {
		String host = System.getProperty("platform.host");
		return TextUtils.isEmpty(host) ? url : url.replace("//" + SERVICE_DOMAIN + ":", "//" + host + ":");
	}

	/**
	 * GET puts the parameters in the query, POST sends them form-encoded, or in the query beside a body
	 * of the handler's own.
	 */
	public void excuteHttpRequest(final String url, final DataHandler handler, final DataListener listener) {
		// This Handler is bound to the main looper, so the listener runs on the main thread
		// whichever thread called this method.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				JSONObject reply = null;
				try {
					String data = handler.getRequestData();
					String target = url;
					byte[] body = handler.getRequestBody();
					// A POST without a body of its own sends the form as its body; a GET, or a
					// POST with its own body, puts any parameters in the query, and no "?" is
					// added when there are none.
					if ("POST".equals(handler.getMethod()) && body == null)
						body = data.getBytes(StandardCharsets.UTF_8);
					else if (data.length() > 0)
						target = url + "?" + data;
					// The form flag is true only when the handler has no body of its own, so a raw
					// body such as a picture is sent as application/octet-stream.
					byte[] answer = request(target, handler.getMethod(), body, handler.getRequestBody() == null);
					File file = handler.getResponseFile();
					if (file != null) {
						// The parent folder is created first, so the first download into a new
						// folder can be written.
						file.getParentFile().mkdirs();
						OutputStream out = new FileOutputStream(file);
						out.write(answer);
						out.close();
						code = Constants.SUCCESS;
					} else {
						reply = new JSONObject(new String(answer, StandardCharsets.UTF_8));
						// Only a result of "success" counts; any other or missing result is
						// FAILURE, and the parsed reply is still passed on so the listener can
						// read msg.
						code = "success".equals(reply.optString("result")) ? Constants.SUCCESS : Constants.FAILURE;
					}
				} catch (SocketTimeoutException e) {
					// This catch comes before the IOException catch because SocketTimeoutException
					// is a subclass of IOException; otherwise timeouts would be reported as ERROR.
					code = Constants.TIMEOUT;
				} catch (IOException | JSONException e) {
					code = Constants.ERROR;
				}
				// Copied into finals so the posted Runnable can capture them.
				final int resultCode = code;
				final JSONObject result = reply;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onDataResult(resultCode, result);
					}
				});
			}
		}).start();
	}

	private static byte[] request(String url, String method, byte[] body, boolean form) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
		try {
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod(method);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						form ? "application/x-www-form-urlencoded; charset=UTF-8" : "application/octet-stream");
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				answer.write(buffer, 0, n);
			in.close();
			return answer.toByteArray();
		} finally {
			// Runs even when connecting, writing or reading throws, so the connection is released
			// either way.
			conn.disconnect();
		}
	}
}
