/*
 * One shared SecondaryInterstitial listener whose load callback does nothing, whatever the loaded
 * flag.
 */
package okhttp3.internal.secure.widget;

import com.squreup.lib.ads.SecondaryInterstitial;

final class NoOpInterstitialCallback implements SecondaryInterstitial.Listener {
    public static final NoOpInterstitialCallback INSTANCE = new NoOpInterstitialCallback();

    @Override
    public final void onLoaded(boolean loaded) {
    }
}
