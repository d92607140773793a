package com.uu818.happy.lkpy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.brironor.common.UnitedPlatform;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platformserver.PlatformServer;

/**
 * The example: the game started as on a phone, with the Unity scripts' first calls. It starts the
 * stand-in platform server, launches UnityPlayerActivity, inits the platform, logs in as a guest and
 * prints what the Unity scripts were sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void run() throws Exception {
		PlatformServer.start();
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		UnitedPlatform platform = UnitedPlatform.getInstance();
		platform.InitPlatform(activity, "10001", "0f3c9a7d5e2b4c18", "1");
		platform.LoginGuest();
		for (int i = 0; i < 250 && UnityPlayer.messages.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("channel " + platform.AchivePlatformSource() + ", version " + platform.AchivePlatformVersion()
				+ ", payPlatform " + platform.GetOnlineValueByKey("payPlatform"));
		for (String[] message : UnityPlayer.messages)
			System.out.println("Unity heard " + message[0] + "." + message[1] + ": " + message[2]);
		if (UnityPlayer.messages.isEmpty())
			throw new AssertionError("Unity heard nothing");
	}
}
