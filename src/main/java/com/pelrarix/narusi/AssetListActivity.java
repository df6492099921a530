/*
 * Lists the app's top-level HTML assets with an ad row before each run of up to four entries, and
 * opens a tapped entry in ReaderActivity by its asset URL. onCreate builds the list with getAsset,
 * inserts null placeholders and hands it to AssetAdapter, whose getView turns each null into a
 * native ad container and each other item into a text row. showIntersAd cycles the interstitial
 * held in intersAd on creation, on each entry tap and on back press.
 */
package com.pelrarix.narusi;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AssetListActivity extends AppCompatActivity {

    /**
     * Stays null here because onCreate passes no ad size, so the pause, resume and destroy hooks
     * below do nothing.
     */
    private AdView bannerAd;
    private InterstitialAd intersAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The first call only creates and starts loading an interstitial; a later call from a tap
        // or back press is what shows it.
        showIntersAd();
        // With a null size showBannerAd builds nothing and returns null, so banner_view receives
        // no banner.
        bannerAd = showBannerAd(null, findViewById(R.id.banner_view));

        ArrayList<DataAsset> dataAssets = getAsset();

        // null menandai slot iklan native
        for (int i = 0; i < dataAssets.size(); i++) {
            // Each insert at an index divisible by 5 shifts the rest right while the loop re-reads
            // the size, so four files a..d become [null,a,b,c,d] and six become
            // [null,a,b,c,d,null,e,f]; an empty list gets no ad row.
            if (i % 5 == 0 && i < dataAssets.size()) {
                dataAssets.add(i, null);
            }
        }
        final AssetAdapter adapter = new AssetAdapter(AssetListActivity.this, dataAssets);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(AssetListActivity.this, ReaderActivity.class);
                // Positions hold the list including the null ad slots, so an ad row's tap opens
                // nothing.
                DataAsset data = adapter.getItem(i);
                if (data == null) {
                    return;
                }
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
                // Called after startActivity, so a ready interstitial appears over the reader;
                // otherwise a new one starts loading.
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
        // Runs after super has handled the back press, so a ready interstitial appears as this
        // screen closes.
        showIntersAd();
    }

    /**
     * Keeps top-level asset names ending in .html in any letter case; if listing throws an
     * IOException it is printed and an empty list is returned.
     */
    private ArrayList<DataAsset> getAsset() {
        ArrayList<DataAsset> arrayList = new ArrayList<>();
        AssetManager mgr = getAssets();
        try {
            String[] list = mgr.list("");// RELATIVE TO ASSETS so u can pass sub directories of assets also like mgr.list("sub");
            for (String file : list) {
                if (file.toLowerCase().endsWith(".html")) {
                    Log.e("FILE",file);
                    arrayList.add(new DataAsset(file));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayList;
    }
    private class AssetAdapter extends ArrayAdapter<DataAsset> {
        AssetAdapter(@NonNull Context context, @NonNull List<DataAsset> objects) {
            // The resource id -1 is never used because getView inflates item_list itself instead
            // of calling the superclass.
            super(context, -1, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            DataAsset data = getItem(position);
            if (data != null) {
                // Only one view type is declared, so ListView may hand back a recycled ad
                // container; only a view tagged with a ViewHolder is reused, otherwise a fresh row
                // is inflated.
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list, parent, false);
                    convertView.setTag(new ViewHolder(convertView));
                }
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.bind(data);
            } else {
                // Null items become ad rows, and the container the holder found or built is what
                // gets returned.
                NativeHolder holder = new NativeHolder(convertView);
                convertView = holder.nativeView;
            }

            return convertView;
        }

        private class ViewHolder {
            private TextView textView;

            ViewHolder(View view) {
                textView = view.findViewById(R.id.textView);
            }

            void bind(DataAsset asset) {
                textView.setText(asset.getTitle());
            }
        }

        private class NativeHolder {
            FrameLayout nativeView;

            NativeHolder(View convertView) {
                // A FrameLayout tagged with its NativeExpressAdView is an earlier ad row and is
                // reused with its ad and no new request; a text row or null gets a new container.
                if (convertView != null && convertView.getTag() instanceof NativeExpressAdView) {
                    nativeView = (FrameLayout) convertView;
                } else {
                    // The container stays empty until onAdLoaded adds the ad view, so a failed
                    // request leaves the row blank.
                    nativeView = new FrameLayout(getContext());
                    final NativeExpressAdView nativeAd = new NativeExpressAdView(getContext());
                    nativeAd.setAdUnitId(getString(R.string.ve_s));
                    // The height is 80 dp.
                    nativeAd.setAdSize(new AdSize(AdSize.FULL_WIDTH, 80));
                    nativeAd.loadAd(new AdRequest.Builder().build());
                    nativeAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                            nativeView.addView(nativeAd);
                        }
                    });
                    // The check above looks for this tag to recognise an ad row on recycling.
                    nativeView.setTag(nativeAd);
                }
            }
        }
    }

    /**
     * memunculkan banner ads pada view yang sudah disediakan
     * @param adSize resize banner ads (nullable)
     * @param view tampilkan banner ads pada view saat ads loaded (nullable)
     * @return banner ads
     */
    public AdView showBannerAd(AdSize adSize, View view) {
        // A null adSize returns null with no request; otherwise the AdView is returned at once and
        // placed into view only when it loads.
        AdView adView = null;
        if (adSize != null) {
            adView = new AdView(AssetListActivity.this);
            adView.setAdSize(adSize);
            adView.setAdUnitId(getString(R.string.ban));
            adView.loadAd(new AdRequest.Builder().build());

            final AdView finalAdView = adView;
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // view must be a ViewGroup, whose children are replaced by the loaded banner;
                    // with a null view the ad loads but is never shown.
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
        // An ad that is loading or loaded is shown; only when there is none, or it is neither, is
        // a new one requested, so each call either shows or loads.
        if (intersAd != null && (intersAd.isLoading() || intersAd.isLoaded())) {
            intersAd.show();
        }
        else {
            // bila sudah ditampilkan makan ads baru akan dimuat
            intersAd = new InterstitialAd(AssetListActivity.this);
            intersAd.setAdUnitId(getString(R.string.inter));
            intersAd.loadAd(new AdRequest.Builder().build());

            // Closing an ad re-runs this method, which requests a replacement once the shown ad
            // reports neither loading nor loaded.
            intersAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // setelah interstitial ditutup, interstitial baru akan dimuat
                    super.onAdClosed();

                    showIntersAd();
                }
            });
        }
    }
}
