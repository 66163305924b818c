/*
 * Handles purchase SDK callbacks by forwarding billing outcomes to the GameActivity through
 * onResult and sending matched payments to analytics. It also prints a result text and dismisses
 * the progress dialog held by the GameXun_Init singleton once billing, query or unsubscribe
 * finishes. The download and apply hooks do nothing.
 */
package com.weltano.game.mm_lt;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener{

	private GameActivity context;
	private IAPHandler iapHandler;
	private final String TAG = "IAPListener";

	public IAPListener(Context context, IAPHandler iapHandler) {
		super();
		// The cast fails with ClassCastException unless the caller passes a GameActivity.
		this.context = (GameActivity) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// The paycode reaches the activity and analytics only for code 102 with a non-blank
		// Paycode. Code 102 with a blank one reports nothing, and any other code reports "0".
		if (code == 102) {
			
			String paycode = (String) arg1.get("Paycode");
			if (null != paycode && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
				int paymentAmount  = 0;
				int itemAmount   =0;
				// the last digit of the paycode selects the product
				String subS=paycode.substring(paycode.length()-1,paycode.length());
				// For example, paycode "…3" gives subS "3", so amount 5 and item 102. Digits
				// outside 1–4 leave both at 0 but still report. A non-digit last character makes
				// Integer.valueOf throw NumberFormatException.
				switch (Integer.valueOf(subS)) {
				case 1:
					paymentAmount  = 1;
					itemAmount   =16;
					break;
				case 2:
					paymentAmount  = 3;
					itemAmount   =101;
					break;
				case 3:
					paymentAmount  = 5;
					itemAmount   =102;
					break;
				case 4:
					paymentAmount  = 10;
					itemAmount   =103;
					break;
				default:
					break;
				}
				context.onResult(paycode);
				// paymentAmount - 支付金额，itemAmount - 购买物品编号
				UMGameAgent.pay(paymentAmount, String.valueOf(itemAmount), 1, 0, 5);
				
			}
		}else{
			context.onResult("0");
		}

		
		
		// Only code 104 keeps the built text and appends each optional field that is present and
		// non-blank. Every other code, 102 included, replaces the text with the SDK's reason for
		// that code.
		if (code == 104) {
			if (arg1 != null) {
				String lefday = (String) arg1.get("LeftDay");
				if (null != lefday && lefday.trim().length() != 0) {
					result = result + ",剩余时间 ： " + lefday;
				}
				String ordercode = (String) arg1
						.get("OrderId");
				if (null != ordercode && ordercode.trim().length() != 0) {
					result = result + ",OrderID ： " + ordercode;
				}
				String paycode = (String) arg1.get("Paycode");
				if (null != paycode && paycode.trim().length() != 0) {
					result = result + ",Paycode:" + paycode;
				}
				String tradeid = (String) arg1.get("TradeID");
				if (null != tradeid && tradeid.trim().length() != 0) {
					result = result + ",tradeID:" + tradeid;
				}
				String ORDERTYPE=(String) arg1.get("OrderType");
				if (null != ORDERTYPE && ORDERTYPE.trim().length() != 0) {
					result = result + ",ORDERTYPE:" + ORDERTYPE;
				}
			}
		} else {
			result = "订购结果：" + Purchase.getReason(code);
		}
		// Runs whatever the code was, so the dialog closes on failures too.
		GameXun_Init.getInstance().dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);
		Log.d("初始化结果：", result);
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// For code 101, appends LeftDay, OrderId and Paycode when they are present and non-blank.
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			String lefday = (String) arg1.get("LeftDay");
			if (lefday != null && lefday.trim().length() != 0) {
				result = result + ",剩余时间 ： " + lefday;
			}
			String ordercode = (String) arg1.get("OrderId");
			if (null != ordercode && ordercode.trim().length() != 0) {
				result = result + ",OrderID ： " + ordercode;
			}
			String paycode = (String) arg1.get("Paycode");
			if (null != paycode && paycode.trim().length() != 0) {
				result = result + ",Paycode:" + paycode;
			}
		}
		System.out.println(result);

		GameXun_Init.getInstance().dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		// Prints the reason text and closes the progress dialog.
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		GameXun_Init.getInstance().dismissProgressDialog();
	}
}
