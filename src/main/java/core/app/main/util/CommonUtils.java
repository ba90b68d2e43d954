/*
 * Process-wide offline flag, which starts false, is set by ConnectivityChecker and read by
 * callers; also checks emails against the platform's email address pattern.
 */
package core.app.main.util;

import android.util.Patterns;

public class CommonUtils {
    private static boolean offlineMode;

    public static boolean isOfflineMode() {
        return offlineMode;
    }

    public static void setOfflineMode(boolean offline) {
        offlineMode = offline;
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
