/*
 * Drives UnitedPlatform through Robolectric's shadow of the test activity, answering each screen
 * it starts by hand and reading what reaches Unity through UnityPlayer.messages. The tests cover
 * the avatar pick-then-crop chain, an avatar upload made while a file named UUGameAvatar already
 * exists, and how a WeChat share reply is handled by its errCode.
 */
package com.uu818.happy.lkpy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** The branches of UnitedPlatform that the photo and WeChat jobs rest on. */
public class UnitedPlatformRulesTest extends GameTest {

	@Test
	public void anAlbumPictureIsCroppedAndACancelledScreenEndsTheChoice() {
		ShadowActivity screens = shadowOf(activity);
		unity.ChooseAvatarFromPhotoAlbum();
		Intent album = screens.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/12");
		screens.receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = screens.getNextStartedActivity();
		assertEquals(picked, crop.getData());
		assertTrue(crop.getBooleanExtra("return-data", false));

		// getNextStartedActivity removes the Intent it returns. If the cancelled crop started a
		// screen, the next call would cancel that screen instead of the camera, and the camera
		// Intent would be left for the final assertNull to fail on.
		screens.receiveResult(crop, Activity.RESULT_CANCELED, null);
		unity.ChooseAvatarFromTakePhoto();
		screens.receiveResult(screens.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(screens.getNextStartedActivity());
	}

	@Test
	public void aCroppedPictureThatCannotBeSavedIsNotUploaded() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		initPlatform();
		loginGuest();
		// createNewFile returns false when the name already exists, so this assert also proves the
		// test begins with no earlier UUGameAvatar left over.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "UUGameAvatar").createNewFile());
		ShadowActivity screens = shadowOf(activity);
		unity.ChooseAvatarFromTakePhoto();
		// The camera's OK result comes with no data Intent. The screen started after it is
		// answered with a 300x300 bitmap in the data extra.
		screens.receiveResult(screens.getNextStartedActivity(), Activity.RESULT_OK, null);
		Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		screens.receiveResult(screens.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		settle();
		assertNull(heard("AvatarUploadSuccess"));
	}

	@Test
	public void aWeChatReplyWithAnErrorIsNotASuccess() {
		SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
		// An errCode of -2 must send nothing to Unity. The isEmpty check holds only if no message
		// was recorded earlier in this test.
		cancelled.errCode = -2;
		unity.WXSendResult(cancelled);
		assertTrue(UnityPlayer.messages.isEmpty());
		SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
		shared.errCode = BaseResp.ErrCode.ERR_OK;
		unity.WXSendResult(shared);
		assertEquals("分享成功", heard("WXShareSuccess"));
	}
}
