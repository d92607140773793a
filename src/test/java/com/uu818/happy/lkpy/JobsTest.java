/*
 * Each test starts from GameTest's fresh launch against the platform server and drives one job
 * through the UnitedPlatform calls that Unity scripts make. Results are checked through the
 * messages Unity received, the activities started, the last WeChat request, the last pay intent,
 * toasts, files on external storage and the server's own records. Replies come from background
 * threads, so the tests use await or settle from GameTest to run the main looper until a condition
 * holds, or for a fixed time when checking that something does not happen.
 */
package com.uu818.happy.lkpy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import cn.syrerel.platform.Platform;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.paysdk.SDKCore;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WeChatApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.uu818.happy.lkpy.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the game, each started as the game starts it. */
public class JobsTest extends GameTest {

	@Test
	public void startShowsUnityAndInitialisesTheSdks() throws Exception {
		assertNull(UCGameSdk.defaultSdk().getInitData().getString("pullup_info"));
		// The static field is cleared by reflection, so the later check can only pass if this
		// launch sets it again.
		java.lang.reflect.Field umengContext = UMGameAgent.class.getDeclaredField("f");
		umengContext.setAccessible(true);
		umengContext.set(null, null);
		Intent pullup = new Intent(Intent.ACTION_VIEW, Uri.parse("lkpy://room/7"));
		activity = Robolectric.buildActivity(UnityPlayerActivity.class, pullup).setup().get();

		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof UnityPlayer);
		assertSame(activity, UnityPlayer.currentActivity);
		assertEquals("lkpy://room/7", UCGameSdk.defaultSdk().getInitData().getString("pullup_info"));
		assertSame(activity.getApplicationContext(), umengContext.get(null));
		assertEquals("YOUR_WX_APP_ID", WeChatApp.registeredAppId);
		assertTrue(unity.isWXAppInstalled());
		unity.ShowPortraitWebview("https://game.example/");
		// Starting an activity needs the activity that UnitedPlatform holds, so a started intent
		// shows that the launch handed it over.
		assertNotNull("UnitedPlatform holds the activity", shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void initPlatformSyncsTheOnlineConfig() throws Exception {
		// The value changes from 5 to 7 only after the online config has been synced.
		assertEquals(5, unity.GetAppUpdateCore());
		initPlatform();
		assertEquals("30", unity.GetOnlineValueByKey("payPlatform"));
		assertEquals("0", unity.GetOnlineValueByKey("review"));
		assertEquals("notice-on", unity.GetOnlineValueByKey("key1"));
		assertEquals("3", unity.GetOnlineValueByKey("key3"));
		// A key the config does not contain gives an empty string, not null.
		assertEquals("", unity.GetOnlineValueByKey("key9"));
		assertEquals(7, unity.GetAppUpdateCore());
	}

	@Test
	public void appAndDeviceInfo() throws Exception {
		initPlatform();
		assertEquals("uc", unity.AchivePlatformSource());
		assertEquals("1.0.0", unity.AchivePlatformVersion());
		String uuid = unity.GetUUID();
		// 36 is the length of a UUID in text form, 32 hex digits and 4 dashes; a second call
		// returns the stored id.
		assertEquals(36, uuid.length());
		assertEquals(uuid, unity.GetUUID());
		assertTrue(unity.IsLuaEncrypt() && unity.LuaEncrypt() && unity.CheckNetConnect());
		assertFalse(unity.PlatFormReview());
		assertEquals("fish", unity.GameTrunc());
		assertEquals("uufish_zhizun", unity.GameBranch());
		assertEquals("YOUR_UMENG_APP_KEY", unity.AchivePlatformUMengKey());
		assertEquals("", unity.AchivePlatformDeviceType());
	}

	@Test
	public void guestLoginIsTheSameGuestAfterARestart() throws Exception {
		initPlatform();
		String first = loginGuest();
		// The message joins user id, user name, nick name and a 32-digit hex value with "@PKPK@"
		// and ends with the separator.
		assertTrue(first, first.matches("\\d+@PKPK@guest\\d+@PKPK@Guest \\d+@PKPK@[0-9a-f]{32}@PKPK@"));

		// newProcess forgets the singletons, but the guest password file in app storage survives,
		// so the second login gets the same user id; the new UnitedPlatform must be given the
		// activity again.
		newProcess();
		unity = cn.brironor.common.UnitedPlatform.getInstance();
		unity.SetActivity(activity);
		initPlatform();
		String second = loginGuest();
		assertEquals(first.split("@PKPK@")[0], second.split("@PKPK@")[0]);
		// The same id with a different full message shows that at least one later field changes
		// from login to login.
		assertNotEquals(first, second);
	}

	@Test
	public void accountLoginAndAWrongPassword() throws Exception {
		initPlatform();
		unity.OnLoginAccount("fisher", "fish123");
		await(() -> heard("LoginPlatformSuccess") != null);
		assertTrue(heard("LoginPlatformSuccess").matches("\\d+@PKPK@fisher@PKPK@fisher@PKPK@[0-9a-f]{32}@PKPK@"));

		UnityPlayer.messages.clear();
		unity.OnLoginAccount("fisher", "wrong");
		// A failed login clears the user in loginReply; settle then gives any late success message
		// time to arrive before checking that there was none.
		await(() -> Platform.getInstance().getUserInfo() == null);
		settle();
		assertNull(heard("LoginPlatformSuccess"));
	}

	@Test
	public void weChatLogin() throws Exception {
		initPlatform();
		unity.OnLoginByWX();
		// OnLoginByWX starts WXEntryActivity with the answer intent; building that activity
		// handles the answer, finishes it and starts the WeChat login.
		Intent reply = shadowOf(activity).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());

		ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
		assertTrue(entry.get().isFinishing());
		await(() -> heard("LoginPlatformSuccess") != null);
		assertTrue(heard("LoginPlatformSuccess").matches("\\d+@PKPK@wx\\d+@PKPK@WeChat \\d+@PKPK@[0-9a-f]{32}@PKPK@"));
	}

	@Test
	public void weChatShareInTheChosenScene() throws Exception {
		String thumb = picture("thumb.png");
		String image = picture("image.png");
		// The chosen scene stays in force for every later send until WXSetScene is called again.
		unity.WXSetScene(SendMessageToWX.Req.WXSceneTimeline);
		unity.WXSendReqImage(thumb, image);
		SendMessageToWX.Req sent = (SendMessageToWX.Req) WeChatApp.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
		assertTrue(((WXImageObject) sent.message.mediaObject).imageData.length > 0);
		assertTrue(sent.message.thumbData.length > 0);
		shareAnswered();

		unity.WXSendReqWeb(thumb, "Catch", "Big fish", "https://game.example/share");
		sent = (SendMessageToWX.Req) WeChatApp.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
		assertEquals("https://game.example/share", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
		assertEquals("Catch", sent.message.title);
		shareAnswered();

		unity.WXSetScene(SendMessageToWX.Req.WXSceneSession);
		unity.WXSendReqText("hello");
		sent = (SendMessageToWX.Req) WeChatApp.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
		assertEquals("hello", ((WXTextObject) sent.message.mediaObject).text);
		shareAnswered();
	}

	/**
	 * The next started activity carries WeChat's answer to the share; messages are cleared first
	 * so heard sees only what this answer produced.
	 */
	private void shareAnswered() {
		UnityPlayer.messages.clear();
		Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
		assertEquals("分享成功", heard("WXShareSuccess"));
	}

	@Test
	public void purchaseMakesAnOrderAndPays() throws Exception {
		initPlatform();
		loginGuest();
		// Package 99 is not one the game sells, so no order is made and no pay intent is recorded.
		unity.GetOrderIDAndPay("{\"package\":\"99\",\"price\":6,\"goodName\":\"none\"}");
		settle();
		assertNull("an unknown package is not paid", SDKCore.lastPayIntent);

		unity.GetOrderIDAndPay("{\"package\":\"1\",\"price\":6,\"goodName\":\"60000 coins\"}");
		// With SDKCore not paying, the pay still starts and records its intent, and the failure
		// toast shows; the order id from SDK_LAOYUE starts with "laoyue".
		await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		Intent pay = SDKCore.lastPayIntent;
		assertTrue(pay.getStringExtra("cp_order_id").startsWith("laoyue"));
		assertEquals("60000 coins", pay.getStringExtra("product_name"));
		assertEquals("6", pay.getStringExtra("order_amount"));

		SDKCore.setPaying(true);
		// SDKCore now reports a payment, so the success toast appears; the Alipay order for item 2
		// carries amount 30.
		unity.PurchaseByAliPay(2);
		await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(SDKCore.lastPayIntent.getStringExtra("cp_order_id").startsWith("alipay"));
		assertEquals("30", SDKCore.lastPayIntent.getStringExtra("order_amount"));
	}

	@Test
	public void phoneCheckCode() throws Exception {
		initPlatform();
		// The server records each code it sends; an empty phone number must produce no request,
		// checked after settle.
		unity.GetPhoneCheckCode("13800000000");
		await(() -> server.smsCodes.containsKey("13800000000"));
		assertTrue(server.smsCodes.get("13800000000").matches("\\d{6}"));

		unity.GetPhoneCheckCode("");
		settle();
		assertFalse(server.smsCodes.containsKey(""));
	}

	@Test
	public void avatarFromTheCameraIsSavedAndUploaded() throws Exception {
		// External storage must be mounted, or the avatar cannot be saved under UUGameAvatar.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		initPlatform();
		loginGuest();
		ShadowActivity screens = shadowOf(activity);
		unity.ChooseAvatarFromTakePhoto();
		Intent camera = screens.getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera returns no data; the game then starts a crop of temp.jpg, and the cropped
		// bitmap comes back in the "data" extra.
		screens.receiveResult(camera, Activity.RESULT_OK, null);

		Intent crop = screens.getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertTrue(crop.getData().getPath().endsWith("/temp.jpg"));
		Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(0xff3366cc);
		screens.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

		await(() -> heard("AvatarUploadSuccess") != null);
		File saved = new File(Environment.getExternalStorageDirectory(),
				"UUGameAvatar/a_" + Platform.getInstance().getUserInfo().getUserID() + ".png");
		// The MD5 the server names the upload by must equal the MD5 of the file saved for the
		// logged-in user.
		assertEquals(md5(Files.readAllBytes(saved.toPath())), heard("AvatarUploadSuccess"));
	}

	@Test
	public void avatarOfAnotherUserIsDownloaded() throws Exception {
		initPlatform();
		loginGuest();
		Bitmap avatar = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		avatar.eraseColor(0xffcc3333);
		unity.SaveBitmap(avatar);
		await(() -> heard("AvatarUploadSuccess") != null);
		String md5 = heard("AvatarUploadSuccess");

		// The MD5 of the user's own upload is fetched under another user id, 4242, so the file
		// name follows that id rather than the uploader's.
		String path = unity.ImagePathWithUserID(4242, md5);
		File file = new File(Environment.getExternalStorageDirectory(), "UUGameAvatar/a_4242.png");
		assertEquals(file.getPath(), path);
		await(file::exists);
		// The file may exist before all its bytes are written, so the wait lasts until its content
		// hashes to the uploaded MD5.
		await(() -> file.length() > 0 && md5.equals(md5(read(file))));
	}

	@Test
	public void webPagesOpenInAViewIntent() {
		unity.ShowLandscapeWebview("https://game.example/land");
		Intent landscape = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, landscape.getAction());
		assertEquals("https://game.example/land", landscape.getDataString());
		unity.ShowPortraitWebview("https://game.example/port");
		assertEquals("https://game.example/port", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void exitRunsOnTheUiThread() throws Exception {
		// Called from a non-main thread, the exit message is only sent once the main looper runs
		// the posted work, so nothing has been heard right after join.
		Thread script = new Thread(() -> unity.ThirdExitGame());
		script.start();
		script.join();
		assertNull(heard("ThirdPlatformExit"));
		await(() -> heard("ThirdPlatformExit") != null);
	}

	@Test
	public void pauseAndResumeReachUmeng() {
		UMConfigure.setLogEnabled(true);
		ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// Cleared first so the comparison after pause sees only what this pause adds.
		List<String> paused = MobclickAgent.getAgent().e();
		if (paused != null)
			paused.clear();
		game.pause();
		String name = UnityPlayerActivity.class.getName();
		assertEquals(Collections.singletonList(name), MobclickAgent.getAgent().e());
		assertFalse(MobclickAgent.getAgent().d().contains(name));
		game.resume();
		assertTrue(MobclickAgent.getAgent().d().contains(name));
	}

	private String picture(String name) throws Exception {
		File file = new File(activity.getCacheDir(), name);
		// A 200 by 200 single-colour PNG in the cache folder, used as both thumbnail and image.
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff22aa44);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	private static byte[] read(File file) {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (java.io.IOException e) {
			// An unreadable file gives no bytes, so the await condition just fails and is retried.
			return new byte[0];
		}
	}

	static String md5(byte[] bytes) {
		try {
			// %032x pads with leading zeros, so the hash always has 32 hex digits, the same form
			// as the MD5 in the upload message.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new AssertionError(e);
		}
	}
}
