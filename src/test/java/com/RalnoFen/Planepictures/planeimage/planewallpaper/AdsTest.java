/*
 * Drives the interstitial logic through the gallery screen (tuition) and the static mods helper,
 * then checks the results only through the shared preferences file, the latest dialog and
 * mods.admobInterstitial. Each placement takes a unit string in the comma format that AdUnit
 * parses: show limit, click limit, range, skipped requests, frequency, seed cap, network and unit
 * id. Daily counters are keyed as a prefix, today's date and a placement. "believer" counts shows
 * and "plugged" counts clicks, each per placement and under "all". Most tests write a config with
 * storeGalleryUnits or preset counters before start(), because the start is expected to act on
 * them when it preloads.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: interstitial mediation over the three ad networks, asked for by the gallery. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * java.sql.Date.toString gives yyyy-mm-dd, so removing the dashes leaves the eight digits that
     * the counter keys embed.
     */
    private static final String TODAY = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    /**
     * The two %d fill the skipped-request and frequency fields. For example,
     * String.format(ADMOB_UNIT, 2, 3) gives "10, 3, 1, 2, 3, 100, admob, ...", which AdUnit reads
     * as 10 shows, 3 clicks, 2 skipped requests, every 3rd request and a seed cap of 100.
     */
    private static final String ADMOB_UNIT = "10, 3, 1, %d, %d, 100, admob, ca-app-pub-1000000000000001/1000000011";
    private static final String FACEBOOK_UNIT = "10, 3, 1, 0, 2, 100, facebook, 1000000000000001_1000000012";

    /**
     * Mode 0 is Context.MODE_PRIVATE; every assertion in this class reads this one file.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("housedsambaran", 0);
    }

    /** Stores the gallery's first two units in the config that a start keeps (version 90, as shipped). */
    private static eliza storeGalleryUnits(String first, String second) {
        eliza config = new eliza();
        config.linus = 100;
        config.timberland = "release";
        config.champagne11 = first;
        config.champagne12 = second;
        // commit() writes synchronously, so both values are stored before start() builds the
        // activity. "thereby" holds the config version, which RemoteConfigTest compares with the
        // remote one.
        prefs().edit().putString("category", new Gson().toJson(config)).putLong("thereby", 90).commit();
        return config;
    }

    private static tuition start() {
        // setup() runs create, start and resume and makes the activity visible, so anything the
        // start preloads already exists when the test continues.
        return Robolectric.buildActivity(tuition.class).setup().get();
    }

    /** Hands the gallery that many thumbnails, as scrolling does. */
    private static void scroll(tuition activity, int thumbnails) {
        Gallery gallery = activity.findViewById(R.id.suction);
        for (int i = 0; i < thumbnails; i++) {
            // i % count wraps the position, so asking for more thumbnails than the adapter holds
            // still calls getView on valid positions; each call counts as one viewed thumbnail.
            gallery.getAdapter().getView(i % gallery.getAdapter().getCount(), null, gallery);
        }
        // Idling the main looper runs work the views posted, such as showing an ad dialog, before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long today(String counter, String placement) {
        // Returns 0 when the counter was never written today.
        return prefs().getLong(counter + TODAY + placement, 0);
    }

    /**
     * Clicks the first child of the latest dialog's content view, which these tests treat as the
     * ad. It then dismisses the dialog and idles so the close handling runs; the click is expected
     * to raise "plugged" by one.
     */
    private static void tapAndCloseAd() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryShowsThePreloadedAdMobUnitAfter33ThumbnailsThenAsksEvery26AndPreloadsOnReturn() {
        // Keeps the controller so the same activity can be paused and resumed at the end.
        ActivityController<tuition> controller = Robolectric.buildActivity(tuition.class).setup();
        tuition activity = controller.get();
        assertNotNull(mods.admobInterstitial);
        // Resetting viewCounter starts the count here: 32 thumbnails must not request anything,
        // and the 33rd shows the preloaded unit.
        activity.viewCounter = 0;
        scroll(activity, 32);
        assertEquals(0, prefs().getLong("stockholmgallery1", 0));
        scroll(activity, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, today("believer", "gallery1"));
        assertEquals("interstitial", prefs().getString("watched", null));
        tapAndCloseAd();
        assertEquals(1, today("plugged", "gallery1"));
        assertEquals(1, today("plugged", "all"));

        // After the close, a fresh count of 25 leaves "stockholmgallery1" at 1. The 26th raises it
        // to 2 while the show counter stays at 1.
        activity.viewCounter = 0;
        scroll(activity, 25);
        assertEquals(1, prefs().getLong("stockholmgallery1", 0));
        scroll(activity, 1);
        assertEquals(2, prefs().getLong("stockholmgallery1", 0));
        assertEquals(1, today("believer", "gallery1"));

        // Keeping the old reference lets assertNotSame prove that pause and resume built a new
        // AdMob interstitial instead of reusing the shown one.
        Object before = mods.admobInterstitial;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(mods.admobInterstitial);
        assertNotSame(before, mods.admobInterstitial);
    }

    @Test
    public void aUnitThatFailsToLoadIsMarkedForTheDayAndTheNextUnitServes() {
        // The id "not-a-unit" makes the preload at start fail. The test expects 9999 in that
        // unit's show counter for today, no AdMob object, and the next request served by gallery2.
        storeGalleryUnits("10, 3, 1, 0, 2, 100, admob, not-a-unit", FACEBOOK_UNIT);
        tuition activity = start();
        assertEquals(9999, today("believer", "gallery1"));
        assertNull(mods.admobInterstitial);
        // 32 plus one more thumbnail reaches the 33 at which the gallery asks.
        activity.viewCounter = 32;
        scroll(activity, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, today("believer", "gallery2"));
        tapAndCloseAd();
        assertEquals(1, today("plugged", "gallery2"));
    }

    @Test
    public void dailyShowAndClickCapsMoveTheChoiceOnToUnityAds() {
        // Written before start, these put gallery1 at 10 shows and gallery2 at 3 clicks, the show
        // and click limits in this file's unit strings, so the choice falls to gallery3.
        prefs().edit().putLong("believer" + TODAY + "gallery1", 10).putLong("plugged" + TODAY + "gallery2", 3).commit();
        tuition activity = start();
        assertNull(mods.admobInterstitial);
        activity.viewCounter = 32;
        scroll(activity, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, today("believer", "gallery3"));
        tapAndCloseAd();
        assertEquals(1, today("plugged", "gallery3"));
    }

    @Test
    public void aUnityUnitLoadedOnRequestCountsOneShow() {
        // The format arguments 0 and 1 mean no skipped requests and a frequency of 1.
        eliza config = storeGalleryUnits(String.format(ADMOB_UNIT, 0, 1), FACEBOOK_UNIT);
        tuition activity = start();
        // The caps are written after start, so the AdMob unit has already preloaded. The direct
        // call must still pass over it and gallery2, load the Unity unit on request, and count one
        // show for gallery3 and one under "all".
        prefs().edit().putLong("believer" + TODAY + "gallery1", 10).putLong("plugged" + TODAY + "gallery2", 3).commit();
        mods.showInterstitial(activity, "gallery1", config.champagne11, "gallery2", config.champagne12, "gallery3", "5, 2, 1, 0, 1, 100, unity, 4455#galleryVideo");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, today("believer", "gallery3"));
        assertEquals(1, today("believer", "all"));
    }

    @Test
    public void aUnitThatLoadsNothingLeavesTheNextLoadFree() {
        tuition activity = start();
        // This Unity id lacks the "#galleryVideo" part of the previous test's id. It is expected
        // to show nothing and not block the Facebook request that follows, which shows and counts
        // one for gallery1.
        mods.showInterstitial(activity, "gallery1", "5, 2, 1, 0, 1, 100, unity, 4455", "gallery2", null, "gallery3", null);
        mods.showInterstitial(activity, "gallery1", FACEBOOK_UNIT, "gallery2", null, "gallery3", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, today("believer", "gallery1"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSeedCapOfOneHoldsThePlacementBackOnEveryStart() {
        // With frequency 1 and seed cap 1, the test expects showInterstitial to return false right
        // after start and to count no show.
        eliza config = storeGalleryUnits("10, 3, 1, 0, 1, 1, admob, ca-app-pub-1000000000000001/1000000011", FACEBOOK_UNIT);
        tuition activity = start();
        assertFalse(mods.showInterstitial(activity, "gallery1", config.champagne11, "gallery2", config.champagne12, "gallery3", null));
        assertEquals(0, today("believer", "gallery1"));
    }

    @Test
    public void requestsAreSkippedFirstThenEveryNthShowsUntilTheSeedReachesItsCap() {
        // The format arguments 2 and 3 mean 2 skipped requests and every 3rd request after that,
        // with a seed cap of 100.
        eliza config = storeGalleryUnits(String.format(ADMOB_UNIT, 2, 3), FACEBOOK_UNIT);
        tuition activity = start();
        long[] shows = new long[9];
        for (int request = 0; request < shows.length; request++) {
            if (request == 6) {
                // Before request index 6, "shouldgallery1" is set to 100, the unit's seed cap, so
                // no further show is expected.
                prefs().edit().putLong("shouldgallery1", 100).commit();
            }
            mods.showInterstitial(activity, "gallery1", config.champagne11, "gallery2", config.champagne12, "gallery3", null);
            shadowOf(Looper.getMainLooper()).idle();
            shows[request] = today("believer", "gallery1");
            // Dismissing any open ad lets the next request show again.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().dismiss();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Trace: requests 0 and 1 are skipped and request 2 shows. Requests 3 and 4 wait and
        // request 5 shows. Request 8 would be the next third, but the cap written before request 6
        // holds the count at 2.
        assertEquals("[0, 0, 1, 1, 1, 2, 2, 2, 2]", java.util.Arrays.toString(shows));
    }
}
