/*
 * Formats a fixed number of seconds for the timer view.
 */
package core.app.main.util;

import java.util.Locale;

/** Elapsed seconds as h:mm:ss. */
public class TimeFormatter {
    private final long seconds;

    public TimeFormatter(long seconds) {
        this.seconds = seconds;
    }

    public String format() {
        // Example: 3725 seconds gives 1:02:05. Hours don't wrap, so 90000 seconds gives 25:00:00.
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
