/*
 * Exercises the prompt (disorders) and the more-apps screen (workflow) after a gallery start has
 * written the preferences both read. The prompt's mode shows as the text of R.id.quinta. It
 * depends on the launch count in "set_or_save_count", on whether a rating is recorded in
 * "bbbonline", and on mods.adsEnabled. A store link resolves to the store app only where
 * installStore registered it; otherwise the tests expect a web intent with no component. The
 * feels, avalanche and palanivel buttons and the pause and resume cycle decide when the prompt
 * finishes.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6 to 10: the prompt (disorders) in its three modes, its controls, and more apps (workflow). */
@RunWith(RobolectricTestRunner.class)
public class PromptTest {
    /**
     * Package of the store app that installStore registers.
     */
    private static final String STORE = "com.android.vending";
    private static final String PACKAGE = "com.RalnoFen.Planepictures.planeimage.planewallpaper";

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("housedsambaran", 0);
    }

    @Before
    public void startTheGallery() {
        Robolectric.buildActivity(tuition.class).setup();
    }

    /** Opens the prompt as its launch number {@code launch}. */
    private static ActivityController<disorders> prompt(long launch) {
        // Stores one less than the launch, on the expectation that opening the prompt counts
        // itself; for example, launch 1 stores 0.
        prefs().edit().putLong("set_or_save_count", launch - 1).commit();
        return Robolectric.buildActivity(disorders.class).setup();
    }

    private static String mode(Activity prompt) {
        return ((TextView) prompt.findViewById(R.id.quinta)).getText().toString();
    }

    private static Intent nextStarted(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers a store activity only for an ACTION_VIEW intent with exactly this link, so that
     * link resolves to the store and any other link does not.
     */
    private static void installStore(String link) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = STORE + ".Details";
        store.activityInfo.packageName = STORE;
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = STORE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }

    @Test
    public void rateRecordsTheRatingOpensTheStoreAppWhenTheReviewFailsAndLeavesOneBackButton() {
        installStore("market://details?id=" + PACKAGE);
        disorders prompt = prompt(1).get();
        // Launch 1 is the rate mode; excursions is visible only before acting.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.excursions).getVisibility());
        prompt.findViewById(R.id.feels).performClick();
        // Rating sets "bbbonline" to 1 and "watched" to "acted".
        assertEquals(1, prefs().getLong("bbbonline", 0));
        assertEquals("acted", prefs().getString("watched", null));
        Intent store = nextStarted(prompt);
        assertEquals(new ComponentName(STORE, STORE + ".Details"), store.getComponent());
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());

        // After rating, only the back button remains, labelled "BACK", and clicking it finishes
        // the prompt.
        Button back = prompt.findViewById(R.id.palanivel);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("BACK", back.getText().toString());
        assertEquals(View.GONE, prompt.findViewById(R.id.feels).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.excursions).getVisibility());
        back.performClick();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void rateOpensTheWebLinkWithoutTheStoreApp() {
        disorders prompt = prompt(1).get();
        prompt.findViewById(R.id.feels).performClick();
        Intent web = nextStarted(prompt);
        // With no store registered, the rate link opens as a web intent with no explicit
        // component, and no second activity is started.
        assertNull(web.getComponent());
        assertEquals("https://store.example.com/apps/details?id=" + PACKAGE, web.getDataString());
        assertNull(shadowOf(prompt).getNextStartedActivity());
    }

    @Test
    public void shareOpensTheShareLinkBehindThePrefixForItsKind() {
        disorders prompt = prompt(2).get();
        prompt.findViewById(R.id.feels).performClick();
        assertEquals("https://share.example.com/app/planewallpapers", nextStarted(prompt).getDataString());
        // Once "malls" holds an id, the share link switches to the form that ends in that id.
        prefs().edit().putString("malls", "12345").commit();
        prompt = prompt(2).get();
        prompt.findViewById(R.id.feels).performClick();
        assertEquals("https://share.example.com/id/12345", nextStarted(prompt).getDataString());
    }

    @Test
    public void moreAppsOpensWorkflow() {
        // Launch 3 is the more-apps mode, which opens workflow.
        disorders prompt = prompt(3).get();
        prompt.findViewById(R.id.feels).performClick();
        assertEquals(workflow.class.getName(), nextStarted(prompt).getComponent().getClassName());
    }

    @Test
    public void theModeCyclesByLaunchBeforeARatingAndAlternatesAfterIt() {
        String rate = prefs().getString("attractive", null);
        String share = prefs().getString("laavanya", null);
        String moreApps = prefs().getString("journey", null);
        // Before a rating, the mode repeats every three launches: 1 and 4 rate, 2 and 5 share, 3
        // and 6 more apps.
        String[] before = {rate, share, moreApps, rate, share, moreApps};
        for (int launch = 1; launch <= before.length; launch++) {
            assertEquals(before[launch - 1], mode(prompt(launch).get()));
        }
        // With ads off, launch 2 shows the rate mode instead of share and hides the back button.
        mods.adsEnabled = false;
        disorders forced = prompt(2).get();
        assertEquals(rate, mode(forced));
        assertEquals(View.GONE, forced.findViewById(R.id.palanivel).getVisibility());

        // After a rating, the rate mode drops out: launch 1 shows share and launch 4 shows more
        // apps.
        prefs().edit().putLong("bbbonline", 1).commit();
        assertEquals(share, mode(prompt(1).get()));
        assertEquals(moreApps, mode(prompt(4).get()));
    }

    @Test
    public void closeLaterAndComingBackAfterActingCloseThePrompt() {
        disorders prompt = prompt(2).get();
        // avalanche finishes the prompt at once.
        prompt.findViewById(R.id.avalanche).performClick();
        assertTrue(prompt.isFinishing());

        ActivityController<disorders> asked = prompt(2);
        // Pausing and resuming without a click keeps the prompt open. With ads on, back first
        // shows a dialog, and the next resume then finishes the prompt.
        asked.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(asked.get().isFinishing());
        asked.get().findViewById(R.id.palanivel).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(asked.get().isFinishing());
        asked.pause().resume();
        assertTrue(asked.get().isFinishing());

        // With ads off, back finishes at once with no dialog.
        mods.adsEnabled = false;
        disorders declined = prompt(2).get();
        declined.findViewById(R.id.palanivel).performClick();
        assertTrue(declined.isFinishing());

        ActivityController<disorders> acted = prompt(2);
        // After acting, coming back through pause and resume finishes the prompt.
        acted.get().findViewById(R.id.feels).performClick();
        acted.pause().resume();
        assertTrue(acted.get().isFinishing());
    }

    @Test
    public void moreAppsShowsItsTextsAndOpensEachAppInTheStoreAppOrOnTheWeb() {
        // Only the car wallpapers link resolves to the store, so community opens the store app and
        // happily falls back to the web link for the other app.
        installStore("market://details?id=com.example.carwallpapers");
        workflow screen = Robolectric.buildActivity(workflow.class).setup().get();
        // The three texts are expected to equal preferences written at start, and the visit sets
        // "watched" to "moreapps".
        assertEquals(prefs().getString("examiner", null), ((TextView) screen.findViewById(R.id.kuala)).getText().toString());
        assertEquals(prefs().getString("grabbed", null), ((TextView) screen.findViewById(R.id.satyakam)).getText().toString());
        assertEquals(prefs().getString("turkish", null), ((TextView) screen.findViewById(R.id.rohitasva)).getText().toString());
        assertEquals("moreapps", prefs().getString("watched", null));

        screen.findViewById(R.id.community).performClick();
        Intent store = nextStarted(screen);
        assertEquals(STORE, store.getComponent().getPackageName());
        assertEquals("market://details?id=com.example.carwallpapers", store.getDataString());
        screen.findViewById(R.id.happily).performClick();
        Intent web = nextStarted(screen);
        assertNull(web.getComponent());
        assertEquals("https://store.example.com/apps/details?id=com.example.skywallpapers", web.getDataString());

        // duplicated and the last child of magistrate each finish the screen; a fresh activity is
        // built to check the second.
        screen.findViewById(R.id.duplicated).performClick();
        assertTrue(screen.isFinishing());
        workflow again = Robolectric.buildActivity(workflow.class).setup().get();
        ViewGroup buttons = again.findViewById(R.id.magistrate);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        assertTrue(again.isFinishing());
    }
}
