// Stand-in for the ad network SDK, which no registry here serves; no ad network is reachable.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }
}
