// Stand-in for the Unity engine's player view: the engine is a host program and is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;
	/** Every message sent to the Unity scripts, as {object, method, message}. */
	public static final List<String[]> messages = new ArrayList<String[]>();

	public UnityPlayer(Context context) {
		super(context);
		if (context instanceof Activity)
			currentActivity = (Activity) context;
	}

	public static void UnitySendMessage(String object, String method, String message) {
		System.out.println("UnitySendMessage " + object + "." + method + "(" + message + ")");
		synchronized (messages) {
			messages.add(new String[] { object, method, message });
		}
	}
}
