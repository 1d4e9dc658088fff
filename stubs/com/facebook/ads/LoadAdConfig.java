// Stand-in for the ad network SDK, whose Maven Central build cannot run here; no ad network is reachable.
package com.facebook.ads;

/** Carries the listener to its ad, through loadAd(config), and carries out the load. */
public class LoadAdConfig {
    /** Set only by a test's own call: loads then succeed. No app code, start or setting sets it. */
    public static boolean fill;

    private final Ad ad;
    AdListener listener;
    boolean loaded;

    LoadAdConfig(Ad ad) {
        this.ad = ad;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    void load() {
        loaded = fill;
        if (listener == null) {
            return;
        }
        if (fill) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, new AdError());
        }
    }
}
