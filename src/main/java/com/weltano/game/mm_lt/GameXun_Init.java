/*
 * Keeps one shared instance that links the billing SDK and analytics to the activity, then places
 * orders while a progress dialog is up. init must come before pay, which uses the stored activity
 * and listener, and dismissProgressDialog closes what pay opened.
 */
package com.weltano.game.mm_lt;

import android.app.ProgressDialog;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import mm.purchasesdk.Purchase;

/**
 * Sets up billing and analytics for the game, and orders with a progress dialog shown.
 */
public class GameXun_Init {

	private static GameXun_Init instance;
	private final String TAG = "GameXun_Init";
	private GameActivity activity;
	private IAPListener listener;
	private ProgressDialog progressDialog;

	public static GameXun_Init getInstance() {
		if (instance == null) {
			instance = new GameXun_Init();
		}
		return instance;
	}

	public void init(GameActivity activity) {
		this.activity = activity;
		listener = new IAPListener(activity, new IAPHandler());
		Purchase.getInstance().init(activity, listener);
		UMGameAgent.init(activity);
	}

	public void pay(String code) {
		Log.d(TAG, "order, paycode = " + code);
		// The dialog is shown before ordering, and each pay replaces the field, so only the latest
		// dialog can be dismissed.
		progressDialog = ProgressDialog.show(activity, null, "正在订购，请稍候...");
		Purchase.getInstance().order(activity, code, listener);
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
