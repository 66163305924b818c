/*
 * The tests call IAPListener's billing, query and unsubscribe callbacks directly with built result
 * maps. They check three outputs: results logged under GameActivity's tag, UMGameAgent calls
 * caught by the shadow, and text captured from System.out.
 */
package com.weltano.game.mm_lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The billing SDK's results, reported to IAPListener as the SDK would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUMGameAgent.class, instrumentedPackages = "com.umeng.analytics")
public class IAPListenerTest {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream out = System.out;
	private IAPListener listener;

	@Before
	public void start() {
		GameActivity activity = Robolectric.setupActivity(GameActivity.class);
		listener = new IAPListener(activity, new IAPHandler());
		ShadowUMGameAgent.calls.clear();
		// These are cleared after the activity is set up, so its own init logs and calls do not
		// count.
		ShadowLog.clear();
		// System.out is redirected so printed messages can be compared, and restore puts the
		// original stream back after each test.
		System.setOut(new PrintStream(printed));
	}

	@After
	public void restore() {
		System.setOut(out);
	}

	/**
	 * This builds a map from alternating key and value arguments, so details("Paycode", "301")
	 * gives {Paycode=301}; an odd count throws ArrayIndexOutOfBoundsException at the last key.
	 */
	private static HashMap<String, String> details(String... pairs) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	private static List<String> gameResults() {
		List<String> results = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameActivity")) {
			results.add(item.msg);
		}
		return results;
	}

	@Test
	public void paidOrderTellsGameAndRecordsPaymentByLastDigit() {
		// Each paycode is paid with code 102. The expected calls show the amount and item picked
		// by the last digit, for example 1 gives 1.0 and item 16, and 9 gives 0.0 and item 0.
		for (String paycode : new String[] { "301", "302", "303", "304", "309" }) {
			listener.onBillingFinish(102, details("Paycode", paycode));
		}
		assertEquals(Arrays.asList("pay result = 301", "pay result = 302", "pay result = 303",
				"pay result = 304", "pay result = 309"), gameResults());
		assertEquals(Arrays.asList("pay 1.0 16 1 0.0 5", "pay 3.0 101 1 0.0 5", "pay 5.0 102 1 0.0 5",
				"pay 10.0 103 1 0.0 5", "pay 0.0 0 1 0.0 5"), ShadowUMGameAgent.calls);
	}

	@Test
	public void emptyPaycodeReachesNeitherGameNorAnalytics() {
		// A blank paycode with a paid code is expected to give no result and no analytics call.
		listener.onBillingFinish(102, details("Paycode", " "));
		assertTrue(gameResults().isEmpty());
		assertTrue(ShadowUMGameAgent.calls.isEmpty());
	}

	@Test
	public void orderDetailsArePrintedAndGameToldZero() {
		listener.onBillingFinish(104, details("OrderId", "77", "Paycode", "301", "TradeID", "T9"));
		assertEquals(Arrays.asList("pay result = 0"), gameResults());
		assertEquals("订购结果：订购成功,OrderID ： 77,Paycode:301,tradeID:T9", printed.toString().trim());
	}

	@Test
	public void queryPrintsOwnedDetailsOrReason() {
		listener.onQueryFinish(101, details("LeftDay", "3", "OrderId", "77"));
		// A null map with a non-success code must still print its reason, so that branch cannot
		// read the map.
		listener.onQueryFinish(401, null);
		assertEquals("查询成功,该商品已购买,剩余时间 ： 3,OrderID ： 77" + System.lineSeparator()
				+ "查询结果：未付费，未发送短信", printed.toString().trim());
	}

	@Test
	public void unsubscribePrintsReason() {
		listener.onUnsubscribeFinish(999);
		assertEquals("退订结果：未知结果，代码 999", printed.toString().trim());
	}
}
