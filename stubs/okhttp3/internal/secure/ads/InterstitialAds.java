package okhttp3.internal.secure.ads;

import android.util.Log;

/**
 * Stand-in for the primary ad network's interstitial: no network and no ad; it logs what it is
 * asked and reports back that nothing loaded.
 */
public class InterstitialAds {
    public interface Listener {
        void onLoaded(boolean loaded);
    }

    public static void load(Listener listener) {
        Log.i("InterstitialAds", "load");
        // Always false, and called before load returns.
        listener.onLoaded(false);
    }

    public static void show() {
        Log.i("InterstitialAds", "show: no ad");
    }
}
