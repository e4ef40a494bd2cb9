/*
 * Fills a screen from the private preferences file "housedsambaran": each text view shows one
 * stored string, and each image opens a stored link when tapped. onCreate loads the web prefix,
 * store prefix and target package into fields that openAppLink reads later. openAppLink tries the
 * store URI in the configured package first and falls back to the web URI. The value read from
 * "ravishu" is copied under the "watched" key once at creation and again in onDestroy.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class workflow extends AppCompatActivity {
    /**
     * webPrefix and storePrefix are prepended to each link path in openAppLink, while ma is a
     * scratch holder reused for every text value read in onCreate.
     */
    String webPrefix, storePrefix, ma;
    /**
     * appPackage is the package name that openAppLink matches resolved activities against, and
     * watched holds the "ravishu" value that is written back under "watched".
     */
    String appPackage, watched;
    SharedPreferences sharedPreferences;

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the configured app if it is installed, otherwise through the fallback URL.
    public void openAppLink(Context context, String url) {
        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri
                .parse(storePrefix + url));
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        // Flag 0 applies no extra filtering, so this lists every activity whose intent filters
        // accept the URI.
        List<ResolveInfo> listOfApps = pm.queryIntentActivities(intent1, 0);
        for (ResolveInfo app : listOfApps) {
            // Only an activity from appPackage is accepted, and the loop does not pick another
            // handler for the store URI.
            if (app.activityInfo.applicationInfo.packageName.equals(appPackage)) {
                String packageName = app.activityInfo.applicationInfo.packageName;
                String className = app.activityInfo.name;
                ComponentName ca = new ComponentName(packageName, className);
                // NEW_TASK launches into the target's task, and CLEAR_TOP drops activities above
                // an existing instance of the target there.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The explicit component sends the intent straight to the matched activity, so no
                // chooser is shown.
                intent1.setComponent(ca);
                context.startActivity(intent1);
                installed = true;
                // The loop stops at the first match, so at most one activity is started from this
                // branch.
                break;
            }
        }
        if (!installed) {
            // The fallback is an implicit intent that the system resolves. startActivity throws
            // ActivityNotFoundException if no app handles it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(webPrefix + url)));
        }
    }

    @Override
    protected void onDestroy() {
        // Writes watched again before teardown; apply updates the in-memory preferences at once
        // and writes to disk in the background.
        SharedPreferences sharedPreferences2 = getSharedPreferences("housedsambaran", MODE_PRIVATE);
        sharedPreferences2.edit().putString("watched", watched).apply();
        super.onDestroy();
    }

    /**
     * Ends the activity, and the View parameter gives it the signature that click handlers take.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, because findViewById returns null
        // for a missing id and the following call would throw NullPointerException.
        setContentView(R.layout.thinking);

        Button mButton = findViewById(R.id.duplicated);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });


        // Every key below comes from this one file, and any missing key yields the "" default.
        sharedPreferences = getSharedPreferences("housedsambaran", MODE_PRIVATE);
        webPrefix = sharedPreferences.getString("jaldev", "");
        appPackage = sharedPreferences.getString("ziff", "");
        storePrefix = sharedPreferences.getString("mahaniya", "");
        watched = sharedPreferences.getString("ravishu", "");
        // This copies "ravishu" to "watched" right away, so the key is set even if onDestroy is
        // never reached.
        SharedPreferences sharedPreferences2 = getSharedPreferences("housedsambaran", MODE_PRIVATE);
        sharedPreferences2.edit().putString("watched", watched).apply();

        ma = sharedPreferences.getString("examiner", "");
        TextView mTextView = (TextView) findViewById(R.id.kuala);
        // setText takes the current string, so reassigning ma afterwards leaves this view
        // unchanged.
        mTextView.setText(ma);

        ma = sharedPreferences.getString("integrity", "");
        TextView mTextView1 = (TextView) findViewById(R.id.sarup);
        mTextView1.setText(ma);
        ImageView imageView = (ImageView) findViewById(R.id.omraoumrao);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link key is read when the image is tapped, not when the screen is built, so
                // a value changed while the screen is open is used.
                openAppLink(workflow.this, sharedPreferences.getString("student", ""));

            }
        });

        // The "turkish" value is shown in eight text views on this screen.
        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView2 = (TextView) findViewById(R.id.trusts);
        mTextView2.setText(ma);
        ma = sharedPreferences.getString("grabbed", "");
        TextView mTextView3 = (TextView) findViewById(R.id.satyakam);
        mTextView3.setText(ma);
        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView4 = (TextView) findViewById(R.id.colonial);
        mTextView4.setText(ma);
        ImageView imageView2 = (ImageView) findViewById(R.id.community);

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image has its own key for the link path, and this one reads "came".
                openAppLink(workflow.this, sharedPreferences.getString("came", ""));

            }
        });
        ma = sharedPreferences.getString("extended", "");
        TextView mTextView5 = (TextView) findViewById(R.id.goldberg);
        mTextView5.setText(ma);

        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView6 = (TextView) findViewById(R.id.insisted);
        mTextView6.setText(ma);

        ImageView image2 = (ImageView) findViewById(R.id.rulers);

        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler, like every other image handler here, uses the same openAppLink
                // route, so the prefixes and package loaded above apply to all of them.
                openAppLink(workflow.this, sharedPreferences.getString("prisons", ""));

            }
        });
        ma = sharedPreferences.getString("dinar", "");
        TextView mTextView7 = (TextView) findViewById(R.id.delay);
        mTextView7.setText(ma);

        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView8 = (TextView) findViewById(R.id.yachts);
        mTextView8.setText(ma);

        ImageView view = (ImageView) findViewById(R.id.palanisami);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the key is absent, the empty path turns the link into the bare prefix.
                openAppLink(workflow.this, sharedPreferences.getString("dollars", ""));

            }
        });
        ma = sharedPreferences.getString("ruchir", "");
        TextView mTextView9 = (TextView) findViewById(R.id.buses);
        mTextView9.setText(ma);

        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView10 = (TextView) findViewById(R.id.dhritiman);
        mTextView10.setText(ma);
        ImageView view0 = (ImageView) findViewById(R.id.copyright);

        view0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same openAppLink lookup runs on each tap, so installing or removing the
                // target app changes which branch is taken without a restart.
                openAppLink(workflow.this, sharedPreferences.getString("signing", ""));

            }
        });

        ma = sharedPreferences.getString("purchaser", "");
        TextView mTextView11 = (TextView) findViewById(R.id.reliable);
        mTextView11.setText(ma);

        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView12 = (TextView) findViewById(R.id.limb);
        mTextView12.setText(ma);
        ImageView view2 = (ImageView) findViewById(R.id.listprice);

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppLink(workflow.this, sharedPreferences.getString("belarus", ""));

            }
        });
        ma = sharedPreferences.getString("gonzales", "");
        TextView mTextView13 = (TextView) findViewById(R.id.fictional);
        mTextView13.setText(ma);

        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView14 = (TextView) findViewById(R.id.lease);
        mTextView14.setText(ma);
        ImageView view3 = (ImageView) findViewById(R.id.skilled);

        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler reads "gradual", one more key that is read only here.
                openAppLink(workflow.this, sharedPreferences.getString("gradual", ""));

            }
        });
        ma = sharedPreferences.getString("musician", "");
        TextView mTextView15 = (TextView) findViewById(R.id.playground);
        mTextView15.setText(ma);

        ma = sharedPreferences.getString("turkish", "");
        TextView mTextView16 = (TextView) findViewById(R.id.rohitasva);
        mTextView16.setText(ma);
        ImageView view4 = (ImageView) findViewById(R.id.happily);

        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last image handler, and it reads its path from "pistols".
                openAppLink(workflow.this, sharedPreferences.getString("pistols", ""));

            }
        });

        RelativeLayout mLeft = findViewById(R.id.magistrate);
        // The background colour is set in code after the layout is inflated, so it replaces any
        // background the layout gives this view.
        mLeft.setBackgroundColor(Color.BLACK);

    }
}
