/*
 * Listener passed to InterstitialAds.load by the more-apps screen; on the load callback it calls
 * show at once, whatever the loaded flag.
 */
package okhttp3.internal.secure.ui;

import okhttp3.internal.secure.ads.InterstitialAds;

class MoreAppAdListener implements InterstitialAds.Listener {
    final MoreAppActivity activity;

    MoreAppAdListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(boolean loaded) {
        InterstitialAds.show();
    }
}
