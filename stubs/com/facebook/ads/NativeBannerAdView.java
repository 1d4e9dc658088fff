// Stand-in for the ad network SDK, whose Maven Central build cannot run here; no ad network is reachable.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    /** The stand-in's rendered ad is a plain View. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new View(context);
    }
}
