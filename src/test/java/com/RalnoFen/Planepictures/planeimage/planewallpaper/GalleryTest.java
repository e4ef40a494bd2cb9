/*
 * Checks the gallery screen (tuition) under Robolectric with native graphics, so decoded bitmaps
 * hold real pixels. A wallpaper is identified by the colour of its top-left pixel, looked up from
 * the R.array.ramkishore name at the same position. That colour is compared with the preview, the
 * WallpaperManager shadow, the saved file or the shared stream. Each test starts the activity,
 * selects a gallery position, clicks a control, then reads views, preferences, files or the next
 * started activity. Setting and saving are expected to open the prompt (disorders); a denied
 * storage permission must open nothing.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;

/** Jobs 1 to 5: start, preview, set, save and share on the gallery screen (tuition). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Both storage permissions are granted or denied together, and the denial test passes its two
     * results in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static tuition start() {
        // Any AsyncTask the activity starts runs inline on the caller, so it finishes within the
        // call that starts it and the assertions need no wait.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(tuition.class).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("housedsambaran", 0);
    }

    /**
     * getIdentifier resolves the array's name to a drawable id. Only pixel (0,0) is compared, so
     * two wallpapers with the same corner colour would match.
     */
    private static int wallpaperColour(tuition activity, int position) {
        String name = activity.getResources().getStringArray(R.array.ramkishore)[position];
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id).getPixel(0, 0);
    }

    private static void select(tuition activity, int position) {
        Gallery gallery = activity.findViewById(R.id.suction);
        // Idling after setSelection lets the selection handling run, which the tests expect to
        // update the preview.
        gallery.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startLoadsTheSettingsTheBannerAndEveryThumbnail() {
        tuition activity = start();
        // The start is expected to write these defaults into preferences and to label the banner
        // view "Ad".
        assertEquals("Plane Wallpapers", prefs().getString("copier", null));
        assertEquals("drawable", prefs().getString("tulsa", null));
        assertEquals("gallery", prefs().getString("watched", null));
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.harbor)).getText().toString());
        Gallery gallery = activity.findViewById(R.id.suction);
        String[] thumbnails = activity.getResources().getStringArray(R.array.abhihita);
        assertEquals(thumbnails.length, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbnails.length; i++) {
            // Each item's drawable must come from the drawable named at the same index of
            // R.array.abhihita; this check compares resource ids, not pixels.
            ImageView item = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            int id = activity.getResources().getIdentifier(thumbnails[i], "drawable", activity.getPackageName());
            assertEquals(id, shadowOf(item.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void selectingAnItemPreviewsItsWallpaper() {
        tuition activity = start();
        select(activity, 2);
        ImageView preview = activity.findViewById(R.id.perfection);
        assertEquals(wallpaperColour(activity, 2), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void setPutsTheSelectedWallpaperOnTheChosenScreens() {
        tuition activity = start();
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        select(activity, 1);
        // dice opens a dialog. Its swamp button is expected to set only the lock screen, leaving
        // FLAG_SYSTEM null, and then to open the prompt.
        activity.findViewById(R.id.dice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.swamp).performClick();
        assertEquals(wallpaperColour(activity, 1), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(disorders.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        select(activity, 3);
        activity.findViewById(R.id.dice).performClick();
        // tobacco sets both screens. After two sets, "relatively" and "emulator" read 2 and "hvac"
        // equals "celine".
        ShadowDialog.getLatestDialog().findViewById(R.id.tobacco).performClick();
        assertEquals(wallpaperColour(activity, 3), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(wallpaperColour(activity, 3), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
        assertEquals(2, prefs().getLong("relatively", 0));
        assertEquals(2, prefs().getLong("emulator", 0));
        assertEquals(prefs().getString("hvac", null), prefs().getString("celine", null));

        // A third dialog closed with its close button must dismiss without setting anything, so
        // "relatively" stays at 2.
        activity.findViewById(R.id.dice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, prefs().getLong("relatively", 0));
    }

    @Test
    public void saveWritesTheWallpaperToDownloadsOnceStorageIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tuition activity = start();
        select(activity, 2);
        // couch is the save control. Position 2 is expected to be saved as wallpaper3, one past
        // the zero-based index, with the app name as prefix.
        activity.findViewById(R.id.couch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String name = "PlaneWallpapers_wallpaper3.jpg";
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile with default Options still fills outMimeType, which shows the file decodes as
        // a JPEG.
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // "celine" is expected to hold the "beaded" prefix followed by the file name.
        assertEquals(prefs().getString("beaded", null) + name, prefs().getString("celine", null));
        assertEquals(disorders.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesNothingWhenStorageIsDenied() {
        tuition activity = start();
        activity.findViewById(R.id.couch).performClick();
        // Without a grant, the click starts Dexter's permission screen. Building DexterActivity
        // from that intent and denying both permissions lets the library report the denial back.
        Intent request = shadowOf(activity).getNextStartedActivity();
        DexterActivity permissionScreen = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        permissionScreen.onRequestPermissionsResult(1, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        File[] downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // listFiles returns null when the folder does not exist, which also counts as empty.
        assertTrue(downloads == null || downloads.length == 0);
        // Drains every started intent; none may open the prompt.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains(disorders.class.getName()));
        }
    }

    @Test
    public void shareSendsTheWallpaperFromMediaStoreToAChooser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tuition activity = start();
        select(activity, 1);
        // metro is the share control; the chooser carries the share intent in EXTRA_INTENT.
        activity.findViewById(R.id.metro).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a MediaStore images content URI, and reading it back must give the
        // selected wallpaper's corner colour.
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(wallpaperColour(activity, 1), BitmapFactory.decodeStream(in).getPixel(0, 0));
        }
    }
}
