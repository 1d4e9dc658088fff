// Stand-in for the ad network SDK, whose Maven Central build cannot run here; no ad network is reachable.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    public NativeBannerAd(Context context, String placementId) {
    }
}
