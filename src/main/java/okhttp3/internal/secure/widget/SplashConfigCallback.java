/*
 * Ends one mirror step of the splash. On success, it saves the config and opens main. On failure,
 * it clears ConfigFetcher.mirror, so later requests go back to the configured backend, and then
 * moves to the next step after a delay.
 */
package okhttp3.internal.secure.widget;

import core.app.main.data.AppConfig;
import core.app.main.model.RemoteConfig;
import core.app.main.net.ConfigFetcher;

/** A mirror that serves the config is kept and main opens; a failing one is dropped. */
final class SplashConfigCallback implements ConfigFetcher.Callback {
    final SplashActivity activity;

    SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RemoteConfig result) {
        AppConfig.saveConfig(result);
        activity.proceedToMain();
    }

    @Override
    public void onError(String error) {
        ConfigFetcher.mirror = null;
        activity.delayedNext();
    }
}
