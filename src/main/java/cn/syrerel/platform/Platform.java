/*
 * A single shared instance connects the game to the platform server for accounts, online config,
 * pay orders, phone codes and avatars. initPlatform must run first: it fills the shared
 * RuntimeData and keeps the application context that the guest password file needs. Login calls go
 * through HttpRequestAgent with a listener from loginReply, which stores the user and session and
 * then tells the registered LoginProcessListener. Config and order requests use dataReply, which
 * forwards the reply's data as JSON text to the DataConfigureListener. The avatar methods build
 * their own DataHandler and talk to WebInterface directly, relying on the user and session from an
 * earlier login.
 */
package cn.syrerel.platform;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.syrerel.platform.http.DataHandler;
import cn.syrerel.platform.http.DataListener;
import cn.syrerel.platform.http.WebInterface;
import cn.syrerel.platform.listener.CustomAvatarListener;
import cn.syrerel.platform.listener.DataConfigureListener;
import cn.syrerel.platform.listener.LoginProcessListener;
import cn.syrerel.platform.util.DeviceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The platform: accounts, online config, pay orders and avatars, all from the platform server.
 * Every reply comes back on the main thread to the listener registered for it.
 */
public class Platform {
	private static final String TAG = "Platform";
	/**
	 * Created lazily by the synchronized getInstance, so every caller shares one instance and its
	 * login state.
	 */
	private static Platform _instance = null;

	/**
	 * The application context rather than the activity, so it outlives the activity; it stays null
	 * until initPlatform and is used to read and write the guest file.
	 */
	private Context mContext;
	private LoginProcessListener mLoginListener;
	private DataConfigureListener mDataListener;
	/**
	 * mUserInfo and mSessionID are written only in loginReply's callback, which runs on the main
	 * thread; uploadAvatarImage reads both.
	 */
	private UserInfo mUserInfo;
	private String mSessionID;

	private Platform() {}

	public static synchronized Platform getInstance() {
		if (_instance == null)
			_instance = new Platform();
		return _instance;
	}

	/**
	 * Everything the requests tell the server about the app and the device is written into
	 * RuntimeData here, so this must precede any login or sync.
	 */
	public void initPlatform(Activity activity, String appId, String appKey, String serverId) {
		mContext = activity.getApplicationContext();
		RuntimeData rt = RuntimeData.getInstance();
		rt.appId = appId;
		rt.appKey = appKey;
		rt.serverId = serverId;
		rt.uuid = DeviceUtil.getUUID(mContext);
		rt.model = Build.MODEL;
		PackageManager pm = mContext.getPackageManager();
		try {
			rt.version = pm.getPackageInfo(mContext.getPackageName(), 0).versionName;
			// The channel is the manifest meta-data value UMENG_CHANNEL; if the package lookup
			// fails, version and source keep their earlier values and only a stack trace is
			// printed.
			rt.source = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		try {
			// Reading the device id needs the phone permission; without it a SecurityException is
			// thrown and imei is left null instead of failing the whole init.
			rt.imei = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			rt.imei = null;
		}
		rt.macAddress = ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
				.getMacAddress();
	}

	/**
	 * Each register call replaces the previous listener; loginReply and dataReply call the
	 * listeners without a null check, so both must be registered before the first request.
	 */
	public void registerLoginProcessListener(LoginProcessListener listener) {
		mLoginListener = listener;
	}

	public void registerDataConfigureListener(DataConfigureListener listener) {
		mDataListener = listener;
	}

	public UserInfo getUserInfo() {
		return mUserInfo;
	}

	public String getSessionID() {
		return mSessionID;
	}

	public String getAppChannel() {
		return RuntimeData.getInstance().source;
	}

	public String getAppVersion() {
		return RuntimeData.getInstance().version;
	}

	/** Constants.DATA_ONLINE_CONFIG is the one kind of data this app syncs. */
	public void syncDataConfig(int type) {
		// Any other type is ignored: no request is sent and no listener is called.
		if (type == Constants.DATA_ONLINE_CONFIG)
			HttpRequestAgent.syncOnlineConfig(type, dataReply(type));
	}

	public void LoginAccountWithoutRegister(String account, String password) {
		HttpRequestAgent.requestLogin(account, password, Constants.LOGIN_PLATFORM,
				loginReply(Constants.LOGIN_PLATFORM, false));
	}

	/** The same install logs in as the same guest: its password is kept in GUEST_DATA_FILE. */
	public void guestLogin() {
		// On the first run there is no guest file and null is sent; after a guest login succeeds,
		// loginReply saves the password from the reply, so later runs, even after a restart, send
		// it again.
		HttpRequestAgent.requestGuestLogin(readGuestPassword(), Constants.LOGIN_PLATFORM,
				loginReply(Constants.LOGIN_PLATFORM, true));
	}

	public void wxLogin(String appid, String code) {
		HttpRequestAgent.requestWXLogin(appid, code, Constants.LOGIN_THIRD, loginReply(Constants.LOGIN_THIRD, false));
	}

	/** params: "sessionID", "packageid" and, if any, "fee"; the order comes as DATA_PAY_ORDERID. */
	public void getPayOrderId(int sdkType, Map<String, String> params) {
		String session = params.get("sessionID");
		String packageId = params.get(Constants.PARAM_PACKAGEID);
		// Only SDK_ALIPAY and SDK_LAOYUE send a request, and only the Alipay request carries the
		// fee; any other sdkType gets no reply at all.
		switch (sdkType) {
		case Constants.SDK_ALIPAY:
			HttpRequestAgent.requestAliPayOrderId(params.get(Constants.PARAM_FEE), packageId, session, sdkType,
					dataReply(Constants.DATA_PAY_ORDERID));
			break;
		case Constants.SDK_LAOYUE:
			HttpRequestAgent.requestlaoYuePayOrderId(packageId, session, sdkType, dataReply(Constants.DATA_PAY_ORDERID));
			break;
		default:
			break;
		}
	}

	public void submitCommand(final int cmd, Map<String, String> params) {
		// Only the phone registration SMS command is handled; its result is only logged and
		// reaches no listener, and msg is empty when there is no reply (timeout or error).
		if (cmd == Constants.CMD_PHONE_REG_SMS) {
			HttpRequestAgent.requestPhoneRegSms(params.get(Constants.PARAM_PHONE), cmd, new DataListener() {
				@Override
				public void onDataResult(int resultCode, JSONObject reply) {
					Log.i(TAG, "command " + cmd + ": " + resultCode + " " + (reply == null ? "" : reply.optString("msg")));
				}
			});
		}
	}

	/** Posts the picture for the logged-in user; the reply names it by its MD5. */
	public void uploadAvatarImage(String path, final CustomAvatarListener listener) {
		// The user ID doubles as the request ID. Because the file's bytes become the body,
		// WebInterface sends userid and sessionid in the query and the picture as
		// application/octet-stream.
		DataHandler handler = new DataHandler(mUserInfo.getUserID(), "POST");
		handler.setRequestParam("userid", Integer.toString(mUserInfo.getUserID()));
		handler.setRequestParam("sessionid", mSessionID);
		try {
			handler.setRequestBody(Files.readAllBytes(new File(path).toPath()));
		} catch (IOException e) {
			// An unreadable file reports ERROR with an empty map at once, on the calling thread,
			// and sends nothing.
			listener.onAvatarUploadResult(Constants.ERROR, new HashMap<String, String>());
			return;
		}
		WebInterface.getInstance().excuteHttpRequest(HttpDefine.HTTP_UPLOAD_IMAGE_NEW, handler, new DataListener() {
			@Override
			public void onDataResult(int resultCode, JSONObject reply) {
				Map<String, String> result = new HashMap<String, String>();
				// The MD5 is read from reply.data.md5; on any other result the map stays empty.
				if (resultCode == Constants.SUCCESS)
					result.put("md5", reply.optJSONObject("data").optString("md5"));
				listener.onAvatarUploadResult(resultCode, result);
			}
		});
	}

	/** Saves the picture userPath of a user as UUGameAvatar/a_<userId>.png on the external storage. */
	public void dowloadAvatarImageWithUserID(final int userId, String userPath, final CustomAvatarListener listener) {
		// For userId 4242 the picture goes to <external storage>/UUGameAvatar/a_4242.png;
		// WebInterface creates the folder before writing.
		final File file = new File(Environment.getExternalStorageDirectory() + "/UUGameAvatar", "a_" + userId + ".png");
		DataHandler handler = new DataHandler(userId, "GET");
		handler.setResponseFile(file);
		WebInterface.getInstance().excuteHttpRequest(HttpDefine.HTTP_DOWNLOAD_IMAGE_NEW + userPath, handler,
				new DataListener() {
					@Override
					public void onDataResult(int resultCode, JSONObject reply) {
						Map<String, String> result = new HashMap<String, String>();
						// A reply saved to a file has no JSON, so SUCCESS here only means the
						// bytes were written.
						if (resultCode == Constants.SUCCESS)
							result.put("path", file.getPath());
						listener.onAvatarDownloadResult(resultCode, userId, result);
					}
				});
	}

	/** A reply sets the user and session from its data; any other result leaves no user. */
	private DataListener loginReply(final int loginType, final boolean guest) {
		return new DataListener() {
			@Override
			public void onDataResult(int resultCode, JSONObject reply) {
				// Cleared before checking the result, so a failure, timeout or error leaves no
				// logged-in user, even if an earlier login had succeeded.
				mUserInfo = null;
				mSessionID = null;
				if (resultCode == Constants.SUCCESS) {
					JSONObject data = reply.optJSONObject("data");
					mUserInfo = new UserInfo(data.optInt("userid"), data.optString("username"), data.optString("nickname"));
					mSessionID = data.optString("sessionid");
					// Only guest logins save the password, which lets the same install come back
					// as the same guest.
					if (guest)
						saveGuestPassword(data.optString("password"));
				}
				mLoginListener.onPlatformLoginResult(resultCode, loginType, reply == null ? "" : reply.optString("msg"));
			}
		};
	}

	/** The reply's data, as JSON text, goes to the data listener as the given type. */
	private DataListener dataReply(final int type) {
		return new DataListener() {
			@Override
			public void onDataResult(int resultCode, JSONObject reply) {
				// A missing reply or a reply without a data object is passed on as an empty
				// string.
				JSONObject data = reply == null ? null : reply.optJSONObject("data");
				mDataListener.onDataConfigureResult(resultCode, type, data == null ? "" : data.toString());
			}
		};
	}

	/**
	 * Returns the first line of the guest file, or null when the file does not exist or cannot be
	 * read; the reader is closed in finally even if readLine throws.
	 */
	private String readGuestPassword() {
		try {
			BufferedReader in = new BufferedReader(
					new InputStreamReader(mContext.openFileInput(Constants.GUEST_DATA_FILE), StandardCharsets.UTF_8));
			try {
				return in.readLine();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	private void saveGuestPassword(String password) {
		try {
			// MODE_PRIVATE replaces the old password; a write failure is only printed, so the next
			// guest login sends the older password or none.
			FileOutputStream out = mContext.openFileOutput(Constants.GUEST_DATA_FILE, Context.MODE_PRIVATE);
			out.write(password.getBytes(StandardCharsets.UTF_8));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
