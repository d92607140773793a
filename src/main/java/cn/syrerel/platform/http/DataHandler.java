package cn.syrerel.platform.http;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request to the platform server: its method, its parameters and, made with an app key, their sign.
 */
public class DataHandler {
	private final int reqID;
	private final String method;
	private final String appKey;
	private int requestType;
	private final Map<String, String> params = new TreeMap<String, String>();
	private byte[] requestBody;
	private File responseFile;

	public DataHandler(int reqID) {
		this(reqID, "GET");
	}

	public DataHandler(int reqID, String method) {
		this(reqID, method, null);
	}

	public DataHandler(int reqID, String method, String appKey) {
		this.reqID = reqID;
		this.method = method;
		this.appKey = appKey;
	}

	/** Constants.REQUEST_LOGIN, REQUEST_DATA or REQUEST_CMD. */
	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	/** A null value is left out. */
	public void setRequestParam(String name, String value) {
		if (value != null)
			params.put(name, value);
	}

	/** A POST with a body of its own sends its parameters in the query. */
	public void setRequestBody(byte[] body) {
		requestBody = body;
	}

	/** The reply is saved to this file instead of being read as JSON. */
	public void setResponseFile(File file) {
		responseFile = file;
	}

	public String getMethod() {
		return method;
	}

	byte[] getRequestBody() {
		return requestBody;
	}

	File getResponseFile() {
		return responseFile;
	}

	/**
	 * The parameters form-encoded in UTF-8. With an app key, "sign" is added: the lower-case hex MD5 of
	 * the parameters sorted by name as name=value joined by '&', followed directly by the app key.
	 */
	public String getRequestData() {
		StringBuilder plain = new StringBuilder();
		StringBuilder encoded = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (plain.length() > 0)
				plain.append('&');
			plain.append(param.getKey()).append('=').append(param.getValue());
			appendEncoded(encoded, param.getKey(), param.getValue());
		}
		if (appKey != null)
			appendEncoded(encoded, "sign", md5(plain + appKey));
		return encoded.toString();
	}

	private static void appendEncoded(StringBuilder out, String name, String value) {
		if (out.length() > 0)
			out.append('&');
		out.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
