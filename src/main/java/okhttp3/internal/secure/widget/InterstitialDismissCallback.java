/*
 * Load listener that shows the SecondaryInterstitial ad as soon as loading reports back, whatever
 * the loaded flag.
 */
package okhttp3.internal.secure.widget;

import com.squreup.lib.ads.SecondaryInterstitial;

public final class InterstitialDismissCallback implements SecondaryInterstitial.Listener {
    InterstitialDismissCallback() {
    }

    @Override
    public void onLoaded(boolean loaded) {
        SecondaryInterstitial.show();
    }
}
