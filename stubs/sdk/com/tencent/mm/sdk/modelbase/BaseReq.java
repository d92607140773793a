// Stand-in for the WeChat SDK's request type (the WeChat app is played by openapi.WeChatApp).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
