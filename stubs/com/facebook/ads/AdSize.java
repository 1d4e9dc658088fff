// Stand-in for the ad network SDK, which no registry here serves; no ad network is reachable.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
