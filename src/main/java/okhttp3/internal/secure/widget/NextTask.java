/*
 * Advances the splash through its url list, with index as the current step. The next step runs
 * only while an entry exists and is non-empty, so an empty entry ends the list early.
 */
package okhttp3.internal.secure.widget;

import android.text.TextUtils;

/** The next url step, or main on the stored config when none is left. */
final class NextTask implements Runnable {
    final SplashActivity activity;

    NextTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int next = activity.index + 1;
        // Example: with index 0 and two urls, step 1 is scheduled; with index 1, next is 2, which
        // is past the end, so main opens.
        if (next < activity.urls.size() && !TextUtils.isEmpty(activity.urls.get(next))) {
            activity.scheduleStep(next);
        } else {
            activity.proceedToMain();
        }
    }
}
