/*
 * Shows the Unity player as the activity's content and passes the activity and its lifecycle
 * events to the UnitedPlatform singleton: creation, resume, pause and activity results.
 */
package com.uu818.happy.lkpy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.brironor.common.UnitedPlatform;

import com.unity3d.player.UnityPlayer;

/**
 * The game's start: shows the Unity player and hands this activity to UnitedPlatform.
 */
public class UnityPlayerNativeActivity extends Activity
{
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// SetActivity runs before Init, after the player view has been set as the content.
		UnitedPlatform.getInstance().SetActivity(this);
		UnitedPlatform.getInstance().Init(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		UnitedPlatform.getInstance().OnResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		UnitedPlatform.getInstance().OnPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results of the activities this one started, such as the camera and crop steps, reach
		// UnitedPlatform here.
		UnitedPlatform.getInstance().OnPhotoResult(requestCode, resultCode, data);
	}
}
