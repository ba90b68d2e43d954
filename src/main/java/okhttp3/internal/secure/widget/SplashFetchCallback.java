/*
 * Handles the splash's first config fetch. A success is saved, and both outcomes call loadFirst,
 * so the splash goes on whether or not the backend answered.
 */
package okhttp3.internal.secure.widget;

import core.app.main.data.AppConfig;
import core.app.main.model.RemoteConfig;
import core.app.main.net.ConfigFetcher;

final class SplashFetchCallback implements ConfigFetcher.Callback {
    final SplashActivity activity;

    SplashFetchCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RemoteConfig result) {
        AppConfig.saveConfig(result);
        activity.loadFirst();
    }

    @Override
    public void onError(String error) {
        activity.loadFirst();
    }
}
