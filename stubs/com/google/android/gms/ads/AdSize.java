package com.google.android.gms.ads;

/** Stand-in for the ad SDK's banner sizes. */
public class AdSize {
    /**
     * Holds no width or height, unlike the SDK's 320x100 LARGE_BANNER.
     */
    public static final AdSize LARGE_BANNER = new AdSize();
}
