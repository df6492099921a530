/*
 * Start screen that shows a medium-rectangle banner in banner_view and opens AssetListActivity
 * from btn_start. It keeps its own interstitial in intersAd, starting a load on creation and
 * showing or reloading it through showIntersAd after each start tap; unlike the list screen, a
 * back press shows no ad. The banner is paused, resumed and destroyed along with the activity.
 */
package com.pelrarix.narusi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private InterstitialAd intersAd;
    /**
     * Non-null here because onCreate passes a size, so the lifecycle hooks below act on it.
     */
    private AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utama);

        // This only starts loading, so the first interstitial can appear at the first start tap.
        showIntersAd();
        bannerAd = showBannerAd(AdSize.MEDIUM_RECTANGLE, findViewById(R.id.banner_view));
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AssetListActivity.class);
                startActivity(intent);
                // AssetListActivity runs its own showIntersAd with a separate InterstitialAd, so
                // both screens keep independent request cycles.
                showIntersAd();
            }
        });
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * memunculkan banner ads pada view yang sudah disediakan
     * @param adSize resize banner ads (nullable)
     * @param view tampilkan banner ads pada view saat ads loaded (nullable)
     * @return banner ads
     */
    private AdView showBannerAd(AdSize adSize, View view) {
        // A null size returns null with no request; otherwise the banner is returned at once and,
        // once loaded, replaces the children of view, which must be a ViewGroup.
        AdView adView = null;
        if (adSize != null) {
            adView = new AdView(this);
            adView.setAdSize(adSize);
            adView.setAdUnitId(getString(R.string.ban));
            adView.loadAd(new AdRequest.Builder().build());

            final AdView finalAdView = adView;
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    if (view != null) {
                        ((ViewGroup) view).removeAllViews();
                        ((ViewGroup) view).addView(finalAdView);
                    }
                }
            });
        }
        return adView;
    }

    /**
     * shohwInter akan dimuat dan di tampilkan secara berulang.
     * ketika shohwInter close, shohwInter lain akan dimuat
     */
    private void showIntersAd() {
        // Shows the held ad while it is loading or loaded, or else creates and loads a new one;
        // one call never does both.
        if (intersAd != null && (intersAd.isLoading() || intersAd.isLoaded())) {
            intersAd.show();
        }
        else {
            // bila sudah ditampilkan makan ads baru akan dimuat
            intersAd = new InterstitialAd(MainActivity.this);
            intersAd.setAdUnitId(getString(R.string.inter));
            intersAd.loadAd(new AdRequest.Builder().build());

            intersAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // setelah interstitial ditutup, interstitial baru akan dimuat
                    super.onAdClosed();

                    // Re-entering on close requests a replacement once the shown ad reports
                    // neither loading nor loaded.
                    showIntersAd();
                }
            });
        }
    }
}
