/*
 * Shared runnable that shows the interstitial of whichever ad network AppConfig names: 0 for
 * InterstitialAds, 1 for SecondaryInterstitial, none otherwise.
 */
package okhttp3.internal.secure.widget;

import com.squreup.lib.ads.SecondaryInterstitial;

import core.app.main.data.AppConfig;

import okhttp3.internal.secure.ads.InterstitialAds;

final class ShowInterstitialTask implements Runnable {
    public static final ShowInterstitialTask INSTANCE = new ShowInterstitialTask();

    @Override
    public final void run() {
        // The setting is read when the task runs, not when it is posted.
        if (AppConfig.getAdNetwork() == 0) {
            InterstitialAds.show();
        } else if (AppConfig.getAdNetwork() == 1) {
            SecondaryInterstitial.show();
        }
    }
}
