// Stand-in for the WeChat SDK's reply type (the WeChat app is played by openapi.WeChatApp).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
	public String transaction;

	public abstract int getType();
}
