/*
 * Debounces taps: isFastClick reports whether less than 800 ms has passed since the previous call,
 * and every call restarts the clock.
 */
package core.app.main.util;

import android.os.SystemClock;

public class ClickUtils {
    static final long MIN_INTERVAL = 800;
    /**
     * Starting at minus the interval means the first call never counts as fast: at uptime 0 the
     * gap is exactly 800, which is not below 800.
     */
    private static long lastClick = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
