// Stand-in for the WeChat SDK's request in which WeChat asks the app for a message (type 3).
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class GetMessageFromWX {
	public static final int TYPE = 3;

	private GetMessageFromWX() {}

	public static class Req extends BaseReq {
		public Req(Bundle bundle) {
			if (bundle != null)
				transaction = bundle.getString("transaction");
		}

		@Override
		public int getType() {
			return TYPE;
		}
	}
}
