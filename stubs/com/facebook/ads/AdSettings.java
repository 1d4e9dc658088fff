// Stand-in for the ad network SDK, whose Maven Central build cannot run here; no ad network is reachable.
package com.facebook.ads;

public class AdSettings {
    /** Test devices change nothing here: only a test's own LoadAdConfig.fill makes loads succeed. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
