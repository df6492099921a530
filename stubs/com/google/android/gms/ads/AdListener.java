// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it fetches no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only two callbacks here; the SDK's class also reports failed loads and opens.
     */
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
