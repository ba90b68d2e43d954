/*
 * Runnable that moves the splash screen on to main, so this step can be posted or delayed on a
 * Handler.
 */
package okhttp3.internal.secure.widget;

final class ContinueTask implements Runnable {
    final SplashActivity activity;

    ContinueTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.proceedToMain();
    }
}
