// Stand-in for the ad network SDK, which no registry here serves; no ad network is reachable.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
