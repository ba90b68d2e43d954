/*
 * Load listener that shows the InterstitialAds interstitial as soon as loading reports back,
 * whatever the loaded flag.
 */
package okhttp3.internal.secure.widget;

import okhttp3.internal.secure.ads.InterstitialAds;

public final class AdDismissCallback implements InterstitialAds.Listener {
    AdDismissCallback() {
    }

    @Override
    public void onLoaded(boolean loaded) {
        InterstitialAds.show();
    }
}
