/*
 * Finishes a config reload started from the main screen. The activity and the ready callback are
 * reached through two outer links: TaskCallback and the object that holds it.
 */
package okhttp3.internal.secure.widget;

import core.app.main.data.AppConfig;
import core.app.main.model.RemoteConfig;
import core.app.main.net.ConfigFetcher;

/** Keeps a fetched config, then hands on to MainActivity.Callback; a failed fetch goes on as well. */
final class CheckedFetchCallback implements ConfigFetcher.Callback {
    final TaskCallback outer;

    CheckedFetchCallback(TaskCallback taskCallback) {
        this.outer = taskCallback;
    }

    @Override
    public void onSuccess(RemoteConfig result) {
        AppConfig.saveConfig(result);
        goOn();
    }

    @Override
    public void onError(String error) {
        goOn();
    }

    private void goOn() {
        MainActivity activity = outer.outer.activity;
        // A null activityContext is taken to mean the screen is gone; in that case nothing runs,
        // so no dialog or view is touched after the screen has closed.
        if (activity.activityContext != null) {
            activity.dismissProgress();
            outer.outer.callback.onReady();
        }
    }
}
