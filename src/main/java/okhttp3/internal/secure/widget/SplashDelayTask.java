/*
 * Runnable form of the splash's config fetch, so the fetch can be posted after a delay on a
 * Handler.
 */
package okhttp3.internal.secure.widget;

final class SplashDelayTask implements Runnable {
    final SplashActivity activity;

    SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchConfig();
    }
}
