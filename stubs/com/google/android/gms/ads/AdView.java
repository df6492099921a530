// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * A pale box of the ad's size that takes its own taps, as an ad does; loadAd reports it loaded
 * later on the main looper.
 */
public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 224, 178));
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width == AdSize.FULL_WIDTH
                ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(adSize.width * density);
        setMeasuredDimension(width, Math.round(adSize.height * density));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "load " + adUnitId);
        // Every load succeeds here, posted to the main looper; the SDK's loads can fail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
        Log.i("Ads", "pause " + adUnitId);
    }

    public void resume() {
        Log.i("Ads", "resume " + adUnitId);
    }

    /** A destroyed ad reports no pending load. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Log.i("Ads", "destroy " + adUnitId);
    }
}
