/*
 * A plain Handler with no overrides, given to IAPListener when it is built.
 */
package com.weltano.game.mm_lt;

import android.os.Handler;

public class IAPHandler extends Handler {
}
