/*
 * Listener passed to SecondaryInterstitial.load by the more-apps screen; on the load callback it
 * calls show at once, whatever the loaded flag.
 */
package okhttp3.internal.secure.ui;

import com.squreup.lib.ads.SecondaryInterstitial;

class MoreAppInterstitialListener implements SecondaryInterstitial.Listener {
    final MoreAppActivity activity;

    MoreAppInterstitialListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(boolean loaded) {
        SecondaryInterstitial.show();
    }
}
