/*
 * Connectivity-check callback created by LaunchTask. When the check reports back, it starts a
 * config fetch whose result goes to CheckedFetchCallback.
 */
package okhttp3.internal.secure.widget;

import core.app.check.ConnectivityChecker;
import core.app.main.net.ConfigFetcher;

final class TaskCallback implements ConnectivityChecker.Callback {
    final LaunchTask outer;

    TaskCallback(LaunchTask launchTask) {
        this.outer = launchTask;
    }

    @Override
    public final void onChecked() {
        ConfigFetcher.fetch(new CheckedFetchCallback(this));
    }
}
