/*
 * Stand-in for the SMS billing SDK, which cannot be had here: it sends no SMS and answers every
 * order unpaid.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int ORDER_NOT_PAID = 401;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> details = new HashMap<String, String>();
		details.put("Paycode", paycode);
		listener.onBillingFinish(ORDER_NOT_PAID, details);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case 101:
			return "商品已购买";
		case 102:
		case 104:
			return "订购成功";
		case ORDER_NOT_PAID:
			return "未付费，未发送短信";
		default:
			return "未知结果，代码 " + code;
		}
	}
}
