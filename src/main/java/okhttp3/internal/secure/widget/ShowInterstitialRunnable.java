/*
 * Shared runnable that shows the SecondaryInterstitial ad; InterstitialLoadedListener posts it
 * 5000 ms after the load callback.
 */
package okhttp3.internal.secure.widget;

import com.squreup.lib.ads.SecondaryInterstitial;

final class ShowInterstitialRunnable implements Runnable {
    public static final ShowInterstitialRunnable INSTANCE = new ShowInterstitialRunnable();

    @Override
    public final void run() {
        SecondaryInterstitial.show();
    }
}
