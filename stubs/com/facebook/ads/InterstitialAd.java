// Stand-in for the ad network SDK, which no registry here serves; no ad network is reachable.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final LoadAdConfig config = new LoadAdConfig(this);

    public InterstitialAd(Context context, String placementId) {
    }

    @Override
    public LoadAdConfig buildLoadAdConfig() {
        return config;
    }

    public boolean isAdLoaded() {
        return config.loaded;
    }

    /** The stand-in ad closes as soon as it is displayed, and is then no longer loaded. */
    public void show() {
        InterstitialAdListener listener = (InterstitialAdListener) config.listener;
        config.loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
