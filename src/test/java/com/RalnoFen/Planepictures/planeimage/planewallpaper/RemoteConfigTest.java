/*
 * Checks how a gallery start syncs its ad config with the realtime database node
 * apps/planewallpaper, whose value is a RemoteConfig holding the version in lowering and the
 * settings in drying. The node is emptied before and after each test so no test sees another's
 * data. storeRemote writes a remote version before start, and remote() reads the node back once,
 * while "thereby" and "category" hold the local version and config. A newer remote version is
 * expected to replace the local copy and an equal one to keep it. An empty node is filled from
 * local settings, and with no network nothing is read or written.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the start syncs the ad config with the remote node "mohal" + "penalties". */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String TODAY = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    private final DatabaseReference node = FirebaseDatabase.getInstance().getReference("apps/planewallpaper");

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("housedsambaran", 0);
    }

    @Before
    @After
    public void emptyTheNode() {
        // setValue(null) deletes the node's value.
        node.setValue(null);
    }

    private RemoteConfig remote() {
        // The one-element array lets the anonymous listener hand its result out. It stays null
        // when no callback arrives during the idle or the node is empty.
        RemoteConfig[] found = new RemoteConfig[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(RemoteConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling the main looper delivers the listener callback before found[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    private void storeRemote(long version, String galleryUnit) {
        RemoteConfig stored = new RemoteConfig();
        stored.lowering = version;
        stored.drying = new eliza();
        stored.drying.linus = 100;
        stored.drying.timberland = "release";
        stored.drying.champagne11 = galleryUnit;
        node.setValue(stored);
    }

    private static void start() {
        Robolectric.buildActivity(tuition.class).setup();
    }

    @Test
    public void anEmptyNodeIsSeededFromTheLocalSettings() {
        start();
        RemoteConfig seeded = remote();
        // An empty node is expected to be seeded with version 90, linus 100 and the local gallery
        // unit stored in "singled11".
        assertEquals(90, seeded.lowering);
        assertEquals(prefs().getString("singled11", null), seeded.drying.champagne11);
        assertEquals(100, seeded.drying.linus);
    }

    @Test
    public void aNewerVersionIsFetchedStoredAndItsUnitsServeTheAds() {
        // 91 is above the local 90, so the start must adopt it. The fetched id "fetched-unit" is
        // then expected to fail to load like "not-a-unit" in AdsTest, leaving 9999 for gallery1
        // today.
        storeRemote(91, "10, 3, 1, 0, 2, 100, admob, fetched-unit");
        start();
        assertEquals(91, prefs().getLong("thereby", 0));
        assertEquals("10, 3, 1, 0, 2, 100, admob, fetched-unit", new Gson().fromJson(prefs().getString("category", null), eliza.class).champagne11);
        assertEquals(9999, prefs().getLong("believer" + TODAY + "gallery1", 0));
    }

    @Test
    public void theSameVersionKeepsTheLocalCopy() {
        // With equal versions the local config stays, and the gallery1 counter stays at 0.
        storeRemote(90, "10, 3, 1, 0, 2, 100, admob, fetched-unit");
        start();
        assertEquals(prefs().getString("singled11", null), new Gson().fromJson(prefs().getString("category", null), eliza.class).champagne11);
        assertEquals(0, prefs().getLong("believer" + TODAY + "gallery1", 0));
    }

    @Test
    public void offlineNothingIsReadOrSeeded() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the test expects no read and no seeding: the node stays empty and
        // the local version stays 90.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertNull(remote());
        assertEquals(90, prefs().getLong("thereby", 0));
    }
}
