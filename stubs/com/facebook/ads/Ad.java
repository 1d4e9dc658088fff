// Stand-in for the ad network SDK, whose Maven Central build cannot run here; no ad network is reachable.
package com.facebook.ads;

/** An ad. Its load reports onError unless a test has set LoadAdConfig.fill. */
public interface Ad {
    /** A new config each call: its listener reaches the ad only when it is passed to loadAd. */
    default LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(this);
    }

    default void loadAd(LoadAdConfig config) {
        config.load();
    }

    /** The stand-in keeps nothing after a load, except InterstitialAd, which releases it here. */
    default void destroy() {
    }
}
