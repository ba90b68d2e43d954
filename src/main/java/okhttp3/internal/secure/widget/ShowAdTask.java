/*
 * Shared runnable that shows the InterstitialAds interstitial; AdLoadedListener posts it with a
 * 5000 ms delay.
 */
package okhttp3.internal.secure.widget;

import okhttp3.internal.secure.ads.InterstitialAds;

final class ShowAdTask implements Runnable {
    public static final ShowAdTask INSTANCE = new ShowAdTask();

    @Override
    public final void run() {
        InterstitialAds.show();
    }
}
