/*
 * Hosts the game: on creation it sets up billing and analytics through the GameXun_Init singleton,
 * hands pay codes to it, logs the result it gets back in onResult, and reports levels, purchases
 * and item use straight to UMGameAgent.
 */
package com.weltano.game.mm_lt;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

/**
 * The game's activity: the engine is not part of this project, so pay results are logged here.
 */
public class GameActivity extends Activity implements GameXun_SMS_SDK
{
	private final String TAG = "GameActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run after super.onCreate and before any pay, because it gives the singleton
		// the activity that pay needs for its dialog.
		GameXun_Init.getInstance().init(this);
	}

	@Override
	public void onResult(String code) {
		Log.d(TAG, "pay result = " + code);
	}

	@Override
	public void OnLevel(int level, String name) {
		UMGameAgent.setPlayerLevel(level);
		UMGameAgent.startLevel(name);
	}

	@Override
	public void pay(String code) {
		GameXun_Init.getInstance().pay(code);
	}

	@Override
	public void buy(int itemId, int itemCount, int coinCount) {
		UMGameAgent.buy(String.valueOf(itemId), itemCount, coinCount);
	}

	@Override
	public void use(int itemId, int itemCount, int coinCount) {
		UMGameAgent.use(String.valueOf(itemId), itemCount, coinCount);
	}
}
