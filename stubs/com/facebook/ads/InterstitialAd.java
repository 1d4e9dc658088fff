// Stand-in for the ad network SDK, whose Maven Central build cannot run here; no ad network is reachable.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private LoadAdConfig config = new LoadAdConfig(this);

    public InterstitialAd(Context context, String placementId) {
    }

    @Override
    public void loadAd(LoadAdConfig config) {
        this.config = config;
        config.load();
    }

    @Override
    public void destroy() {
        config = new LoadAdConfig(this);
    }

    public boolean isAdLoaded() {
        return config.loaded;
    }

    /** The stand-in ad closes as soon as it is displayed, and is then no longer loaded. */
    public void show() {
        InterstitialAdListener listener = (InterstitialAdListener) config.listener;
        config.loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
