// Stand-in for the UC game SDK (sign-in and exit services, not rebuilt here): init keeps the callbacks
// and the init data, and exit answers that the player confirmed leaving.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {
	public static final int EXIT_CONFIRMED = 10;
	private static final UCGameSdk sdk = new UCGameSdk();
	private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();
	private Bundle initData;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void setCallback(int type, Object listener) {
		callbacks.put(type, listener);
	}

	public void init(Activity activity, Bundle data) {
		initData = data;
	}

	/** The Bundle that the last init was given. */
	public Bundle getInitData() {
		return initData;
	}

	public void exit(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(EXIT_CONFIRMED, "");
	}
}
