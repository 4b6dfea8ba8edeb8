// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// a banner that keeps the request it was given and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View, while the SDK's banner is a ViewGroup.
 */
public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request, where the SDK fetches and shows an ad; getRequest, absent from the
     * SDK, exposes it.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
