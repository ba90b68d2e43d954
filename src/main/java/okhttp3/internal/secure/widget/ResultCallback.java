/*
 * Receives the ConfigFetcher result started by FetchRunnable and hands it back to the main screen.
 * Both paths do nothing once the screen is destroyed. Otherwise they close the loading dialog and
 * call onConfigFetched, and the success path saves the new config first.
 */
package okhttp3.internal.secure.widget;

import core.app.main.data.AppConfig;
import core.app.main.model.RemoteConfig;
import core.app.main.net.ConfigFetcher;

public final class ResultCallback implements ConfigFetcher.Callback {
    final FetchRunnable wrapper;

    ResultCallback(FetchRunnable fetchRunnable) {
        this.wrapper = fetchRunnable;
    }

    @Override
    public void onSuccess(RemoteConfig result) {
        MainActivity activity = this.wrapper.activity;
        // A null context means onDestroy already ran, so the result is dropped and not even saved.
        if (activity.activityContext != null) {
            activity.dismissProgress();
            AppConfig.saveConfig(result);
            MainActivity.onConfigFetched(this.wrapper.activity);
        }
    }

    /**
     * On error the stored config is left as it was, and the screen goes on the same way as after
     * success.
     */
    @Override
    public void onError(String error) {
        MainActivity activity = this.wrapper.activity;
        if (activity.activityContext != null) {
            activity.dismissProgress();
            MainActivity.onConfigFetched(this.wrapper.activity);
        }

    }
}
