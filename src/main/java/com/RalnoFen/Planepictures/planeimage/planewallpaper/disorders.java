/*
 * Runs a prompt screen that reads its texts and settings from the "housedsambaran" preferences,
 * raises a stored launch counter, and picks one of three modes for its action button: rate, share,
 * or open the workflow activity. The other visible button either calls mods.showInterstitial or,
 * once rating is done, just closes the screen. Actions that leave the app write a marker into the
 * "watched" preference. When the screen resumes, onResume compares that marker with the expected
 * values to decide between closing and preloading again. onDestroy puts back the value saved at
 * creation. Rating uses the Play In-App Review flow and falls back to a store or web intent built
 * by openMarketLink.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class disorders extends AppCompatActivity {
	

	 /**
	  * Counts onResume calls. The first one follows onCreate, so only later calls mean the user
	  * came back to this screen.
	  */
	 long savedResumeCount;
	 Activity activity;
	 SharedPreferences prefs;
	/**
	 * savedWatched is the baseline that "watched" is reset to. The expected values are the markers
	 * that mean the user already acted on the prompt.
	 */
	String savedWatched;
	String expectedWatched;
	String expectedWatchedAlt;
	String adKey;
	String placement1;
	String placement2;
	String placement3;
	/**
	 * launchCount is kept under "set_or_save_count" and ratedCount under "bbbonline". ratedCount
	 * is nonzero once the rate button has been used.
	 */
	long launchCount;
	long ratedCount;
	boolean rateMode;
	boolean shareMode;
	boolean openWorkflow;
	String expectedWatchedRate;
	/**
	 * Set after rating, so that avl stops showing ads and only closes the screen.
	 */
	boolean backMode =false;
	 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        savedResumeCount=0;
		prefs=getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);
		placement3=prefs.getString("penguin","");
		expectedWatched=prefs.getString("ravishu","");
		launchCount=prefs.getLong("set_or_save_count",0);
		savedWatched=prefs.getString("mirror","");
		placement2=prefs.getString("occurrence","");
		ratedCount=prefs.getLong("bbbonline",0);
		expectedWatchedRate=prefs.getString("guaranteed","");
		expectedWatchedAlt=prefs.getString("malhar","");
		adKey=prefs.getString("denotes","");
		placement1=prefs.getString("underway","");
		// The counter is raised before the mode is chosen, so the first launch uses 1. For
		// example, when todayShowCount is 0 and nothing is rated, 1%3 is 1 and the mode is rate;
		// on launch 8 after rating, 8%2 is 0 and the mode is workflow.
		launchCount++;
		prefs.edit().putLong("set_or_save_count",launchCount).apply();
		// Resets "watched" to the baseline, so a marker left from an earlier visit cannot make
		// onResume close this screen.
		getSharedPreferences("housedsambaran", Context.MODE_PRIVATE).edit().putString("watched",savedWatched).apply();
		setContentView(R.layout.proposals);
		Button avl=(Button) findViewById(R.id.palanivel);
		RatingBar rbb=(RatingBar)findViewById(R.id.excursions);
		rbb.setVisibility(View.GONE);

		TextView tt1=(TextView) findViewById(R.id.poems);
		tt1.setText(prefs.getString("niranjan",""));

		TextView tt2=(TextView) findViewById(R.id.magna);
		tt2.setText(prefs.getString("celine",""));
		openWorkflow=false;
		shareMode=false;
		rateMode=false;
	// Before rating, and while mods.todayShowCount is below 4, the mode cycles by launch count: 1, 4 rate;
	// 2, 5 share; 3, 6 workflow. Otherwise odd counts share and even counts open workflow.
	if(!(mods.todayShowCount(this,adKey)>=4 || ratedCount!=0))
	{
		if(((launchCount%3) == 1)){rateMode=true;}
		if(((launchCount%3) == 2)){shareMode=true;}
		if(((launchCount%3) == 0)){openWorkflow=true;}
	}
	else
	{
		if(((launchCount%2)==1)){shareMode=true;}
		else{openWorkflow=true;}
	}
		// With ads disabled and no rating yet, rate mode overrides the cycle and the interstitial
		// button is hidden.
		if(!mods.adsEnabled && ratedCount==0){
			rateMode=true;
			openWorkflow=false;
			shareMode=false;
			avl.setVisibility(View.GONE);
		}

		if(rateMode){
		rbb.setVisibility(View.VISIBLE);
		// From the fourth launch on, rate mode also hides avl, which leaves the action button and
		// av2.
		if(launchCount>3){avl.setVisibility(View.GONE);}
		}
				TextView tt3=(TextView) findViewById(R.id.quinta);
				// The prompt text comes from a different preference key for each mode.
				if(shareMode){tt3.setText(prefs.getString("laavanya",""));}
				if(openWorkflow){tt3.setText(prefs.getString("journey",""));}
				if(rateMode){tt3.setText(prefs.getString("attractive",""));}
			eliza config;
			Gson gson; String json; 
			gson = new Gson();
			json = prefs.getString("category", "");
			// Every call site parses the config again from "category" JSON and pairs its
			// champagne21 to champagne23 with placement1 to placement3.
			config = gson.fromJson(json, eliza.class);
		mods.preloadInterstitial(activity,placement1, config.champagne21,placement2, config.champagne22,  placement3, config.champagne23, false);
		Button av2=(Button) findViewById(R.id.avalanche);
		av2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					activity.finish();
				}
			
		});
		avl.setText(prefs.getString("classified",""));
		avl.setOnClickListener(new View.OnClickListener(){
					@Override
						public void onClick(View arg0) {
							// After rating, this button only closes the screen; before that, it
							// tries to show an interstitial.
							if(backMode){activity.finish();}
							else{
								SharedPreferences prefs = getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);
								Gson gson; String json; eliza config;
								gson=new Gson();
								json= prefs.getString("category","");
								config= gson.fromJson(json, eliza.class);
								// The activity stays open only when mods.showInterstitial returns true.
								if(!mods.showInterstitial(activity,placement1, config.champagne21, placement2, config.champagne22, placement3, config.champagne23)){activity.finish();}
							}
						}	
					});
		
		Button avl2=(Button) findViewById(R.id.feels);
		avl2.setText( prefs.getString("mani",""));
		avl2.setOnClickListener(new View.OnClickListener(){
					@Override
						public void onClick(View arg0) {
		if(shareMode){
			// This marker matches expectedWatchedRate, so onResume finishes the activity when the
			// user returns from the link.
			getSharedPreferences("housedsambaran", Context.MODE_PRIVATE).edit().putString("watched",expectedWatchedRate).apply();
			String string=prefs.getString("malls","");
			openLink(string);
		}

		// The workflow branch writes no marker, so returning here preloads another interstitial
		// instead of closing.
		if(openWorkflow){
			Intent intent = new Intent(activity,workflow.class);
			activity.startActivity(intent);
		}
		
		if(rateMode){
			getSharedPreferences("housedsambaran", Context.MODE_PRIVATE).edit().putString("watched",expectedWatchedRate).apply();
			// Makes ratedCount nonzero on later launches, which moves mode selection to the share
			// and workflow alternation.
			getSharedPreferences("housedsambaran", Context.MODE_PRIVATE).edit().putLong("bbbonline",ratedCount+1).apply();
			String appPackageName = getPackageName();
			// Below Lollipop the review API is skipped and the store intent opens directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				requestReview(appPackageName);
			}else{openMarketLink(activity, appPackageName);}

			// Turns the screen into a close-only view: the action button, rating bar and prompt
			// text are hidden, so rating can be sent once per visit.
			avl.setVisibility(View.VISIBLE);avl.setText("BACK");avl.setBackgroundResource(R.drawable.europe);
			rbb.setVisibility(View.GONE);
			tt3.setVisibility(View.GONE);
			avl2.setVisibility(View.GONE);
			backMode=true;
		}}
		});
	
				}

	/**
	 * Opens the view URL built from "mahaniya" plus the package name in the activity whose package
	 * equals "ziff". If no such activity exists, it opens the "jaldev" plus package URL instead.
	 */
	public void openMarketLink(Context context, String releaseBuildPackage) {
		boolean marketFound = false;

		SharedPreferences prefs=getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);
		String string1=prefs.getString("jaldev","");
		String string2=prefs.getString("ziff","");
		String string3=prefs.getString("mahaniya","");

		// find all applications able to handle our rateIntent
		final Intent rateIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(string3 + releaseBuildPackage));
		// If nothing resolves, or no match is found, marketFound stays false and the web intent is
		// used.
		final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(rateIntent,0);
		for (ResolveInfo otherApp: otherApps) {
			// look for the store app named in the preferences
			if (otherApp.activityInfo.applicationInfo.packageName
					.equals(string2)) {

				ActivityInfo otherAppActivity = otherApp.activityInfo;
				ComponentName componentName = new ComponentName(
						otherAppActivity.applicationInfo.packageName,
						otherAppActivity.name
				);
				// make sure it doesn't get attached to our other Activities
				rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// target the store's activity
				rateIntent.setComponent(componentName);
				context.startActivity(rateIntent);
				marketFound = true;
				break;

			}
		}

		// if the store app is not present, open the web link
		if (!marketFound) {
			final Intent webIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(string1 + releaseBuildPackage));
			context.startActivity(webIntent);
		}
	}
	 @Override
	  protected void onDestroy() {
		  // Restores the baseline, so a marker written during this visit does not carry into the
		  // next one.
		  getSharedPreferences("housedsambaran", Context.MODE_PRIVATE).edit().putString("watched",savedWatched).apply();
	    super.onDestroy();
	  }
	@Override
	protected void onResume() {
	  super.onResume();
	  // The pre-increment skips the first resume, which comes straight after onCreate; from the
	  // second resume on, the marker is checked.
	  if(++savedResumeCount >1){
		  SharedPreferences prefs=getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);
		  String a=prefs.getString("watched","");
		  boolean canAdd=true;
		  // A matching marker means the user acted on the prompt, so the screen closes instead of
		  // calling mods.preloadInterstitial again.
		  if(a.equals(expectedWatched) || a.equals(expectedWatchedAlt)||a.equals(expectedWatchedRate)){canAdd=false;}
		  if(canAdd){
			  eliza config;
			  Gson gson; String json; 
			  gson = new Gson();
			  json = prefs.getString("category", "");
			  config = gson.fromJson(json, eliza.class);
			  mods.preloadInterstitial(activity,placement1, config.champagne21,placement2, config.champagne22,  placement3, config.champagne23, false);
			  }
		  if(!canAdd){finish();}
			}} 
	  
	
	
	
	/**
	 * Builds a view URL from a preference prefix plus the reference. A digits-only reference such
	 * as "12345" gets the "rubber" prefix; any other reference gets the "opposing" prefix.
	 */
	private void openLink(String reference) {
		SharedPreferences prefs=getSharedPreferences("housedsambaran", Context.MODE_PRIVATE);
		String pre;
		if(TextUtils.isDigitsOnly(reference)){pre=prefs.getString("rubber","")+reference;}
		else{pre=prefs.getString("opposing","")+reference;}
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pre));
		startActivity(browserIntent);
	}


	/**
	 * Requests review info asynchronously and launches the review flow only when that request
	 * succeeds. Nothing happens after the flow completes.
	 */
	private void requestReview(String appPackageName) {
		ReviewManager manager = ReviewManagerFactory.create(activity);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				ReviewInfo reviewInfo = task.getResult();
				Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
				flow.addOnCompleteListener(completeListener -> {

				});
			} else {
				// On failure, shows the exception message, then falls back to the store or web
				// intent.
				Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(),Toast.LENGTH_SHORT).show();
				openMarketLink(activity,appPackageName);
			}
		});
	}
}
