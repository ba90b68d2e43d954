package e.a.a.a;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/** Stand-in for the crash kit's starter: it only notes in the log that the kit is on. */
public class f_2 {
    public static void a(Context context, Crashlytics kit) {
        Log.i("Crashlytics", "started for " + context.getPackageName());
    }
}
