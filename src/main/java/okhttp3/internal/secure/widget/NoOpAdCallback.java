/*
 * One shared InterstitialAds listener that ignores the load callback entirely.
 */
package okhttp3.internal.secure.widget;

import okhttp3.internal.secure.ads.InterstitialAds;

final class NoOpAdCallback implements InterstitialAds.Listener {
    public static final NoOpAdCallback INSTANCE = new NoOpAdCallback();

    @Override
    public final void onLoaded(boolean loaded) {
    }
}
