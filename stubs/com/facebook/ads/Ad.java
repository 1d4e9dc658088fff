// Stand-in for the ad network SDK, which no registry here serves; no ad network is reachable.
package com.facebook.ads;

/** An ad. Its load reports onError unless a test has set LoadAdConfig.fill. */
public interface Ad {
    LoadAdConfig buildLoadAdConfig();

    default void loadAd() {
        buildLoadAdConfig().load();
    }

    default void loadAd(LoadAdConfig config) {
        config.load();
    }
}
