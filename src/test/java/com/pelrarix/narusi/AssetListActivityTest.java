/*
 * Robolectric tests of the page list screen, which read ad activity back through the "Ads" log
 * helpers in MainActivityTest. Each test checks one part: the adapter lays out an ad slot followed
 * by the pages, rows are reused only for their own kind, tapping a page opens ReaderActivity and
 * shows the interstitial, and back finishes the screen.
 */
package com.pelrarix.narusi;

import static com.pelrarix.narusi.MainActivityTest.ads;
import static com.pelrarix.narusi.MainActivityTest.unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AssetListActivityTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a freshly set up activity,
     * and the two fields below read its layout after setup.
     */
    private final AssetListActivity activity = Robolectric.setupActivity(AssetListActivity.class);
    private final ListView listView = activity.findViewById(R.id.list_view);
    private final ListAdapter adapter = listView.getAdapter();

    /**
     * Only page rows carry this TextView; ad rows are bare FrameLayouts.
     */
    private String text(View row) {
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void listsThePagesAfterAnAdSlot() {
        assertEquals(3, adapter.getCount());
        // A null item marks the ad slot, so page i sits at position i + 1.
        assertNull(adapter.getItem(0));
        assertEquals("Pendahuluan", text(adapter.getView(1, null, listView)));
        assertEquals("Penutup", text(adapter.getView(2, null, listView)));

        // The ad view travels in the row's tag and is not a child yet; AdView posts onAdLoaded to
        // the main looper, and only after idling the looper does the ad appear in the row.
        FrameLayout adRow = (FrameLayout) adapter.getView(0, null, listView);
        NativeExpressAdView ad = (NativeExpressAdView) adRow.getTag();
        assertEquals(0, adRow.getChildCount());
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(ad, adRow.getChildAt(0));
        assertTrue(ads().contains("load " + unit(R.string.ve_s)));
    }

    @Test
    public void rowsAreRecycledOnlyForTheirOwnKind() {
        View adRow = adapter.getView(0, null, listView);
        View pageRow = adapter.getView(1, null, listView);

        // A convertView is reused only when its kind matches the position; an ad row offered for a
        // page, or a page row offered for the ad slot, gives a new view.
        assertEquals(adRow, adapter.getView(0, adRow, listView));
        assertEquals(pageRow, adapter.getView(2, pageRow, listView));
        assertNotSame(adRow, adapter.getView(1, adRow, listView));
        View newAdRow = adapter.getView(0, pageRow, listView);
        assertNotSame(pageRow, newAdRow);
        assertTrue(newAdRow.getTag() instanceof NativeExpressAdView);
    }

    @Test
    public void tapOpensThePageAndShowsInterstitial() {
        // Position 0 is the ad slot, so tapping it starts nothing.
        listView.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        listView.performItemClick(null, 2, 2);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ads().contains("show " + unit(R.string.inter)));
        // ReaderActivity's only content is a WebView, which loads the intent's "url" extra.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/Penutup.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void backShowsInterstitialAndLoadsTheNext() {
        // InterstitialAd.show calls onAdClosed at once, so the two loads are the first one and the
        // one that follows the close.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        String inter = unit(R.string.inter);
        assertTrue(ads().contains("show " + inter));
        assertEquals(2, Collections.frequency(ads(), "load " + inter));
    }
}
