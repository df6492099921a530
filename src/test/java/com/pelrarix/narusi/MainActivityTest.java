/*
 * Robolectric tests of the launch screen, plus two helpers that AssetListActivityTest also uses.
 * The ad classes log every call as "verb unit" under the tag "Ads", and ads() returns these
 * messages in order, so tests can assert which unit was loaded, shown, paused or destroyed.
 * launch() resolves the package's launcher intent and builds MainActivity through a full setup.
 */
package com.pelrarix.narusi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** What the ads stand-in logged, in order. */
    static List<String> ads() {
        // Only the message text is kept, in the order it was logged.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Ad unit ids are string resources, so the tests compare against the same value the app passes
     * to setAdUnitId.
     */
    static String unit(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private ActivityController<MainActivity> launch() {
        // getLaunchIntentForPackage returns null when no activity in the manifest is a launcher,
        // so the next line would then fail with a NullPointerException.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelrarix.narusi");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    @Test
    public void startShowsBannerAndLoadsInterstitial() {
        MainActivity activity = launch().get();

        ViewGroup banner = activity.findViewById(R.id.banner_view);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(ads().contains("load " + unit(R.string.inter)));
    }

    @Test
    public void startButtonOpensListAndShowsInterstitial() {
        MainActivity activity = launch().get();

        activity.findViewById(R.id.btn_start).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ads().contains("show " + unit(R.string.inter)));
    }

    @Test
    public void adsFollowTheActivity() {
        ActivityController<MainActivity> controller = launch();
        // The shown interstitial closes at once, which triggers the second load counted below.
        controller.get().findViewById(R.id.btn_start).performClick();
        // The shown interstitial closes, and the next one is loaded.
        assertEquals(2, Collections.frequency(ads(), "load " + unit(R.string.inter)));

        // The stop step logs nothing for the banner, so destroy directly follows resume among the
        // last three messages.
        controller.pause().resume().stop().destroy();

        String ban = unit(R.string.ban);
        List<String> ads = ads();
        assertEquals(Arrays.asList("pause " + ban, "resume " + ban, "destroy " + ban),
                ads.subList(ads.size() - 3, ads.size()));
    }
}
