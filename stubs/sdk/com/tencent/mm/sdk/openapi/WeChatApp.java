// Stand-in that plays the WeChat app (a sign-in and share service, not rebuilt here). It answers each
// request as WeChat does: it starts the app's <package>.wxapi.WXEntryActivity with an Intent carrying
// the reply (a sign-in gets a fresh auth code), and handleIntent turns that Intent back into the reply.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WeChatApp implements IWXAPI {
	/** What WeChat was last sent, and the app id that was registered. */
	public static BaseReq lastRequest;
	public static String registeredAppId;
	private final Context context;

	WeChatApp(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		registeredAppId = appId;
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		lastRequest = req;
		String pkg = context.getPackageName();
		Intent reply = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
		reply.putExtra("type", req.getType());
		reply.putExtra("errCode", BaseResp.ErrCode.ERR_OK);
		reply.putExtra("transaction", req.transaction);
		if (req instanceof SendAuth.Req)
			reply.putExtra("code", UUID.randomUUID().toString().replace("-", ""));
		context.startActivity(reply);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		BaseResp resp;
		switch (intent.getIntExtra("type", 0)) {
		case SendAuth.TYPE:
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = intent.getStringExtra("code");
			resp = auth;
			break;
		case SendMessageToWX.TYPE:
			resp = new SendMessageToWX.Resp();
			break;
		default:
			return false;
		}
		resp.errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_OK);
		resp.transaction = intent.getStringExtra("transaction");
		handler.onResp(resp);
		return true;
	}
}
