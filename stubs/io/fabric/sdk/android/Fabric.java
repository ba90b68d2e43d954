package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/** Stand-in for the crash kit's starter: it only notes in the log that the kit is on. */
public class Fabric {
    /**
     * Ignores the kit and starts nothing; Fabric.with would initialise it.
     */
    public static void with(Context context, Crashlytics kit) {
        Log.i("Crashlytics", "started for " + context.getPackageName());
    }
}
