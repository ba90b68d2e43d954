/*
 * Shares the loaded flag with FirestoreInfoListener. Whichever of the two runs first sets the flag
 * and calls checkReady, so checkReady runs only once.
 */
package okhttp3.internal.secure.widget;

/** Goes on without the info document unless it came first. */
final class FetchTimeoutTask implements Runnable {
    final SplashActivity activity;

    FetchTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loaded) return;
        activity.loaded = true;
        activity.checkReady();
    }
}
