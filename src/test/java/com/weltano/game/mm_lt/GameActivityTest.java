/*
 * Robolectric tests launch the app's launcher activity and follow billing and analytics through
 * GameActivity, while ShadowUMGameAgent captures the analytics calls. Billing init is checked by
 * its log line, and an order by its dialog and the result the activity logs.
 */
package com.weltano.game.mm_lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUMGameAgent.class, instrumentedPackages = "com.umeng.analytics")
public class GameActivityTest {

	private GameActivity activity;

	@Before
	public void start() throws Exception {
		// The call list is static, so it is cleared here to keep earlier tests' calls out.
		ShadowUMGameAgent.calls.clear();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launch intent, so this also checks that GameActivity is the
		// launcher, since the cast fails otherwise.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		activity = (GameActivity) Robolectric.buildActivity(main, launch).setup().get();
	}

	@Test
	public void launcherStartsGameAndInitialisesBilling() {
		assertTrue(ShadowLog.getLogsForTag("IAPListener").stream()
				.anyMatch(log -> log.msg.equals("Init finish, status code = 100")));
	}

	@Test
	public void payShowsDialogAndEndsUnpaid() {
		activity.pay("30000000000001");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		// Purchase.order answers at once with the unpaid code, so by now the dialog is expected to
		// be closed and the game told 0.
		assertFalse(dialog.isShowing());
		assertEquals("pay result = 0", ShadowLog.getLogsForTag("GameActivity").get(0).msg);
		assertTrue(ShadowUMGameAgent.calls.isEmpty());
	}

	@Test
	public void levelBuyAndUseReachAnalytics() {
		activity.OnLevel(3, "forest");
		activity.buy(7, 2, 40);
		activity.use(8, 1, 15);
		assertEquals(Arrays.asList("level 3", "startLevel forest", "buy 7 2 40.0", "use 8 1 15.0"),
				ShadowUMGameAgent.calls);
	}
}
