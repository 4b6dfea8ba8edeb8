// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// loadAd makes one blank ad ready at once, and show uses it up and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private AdRequest ready;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored, unlike the SDK, where loadAd throws IllegalStateException if no ad unit ID was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Ready at once; the SDK loads asynchronously and reports to the listener.
        ready = request;
    }

    public boolean isLoaded() {
        return ready != null;
    }

    /** Returns the request behind the ready ad, or null when none is ready. */
    public AdRequest getRequest() {
        return ready;
    }

    /**
     * The SDK calls onAdClosed only after the user dismisses a full-screen ad, not within show.
     */
    public void show() {
        if (ready == null) {
            return;
        }
        ready = null;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
