/*
 * Moves the splash screen on to one entry of its url list: it stores the step as the activity's
 * index and points ConfigFetcher's static mirror at that url before calling prepareData, so both
 * are set when it runs.
 */
package okhttp3.internal.secure.widget;

import core.app.main.net.ConfigFetcher;

/** One url step: fetches the config from the backend mirror at that url. */
final class SplashStepTask implements Runnable {
    final SplashActivity activity;
    final int step;

    SplashStepTask(SplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        activity.index = step;
        ConfigFetcher.mirror = activity.urls.get(step);
        activity.prepareData();
    }
}
