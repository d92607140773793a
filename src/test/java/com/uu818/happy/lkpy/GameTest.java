package com.uu818.happy.lkpy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.brironor.common.UnitedPlatform;
import cn.syrerel.platform.Platform;
import cn.uc.paysdk.SDKCore;

import com.unity3d.player.UnityPlayer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platformserver.PlatformServer;

/**
 * The game as it starts: UnityPlayerActivity launched in a fresh process, against the stand-in platform
 * server; the tests then make the Unity scripts' calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	static final String APP_ID = "10001";
	static final String APP_KEY = "0f3c9a7d5e2b4c18";

	protected PlatformServer server;
	protected UnityPlayerActivity activity;
	protected UnitedPlatform unity;

	@Before
	public void launch() throws Exception {
		server = PlatformServer.start();
		newProcess();
		UnityPlayer.messages.clear();
		SDKCore.setPaying(false);
		SDKCore.lastPayIntent = null;
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		unity = UnitedPlatform.getInstance();
	}

	/** Forgets the singletons, as a restart of the app does. */
	static void newProcess() throws Exception {
		for (Class<?> type : new Class<?>[] { UnitedPlatform.class, Platform.class }) {
			java.lang.reflect.Field instance = type.getDeclaredField(type == Platform.class ? "_instance" : "_mUnitPlatform");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** Runs the main looper until the condition holds: the replies come from background threads. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Runs the main looper for a while, for what must not happen. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 25; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The last message Unity heard for the method, or null. */
	static String heard(String method) {
		synchronized (UnityPlayer.messages) {
			for (int i = UnityPlayer.messages.size() - 1; i >= 0; i--)
				if (UnityPlayer.messages.get(i)[1].equals(method))
					return UnityPlayer.messages.get(i)[2];
		}
		return null;
	}

	void initPlatform() throws InterruptedException {
		unity.InitPlatform(activity, APP_ID, APP_KEY, "1");
		await(() -> !"".equals(unity.GetOnlineValueByKey("payPlatform")));
	}

	/** Logs in as the install's guest and gives what Unity heard. */
	String loginGuest() throws InterruptedException {
		UnityPlayer.messages.clear();
		unity.LoginGuest();
		await(() -> heard("LoginPlatformSuccess") != null);
		return heard("LoginPlatformSuccess");
	}
}
