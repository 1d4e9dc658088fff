// Stand-in for the ad network SDK, whose Maven Central build cannot run here; no ad network is reachable.
package com.facebook.ads;

public class AdError {
}
