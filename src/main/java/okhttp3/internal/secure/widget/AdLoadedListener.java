package okhttp3.internal.secure.widget;

import android.os.Handler;

import core.app.main.util.DialogUtils;

import okhttp3.internal.secure.ads.InterstitialAds;

public final class AdLoadedListener implements InterstitialAds.Listener {
    final MainActivity activity;

    AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * While main is alive a prompt appears at once; the interstitial 5000 ms later, whatever the loaded flag.
     */
    @Override
    public void onLoaded(boolean loaded) {
        new Handler().postDelayed(ShowAdTask.INSTANCE, 5000);
        if (this.activity.activityContext != null) DialogUtils.showPrompt(this.activity.activityContext, NoOpCallbackF.INSTANCE);
    }
}
