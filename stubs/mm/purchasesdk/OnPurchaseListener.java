/*
 * Stand-in for the SMS billing SDK's listener, which cannot be had here: the callbacks that
 * IAPListener overrides, with the same signatures.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(int code, HashMap arg1);
	void onInitFinish(int code);
	void onQueryFinish(int code, HashMap arg1);
	void onUnsubscribeFinish(int code);
}
