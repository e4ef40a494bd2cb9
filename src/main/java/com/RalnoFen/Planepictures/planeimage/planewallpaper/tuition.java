/*
 * Lets the user browse bundled wallpaper images in a horizontal Gallery, preview the selected one
 * at full size, and share it, save it or set it as the wallpaper. onCreate resolves resource ids
 * once from two string arrays into wallpaperIds and thumbnailIds, which share positions: the
 * adapter draws thumbnails by position and the same position picks the full image. Selecting an
 * item starts a WallpaperLoader that decodes the full image off the UI thread and swaps it into
 * previewView. Settings and counters live in the "housedsambaran" preferences; they are read in
 * onCreate and updated after each apply or save, which then opens disorders.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the wallpapers in a Gallery with a large preview of the selected one,
 * and lets the user set, save or share it. Thumbnails come from {@link ImageAdapter}.
 */
public class tuition extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
    /**
     * Resource ids of the full-size wallpapers and of their thumbnails.
     */
    private ArrayList<Integer> wallpaperIds;
    /**
     * Read by Gallery position, in step with wallpaperIds. Its size is the item count the adapter
     * reports. Each list drops names that do not resolve, so positions line up only when both
     * arrays resolve the same entries.
     */
    private ArrayList<Integer> thumbnailIds;
    /**
     * Full-size bitmap shown in previewView. WallpaperLoader recycles the previous one before
     * storing a new one, so this class keeps one decoded preview at a time.
     */
    private Bitmap currentBitmap;
    /**
     * Background decode for the latest selection. It is null after that decode has delivered its
     * bitmap, or after onDestroy cancelled an unfinished one.
     */
    private WallpaperLoader loaderTask;
    private Gallery gallery;
    private ImageView previewView;
    SharedPreferences prefs;

    String emptyString;
    String placement1;
    String mirror;
    String malhar;
    /**
     * JPEG quality passed to Bitmap.compress when saving and when sharing. It is parsed once in
     * onCreate, and Bitmap.compress accepts 0 to 100.
     */
    int jpegQuality;
    String appNameNoSpaces;
    String fallbackQuality;
    String resourceType;
    String placement2;
    String placement3;
    String appName;
    SharedPreferences.Editor editor;
    /**
     * Thumbnail views built since the last interstitial. It is reset to 0 in onResume and whenever
     * an interstitial is shown.
     */
    int viewCounter;
    String ment;
    /**
     * When true, onItemSelected still cancels a running load but starts no new one.
     */
    boolean loadingBlocked;
    AppCompatActivity hostActivity;
    Activity activeActivity;

    /**
     * Counts onResume calls. The first call follows onCreate directly, so the interstitial preload
     * only runs from the second resume on.
     */
    long resumeCount;
    /**
     * Interstitials shown from getView. Once it is non-zero, the threshold drops from 32 views to
     * 25.
     */
    long adShownCount;

    /**
     * Builds a title-less dialog with a transparent background, sized to its content, with three
     * target buttons and a close icon. Each button passes its target string to applyWallpaper and
     * then dismisses the dialog. Tapping outside or pressing back also closes the dialog without
     * changing anything.
     */
    private void showWallpaperDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.abhyudita);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();

        ImageView close = dialog.findViewById(R.id.close);

        Button lock = dialog.findViewById(R.id.swamp);

        Button home = dialog.findViewById(R.id.balvindrabalvinder);

        Button both = dialog.findViewById(R.id.tobacco);

        home.setOnClickListener(view -> {
            applyWallpaper("home");
            dialog.dismiss();
        });

        both.setOnClickListener(view -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });

        lock.setOnClickListener(view -> {
            applyWallpaper("lock");
            dialog.dismiss();
        });

        close.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Decodes the full image at the selected Gallery position and hands it to WallpaperManager
     * with the flag for the chosen target. "home_and_lock" makes two calls, one per flag. An
     * unknown option returns before any counter changes. An IOException shows its message in a
     * toast and skips both the counters and the next screen.
     */
    private void applyWallpaper(String option) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        int selPos = gallery.getSelectedItemPosition();
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(selPos)));

        try {
            switch (option) {
                case "home":
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM); // Home screen
                    break;
                case "lock":
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK); // Lock screen
                    break;
                case "home_and_lock":
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM); // Home screen
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK); // Lock screen
                    break;
                default:
                    return;
            }

            // Copies the "hvac" string into "celine" and adds one to both counters. A missing
            // counter key reads as 0, so the first apply stores 1.
            editor = prefs.edit();
            editor.putString("celine", prefs.getString("hvac", emptyString));
            editor.putLong("relatively", prefs.getLong("relatively", 0) + 1);
            editor.putLong("emulator", prefs.getLong("emulator", 0) + 1);
            editor.apply();
            prefs = getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);
            Intent intent = new Intent(this, disorders.class);
            startActivity(intent);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads every setting before inflating the layout, then resolves the resource ids and wires up
     * the Gallery. The ids are loaded before the adapter is attached because the adapter sizes
     * itself from thumbnailIds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;

        hostActivity = tuition.this;
        adShownCount = 0;

        mods.loadRawSettings(this);
        mods.initAds(this);
        mods.syncRemoteConfig(this, false);


        prefs = this.getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);
        this.editor = prefs.edit();

        emptyString = "";
        fallbackQuality = prefs.getString("gratis", emptyString);

        viewCounter = 0;

        ment = prefs.getString("ment", emptyString);
        mirror = prefs.getString("mirror", emptyString);
        malhar = prefs.getString("malhar", emptyString);
        placement2 = prefs.getString("overweight", emptyString);
        // fallbackQuality is the default when "flea" is absent. If the chosen string is not a
        // whole number, Integer.parseInt throws NumberFormatException inside onCreate.
        jpegQuality = Integer.parseInt(prefs.getString("flea", fallbackQuality));
        appName = prefs.getString("copier", emptyString);
        // For example, an appName of "Plane Pics" becomes "PlanePics". This string starts every
        // saved file name.
        appNameNoSpaces = appName.replace(" ", emptyString);
        placement1 = prefs.getString("folks", emptyString);
        resourceType = prefs.getString("tulsa", emptyString);
        placement3 = prefs.getString("jalindra", emptyString);


        // Stores the "ment" value under "watched" and counts this launch in "vikram".
        editor = prefs.edit();
        editor.putString("watched", ment);
        editor.putLong("vikram", prefs.getLong("vikram", 0) + 1);
        editor.apply();


        prefs = getSharedPreferences("housedsambaran", MODE_PRIVATE);

        String packagename = this.getApplication().getPackageName();

        this.setContentView(R.layout.over);


        // 24 is only the starting capacity. The lists grow to however many names resolve.
        wallpaperIds = new ArrayList<Integer>(24);

        // Reference all the resources

        Resources res = getResources();

        thumbnailIds = new ArrayList<Integer>(24);

        AdView adView = findViewById(R.id.harbor);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests a banner for the AdView in the layout.
        adView.loadAd(adRequest);

        // Both arrays hold resource names, which are resolved against resourceType in this
        // package.
        loadResourceIds(res, packagename, R.array.ramkishore, R.array.abhihita);

        this.gallery = findViewById(R.id.suction);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires once the fling settles rather
        // than for every item passed. As a result only the final item is decoded.
        this.gallery.setCallbackDuringFling(false);
        findViewById(R.id.metro).setOnClickListener(this);
        findViewById(R.id.couch).setOnClickListener(this);
        findViewById(R.id.dice).setOnClickListener(this);

        this.previewView = findViewById(R.id.perfection);

    }

    // Resume
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        viewCounter = 0;


        // Skips the resume that directly follows onCreate. Later resumes preload an interstitial
        // using the three placements together with the values parsed from the "category" JSON.
        if (resumeCount > 1) {

            SharedPreferences prefs = getSharedPreferences("housedsambaran", MODE_PRIVATE);
            Gson gson = new Gson();
            // Gson maps the "category" JSON onto eliza. Its three champagne fields pair in order
            // with placement1 to placement3.
            eliza myObject = gson.fromJson(prefs.getString("category", emptyString), eliza.class);


            mods.preloadInterstitial(hostActivity, placement1, myObject.champagne11, placement2, myObject.champagne12, placement3, myObject.champagne13, false);
        }

    }

    /**
     * Turns each name in the two arrays into a resource id of type resourceType. getIdentifier
     * returns 0 for an unknown name, and those names are dropped, so a list can be shorter than
     * its array.
     */
    private void loadResourceIds(Resources res, String packageName, final int idResArray, final int thumbResArray) {
        String ids[] = res.getStringArray(idResArray);
        for (String name : ids) {
            int id =  res.getIdentifier(name, resourceType, packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }

        ids = res.getStringArray(thumbResArray);
        for (String name : ids) {
            int id =  res.getIdentifier(name, resourceType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    /**
     * Inserts a new image row into MediaStore, writes the bitmap into it as JPEG, and then offers
     * the row's content Uri through a share chooser. If writing throws, the error goes to stderr
     * and no chooser appears.
     */
    private void shareBitmap(Bitmap finalBitmap){

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
            return;
        }

        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Cancels any unfinished load before starting the next one, so during quick successive
     * selections only the latest decode can reach previewView.
     */
    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id)
    {
        if ((loaderTask != null) && loaderTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            loaderTask.cancelLoad();
        }
        if (!loadingBlocked)
        {
            loaderTask = new WallpaperLoader(this);
            // Load the image here
            loaderTask.execute(position);
        }

    }

    /**
     * Nothing to do here; the preview keeps its last image.
     */
    @Override
    public void onNothingSelected(AdapterView parent)
    {

    }

    /**
     * Handles the three buttons: metro shares, dice sets the wallpaper and couch saves to
     * Downloads. Each reads the Gallery's selected position at the moment of the click.
     */
    @Override
    public void onClick(View v) {

        switch(v.getId())
        {
            case R.id.metro:
                final int selPos = this.gallery.getSelectedItemPosition();

                final int imgRId = wallpaperIds.get(selPos);
                // Decoded before the permission check so the listener can capture it. The
                // permission result arrives asynchronously, after the user answers.
                Bitmap bitmap = BitmapFactory.decodeStream(hostActivity.getResources().openRawResource(imgRId));

                // Dexter requests both storage permissions and calls onPermissionsChecked with the
                // outcome. The share runs only when both are granted; any denial does nothing.
                Dexter.withContext(hostActivity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {

                                if(report.areAllPermissionsGranted())
                                {
                                    shareBitmap(bitmap);


                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                           PermissionToken token) {
                                // Continues straight to the system prompt instead of showing a
                                // custom rationale.
                                token.continuePermissionRequest();
                            }
                        }).check();

                break;

            case R.id.dice:

                // WallpaperManager.setBitmap with a target flag exists from API 24 (N), so newer
                // devices get the target dialog. Older ones use setWallpaper, which takes no
                // target.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showWallpaperDialog();
                } else {
                    int selPos2 = this.gallery.getSelectedItemPosition();
                    try {
                        setWallpaper(getResources().openRawResource(wallpaperIds.get(selPos2)));
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        // The break skips the counters and the next screen when setting fails.
                        Log.e("doughty", "" + e.getMessage());
                        break;
                    }

                    // Same preference update as in applyWallpaper. apply() commits the three puts
                    // together, so their order has no effect.
                    editor = prefs.edit();
                    editor.putLong("relatively", prefs.getLong("relatively", 0) + 1);
                    editor.putLong("emulator", prefs.getLong("emulator", 0) + 1);
                    editor.putString("celine", prefs.getString("hvac", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);

                    Intent intent = new Intent(this, disorders.class);
                    startActivity(intent);
                }

                break;


            case R.id.couch:
                final int selPos3 = this.gallery.getSelectedItemPosition();

                String fileNameMiddle = prefs.getString("kills", emptyString);
                String fileNameEnd = prefs.getString("clip", emptyString);

                final int imgRId2 = wallpaperIds.get(selPos3);
                Bitmap bitmap2 = BitmapFactory.decodeStream(hostActivity.getResources().openRawResource(imgRId2));

                // The caption is the entry at the selected position in the same name array that
                // loadResourceIds read.
                String[] allCaptions =  getResources().getStringArray(R.array.ramkishore);

                final String caption = allCaptions[selPos3];

                // For example, "PlanePics" + middle + "plane3" + end, where middle and end are the
                // "kills" and "clip" settings.
                final String fileName = appNameNoSpaces + fileNameMiddle + caption + fileNameEnd;

                Dexter.withContext(hostActivity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {

                                if(report.areAllPermissionsGranted())
                                {
                                    // An empty subFolder writes straight into Downloads. If the
                                    // save fails, nothing is recorded and no screen opens.
                                    if (!saveBitmap(bitmap2, fileName, "")) return;

                                    // Records the "beaded" prefix followed by the saved file name
                                    // under "celine".
                                    hostActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE).edit().putString("celine", prefs.getString("beaded", emptyString) + fileName).apply();

                                    Intent intent3 = new Intent(hostActivity, disorders.class);
                                    hostActivity.startActivity(intent3);





                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                           PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();

                break;

        }

    }

    /**
     * Writes the bitmap as JPEG into the public Downloads directory, or into a subfolder of it
     * when subFolder has non-blank text, replacing any file with the same name. It returns false
     * only when opening, compressing or closing the file throws. Problems creating the directory
     * are only printed, so they surface as the write failing.
     */
    private boolean saveBitmap(Bitmap bitmap, String fileName, String subFolder){
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();

        // A null, empty or whitespace-only name means no subfolder.
        if((subFolder != null) && (!subFolder.equals("")) && (!subFolder.trim().equals(""))) {
            filepath = filepath + "/" + subFolder;
        }

        File file = new File(filepath);
        try {
            if(!file.exists()){
                file.mkdirs();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            File myFile = new File(file, fileName);
            if(myFile.exists())
                myFile.delete();

            FileOutputStream out = new FileOutputStream(myFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);

            out.flush();
            out.close();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The ImageAdapter provides the thumbnail views to the Gallery.
     */
    private class ImageAdapter extends BaseAdapter {

        tuition owner;

        /**
         * Caches the activity's inflater once so getView does not look it up for each item.
         */
        ImageAdapter(tuition mine) {

            owner = mine;

            inflater = mine.getLayoutInflater();
        }

        /**
         * One item per thumbnail. wallpaperIds is not consulted here, so its size must be at least
         * this count for every selection to find a full image.
         */
        public int getCount() {
            return owner.thumbnailIds.size();
        }

        /**
         * Items and ids are simply positions, since both lists are read by position.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        private LayoutInflater inflater;

        /**
         * Counts every view the Gallery requests, including reused ones during scrolling. It shows
         * an interstitial on the 33rd request while none has been shown, or on the 26th request
         * once one has. It then binds the thumbnail for this position, reusing convertView when
         * one is given.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            viewCounter++;

            if (((adShownCount == 0) && (viewCounter > 32)) || (((adShownCount != 0) && (viewCounter > 25)))) {

                SharedPreferences prefs = getSharedPreferences("housedsambaran", MODE_PRIVATE);

                Gson gson = new Gson();
                eliza myObject = gson.fromJson(prefs.getString("category", emptyString), eliza.class);


                // Reset before showing, so the next interstitial needs another full run of view
                // requests.
                viewCounter = 0;
                mods.showInterstitial(hostActivity, placement1, myObject.champagne11, placement2, myObject.champagne12, placement3, myObject.champagne13);

                adShownCount++;
            }

            final int imageRes = owner.thumbnailIds.get(position);

            ImageView image;
            // The Gallery may hand back an earlier view for reuse. Only when it does not is the
            // layout inflated.
            if (convertView == null) {
                image = (ImageView)inflater.inflate(R.layout.molly, parent, false);
            } else {
                image = (ImageView) convertView;
            }
            image.setImageResource(imageRes);
            final Drawable imgDrawable = image.getDrawable();
            if (imgDrawable != null) {
                // Dithering reduces colour banding when the thumbnail is drawn.
                imgDrawable.setDither(true);
            } else {
                Log.e("genomic",
                        String.format("pete",
                                imageRes, position));
            }

            return image;
        }
    }


    /**
     * Cancels an unfinished decode. AsyncTask skips onPostExecute for a cancelled task, so nothing
     * is delivered to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loaderTask != null && loaderTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            loaderTask.cancel(true);
            loaderTask = null;
        }
    }

    /**
     * Decodes one full-size wallpaper by position in the background and publishes it to
     * previewView on the UI thread. An AsyncTask runs only once, so onItemSelected creates a new
     * instance for each selection.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {

        tuition owner;

        BitmapFactory.Options options;

        WallpaperLoader(tuition mine) {
            owner = mine;
            options = new BitmapFactory.Options();
            // ARGB_8888 uses four bytes per pixel, so a 1080x1920 image takes about 8.3 MB.
            // Dithering is left off at decode time and applied to the drawable afterwards.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to abandon a decode that is already under way.
         * cancel(true) marks the task as cancelled so its result is not published.
         */
        void cancelLoad() {
            options.requestCancelDecode();
            super.cancel(true);
        }
        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it began returns at once.
            if (isCancelled())
            {
                return null;
            }
            try
            {
                final int id = owner.wallpaperIds.get(params[0]);
                return BitmapFactory.decodeResource(
                        owner.getResources(),
                        id,
                        options
                );
            }
            catch (OutOfMemoryError e)
            {
                // An image too large for the heap yields null. onPostExecute ignores null, so the
                // old preview stays.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null)
            {
                return;
            }
            // A cancelled or aborted decode can still return a bitmap. It is recycled at once
            // because nothing will display it.
            if (isCancelled() || options.mCancel)
            {
                result.recycle();
                return;
            }
            // currentBitmap is the only reference this class keeps to the previous preview, so its
            // pixels are freed here.
            if (owner.currentBitmap != null)
            {
                owner.currentBitmap.recycle();
            }

            final ImageView host = owner.previewView;
            host.setImageBitmap(result);
            owner.currentBitmap = result;
            // Filtering smooths the large image as the view scales it down.
            final Drawable temp = host.getDrawable();
            temp.setFilterBitmap(true);
            temp.setDither(true);
            host.postInvalidate();
            // Clearing the field shows no load is in progress when the next selection arrives.
            owner.loaderTask = null;
        }
    }
}
