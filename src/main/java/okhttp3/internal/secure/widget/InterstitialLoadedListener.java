/*
 * Secondary-network load listener for the main screen. It schedules the interstitial for 5000 ms
 * later and, while the screen is alive, shows a prompt at once, whatever the loaded flag.
 */
package okhttp3.internal.secure.widget;

import android.os.Handler;

import com.squreup.lib.ads.SecondaryInterstitial;

import core.app.main.util.DialogUtils;

public final class InterstitialLoadedListener implements SecondaryInterstitial.Listener {
    final MainActivity activity;

    InterstitialLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(boolean loaded) {
        // The delayed show is queued even when the prompt is skipped because the screen is gone.
        new Handler().postDelayed(ShowInterstitialRunnable.INSTANCE, 5000);
        if (this.activity.activityContext != null) DialogUtils.showPrompt(this.activity.activityContext, NoOpCallbackI.INSTANCE);
    }
}
