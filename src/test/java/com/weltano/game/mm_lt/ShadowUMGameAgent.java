/*
 * Under Robolectric, the listed static UMGameAgent methods are replaced, so each call adds one
 * formatted line to a list the tests compare.
 */
package com.weltano.game.mm_lt;

import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the analytics calls that the game makes. */
@Implements(UMGameAgent.class)
public class ShadowUMGameAgent {

	/**
	 * The list is static and shared, so each test clears it in setup. Doubles print with a
	 * decimal, so a price of 40 shows as 40.0.
	 */
	static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void pay(double money, String item, int number, double price, int source) {
		calls.add("pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	@Implementation
	protected static void setPlayerLevel(int level) {
		calls.add("level " + level);
	}

	@Implementation
	protected static void startLevel(String name) {
		calls.add("startLevel " + name);
	}

	@Implementation
	protected static void buy(String item, int number, double price) {
		calls.add("buy " + item + " " + number + " " + price);
	}

	@Implementation
	protected static void use(String item, int number, double price) {
		calls.add("use " + item + " " + number + " " + price);
	}
}
