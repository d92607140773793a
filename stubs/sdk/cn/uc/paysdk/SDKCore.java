// Stand-in for the UC pay SDK (a billing service, not rebuilt here). Every payment is left unpaid unless
// a test's own call to setPaying(true) has made the stand-in pay; a paid answer carries the order data
// that the real SDK reports, made from the pay Intent.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {
	private static boolean paying = false;
	/** The pay Intent of the last payment asked for. */
	public static Intent lastPayIntent;

	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
		lastPayIntent = intent;
		if (!paying) {
			listener.onErrorResponse(new SDKError("unpaid"));
			return;
		}
		JSONObject data = new JSONObject();
		data.put("CP_ORDER_ID", intent.getStringExtra("cp_order_id"));
		data.put("TRADE_ID", "UC" + System.nanoTime());
		data.put("PAY_MONEY", intent.getStringExtra("order_amount"));
		data.put("PAY_TYPE", "UCPAY");
		data.put("ORDER_STATUS", "S");
		data.put("ORDER_FINISH_TIME", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
		data.put("PRO_NAME", intent.getStringExtra("product_name"));
		listener.onSuccessful(0, new Response(Response.LISTENER_TYPE_PAY, data.toString()));
	}
}
