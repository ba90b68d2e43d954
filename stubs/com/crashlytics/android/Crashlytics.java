package com.crashlytics.android;

import android.util.Log;

/** Stand-in for the crash reporting kit: reports go to the log. */
public class Crashlytics {
    /**
     * Only logs; Crashlytics itself records a non-fatal report for upload.
     */
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "report", throwable);
    }
}
