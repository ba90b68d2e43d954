package com.squreup.lib.ads;

import android.util.Log;

/**
 * Stand-in for the secondary ad network's interstitial: no network and no ad; it logs what it is
 * asked and reports back that nothing loaded.
 */
public class SecondaryInterstitial {
    public interface Listener {
        void onLoaded(boolean loaded);
    }

    public static void load(Listener listener) {
        Log.i("SecondaryInterstitial", "load");
        // Always false, and called before load returns.
        listener.onLoaded(false);
    }

    public static void show() {
        Log.i("SecondaryInterstitial", "show: no ad");
    }
}
