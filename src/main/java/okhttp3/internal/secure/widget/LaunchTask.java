/*
 * Runnable that starts a connectivity check; through TaskCallback, a config fetch follows once the
 * check reports back. It keeps the main screen and a callback, which TaskCallback reaches through
 * its outer field.
 */
package okhttp3.internal.secure.widget;

import core.app.check.ConnectivityChecker;

final class LaunchTask implements Runnable {
    final MainActivity activity;
    final MainActivity.Callback callback;

    LaunchTask(MainActivity activity, MainActivity.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new ConnectivityChecker().check(new TaskCallback(this));
    }
}
