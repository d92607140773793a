/*
 * WeChat SDK callback activity that hands its launch intent and itself to the shared
 * UnitedPlatform instance when created. Any response it later receives is passed to that same
 * instance, and then the activity closes.
 */
package com.uu818.happy.lkpy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.brironor.common.UnitedPlatform;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
	/**
	 * Set in onCreate, so onResp depends on onCreate having run first.
	 */
	private UnitedPlatform mUnitedPlat = null;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mUnitedPlat = UnitedPlatform.getInstance();
        
        mUnitedPlat.SetWXIntent(getIntent(), this);
    }
    private void InitIntent(Intent tIntent)
    {
    }
	@Override
	public void onReq(BaseReq req) 
	{
		switch (req.getType()) 
		{
			default:
				break;
		}
	}
	@Override
	public void onResp(BaseResp resp) 
	{
		mUnitedPlat.WXSendResult(resp);			
		// Closes right after forwarding, so the activity never stays on screen.
		finish();
	}
}
