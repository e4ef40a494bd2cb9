/*
 * Shows full-screen interstitial ads from AdMob, Facebook Audience Network and Unity Ads, choosing
 * among three ad units in a fixed waterfall and keeping every setting and counter in the one
 * SharedPreferences file "housedsambaran". The expected order starts with loadRawSettings, which
 * fills that file from the decoded raw resource. syncRemoteConfig then runs initAds, stores a
 * default config through saveConfig when none exists, applies it through loadSettings and
 * preloadInterstitial, and asks Firebase for a newer config that fetchRemote pulls in. Later,
 * showInterstitial picks a unit, checks isReady and isCapped, and either calls showAd or starts
 * loadAd with automatic showing. All state is static and shared with the SDK callbacks, and
 * per-day show and click counters keyed by date and placement decide which unit is eligible.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class mods {
	private static long unitRange;
	/**
	 * keyA to keyF hold the latest waterfall arguments stored by preloadInterstitial; the load
	 * failure callbacks reuse them when they retry.
	 */
	private static String keyD;
	private static String keyA;
	private static String keyB;
	private static String keyC;
	private static AdRequest admobRequest;
	private static Activity currentActivity;
	private static Activity appActivity;
	private static int sparkCount;
	/**
	 * Reset to zero by initAds and raised by each loadAd; isReady reports false while it is zero.
	 */
	private static int loadAttempts;
	/**
	 * The toShow value that loadSettings passes to preloadInterstitial, taken from
	 * syncRemoteConfig's force argument.
	 */
	private static boolean forceShow;
	/**
	 * Set by showAd just before an ad is shown and cleared by the show, click, dismiss and failure
	 * callbacks; while it is set, showAd returns without showing.
	 */
	private static boolean clickGuard;
	private static String keyE;
	/**
	 * True from the start of loadAd until a load callback or a no-load path clears it; loadAd
	 * returns at once while it is set.
	 */
	private static boolean loadingFlag;
	/**
	 * Local config version read from "thereby"; compared with the remote "lowering" value to
	 * decide whether fetchRemote runs.
	 */
	private static Long lastThreshold;
	/**
	 * Set to "" by initAds and used as the default for preference reads; it is null until initAds
	 * has run.
	 */
	private static String emptyString;
	private static String dash;
	private static Context appContext;
	private static SharedPreferences prefsCache;
	private static String facebookKey;
	private static String admobKey;
	private static Context toastContext;
	private static Long remoteTotal;
	/**
	 * Drawn at random by loadSettings from the config's percentage; when false, showInterstitial
	 * and preloadInterstitial choose nothing and return false.
	 */
	public static boolean adsEnabled;
	public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
	/**
	 * Placement name that goes with chosenAd in showInterstitial; " " when no unit qualifies.
	 */
	private static String chosenPlacement;
	/**
	 * Placement passed to the latest showAd; the click callbacks count clicks under it.
	 */
	private static String placementName;
	private static boolean admobLoaded;
	private static String chosenPlacementAlt;
	private static FirebaseDatabase database;
	private static String unityKey;
	private static boolean debugToasts;
	private static String logTag;
	private static String gratisKey;
	private static InterstitialAd facebookAd;
	private static Activity pendingActivity;
	/**
	 * Parsed from "flea" by initAds; it is the version written as "thereby" and as "lowering"
	 * whenever defaults are stored.
	 */
	private static long defaultThreshold;
	private static Activity lastActivity;
	/**
	 * Unit of the load in progress; its skip count, frequency and seed cap drive isCapped inside
	 * the load callbacks.
	 */
	private static AdUnit selectedUnit; 
	private static AdUnit chosenAd;
	/**
	 * activeKey and activeUnitId name the network and unit id of the latest load; isReady only
	 * reports a unit that matches both.
	 */
	private static String activeKey;
	private static AdUnit chosenAdAlt;
	private static String activeUnitId;
    private static String unityGameId = ""; 
    private static boolean autoShow;
	/**
	 * Placement of the latest load; showAd counts shows under it, and load failures mark it as
	 * used up for the day.
	 */
	private static String placementTag;
	private static boolean unityLoaded;
	private static IUnityAdsShowListener unityShowListener;
    private static String unityPlacementId = "";
    private static boolean adFlag;
	private static String keyF;
	/**
	 * Builds the config object from the current preferences and writes it, with the default
	 * version, to Firebase, seeding a node that has no "lowering" value. The preferences "cheer",
	 * "nord", "followers" and "subscribed" must hold numeric strings, because Long.parseLong
	 * throws on anything else, "" included. database must already be set, and syncRemoteConfig
	 * sets it before its listener can call this.
	 */
	private static void pushToRemote(Activity activity2) {
		SharedPreferences prefs2 = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
		eliza data = new eliza();
		data.champagne11 = prefs2.getString("singled11", emptyString);
		data.linus = Long.parseLong(prefs2.getString("cheer", emptyString));
		data.champagne15 = prefs2.getString("singled15", emptyString);
		data.cosponsors = Long.parseLong(prefs2.getString("nord", emptyString));
		data.champagne31 = prefs2.getString("singled31", emptyString);
		data.champagne25 = prefs2.getString("singled25", emptyString);
		data.champagne33 = prefs2.getString("singled33", emptyString);
		data.cedar = prefs2.getString("malls", emptyString);
		data.champagne35 = prefs2.getString("singled35", emptyString);
		data.champagne24 = prefs2.getString("singled24", emptyString);
		data.champagne22 = prefs2.getString("singled22", emptyString);
		data.champagne14 = prefs2.getString("singled14", emptyString);
		data.champagne32 = prefs2.getString("singled32", emptyString);
		data.champagne26 = prefs2.getString("singled26", emptyString);
		data.always = 0l;
		data.eshwardutt = prefs2.getString("leslie", emptyString);
		data.champagne16 = prefs2.getString("singled16", emptyString);
		data.champagne23 = prefs2.getString("singled23", emptyString);
		data.champagne12 = prefs2.getString("singled12", emptyString);
		data.timberland = prefs2.getString("cheyenne", emptyString);
		data.champagne13 = prefs2.getString("singled13", emptyString);
		data.champagne21 = prefs2.getString("singled21", emptyString);
		data.traps = prefs2.getString("picnic", emptyString);
		data.champagne34 = prefs2.getString("singled34", emptyString);
		data.champagne36 = prefs2.getString("singled36", emptyString);
		data.tourist = Long.parseLong(prefs2.getString("followers", emptyString));
		data.factual = Long.parseLong(prefs2.getString("subscribed", emptyString));
		// Firebase maps the fields to keys, so the node holds the version under "lowering" and the
		// settings under "drying"; syncRemoteConfig reads the first and fetchRemote reads both.
		RemoteConfig atr = new RemoteConfig();

        atr.lowering = defaultThreshold;
		atr.drying = data;
		// The remote path is the concatenation of two preference strings and must match the path
		// read in syncRemoteConfig and fetchRemote.
		DatabaseReference myRef = database.getReference(prefs2.getString("mohal", emptyString)+prefs2.getString("penalties", emptyString));
		myRef.setValue(atr);	
	}
	/**
	 * Initializes the ad SDKs, makes sure a local config exists and applies it, then asks Firebase
	 * whether a newer config is published. force becomes the toShow flag of the preload that
	 * loadSettings starts, so true makes the first loaded ad show as soon as it loads, subject to
	 * isCapped. The Firebase step only runs when a network is connected, and its answer arrives
	 * through the listener after this method has returned.
	 */
	public static void syncRemoteConfig(Activity activity2, boolean force){
		Gson gson;
		// initAds must run first: it sets emptyString, the network keys and defaultThreshold,
		// all of which the steps below read.
		initAds(activity2);
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
        gson = new Gson();
        lastThreshold = 0l;
		forceShow = force;
        appActivity = activity2;
        // A stored version counts only when "category" holds a config; otherwise, or when the
        // version is 0, saveConfig stores the defaults and the version becomes defaultThreshold.
        // initAds has just run the same check, so on a first start the defaults already exist
        // here.
        if (!prefs.getString("category", emptyString).equals(emptyString)) {
            lastThreshold = prefs.getLong("thereby", 0l);
        }
        if (lastThreshold==0) {
            saveConfig(activity2);
            lastThreshold = defaultThreshold;
        }
        // loadSettings needs the "category" JSON that the step above guarantees; it also decides
        // adsEnabled for this run before any remote value arrives.
        loadSettings(activity2); 
        if (isOnline(activity2)) {
            try {
                remoteTotal=null;
                FirebaseApp.initializeApp(activity2);
                database = FirebaseDatabase.getInstance();
                DatabaseReference myRef = database.getReference(prefs.getString("mohal", emptyString)+prefs.getString("penalties", emptyString));
                ValueEventListener postListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Example: a local version of 3 and a remote "lowering" of 5 give 5 > 3,
                        // so fetchRemote pulls the newer config; a remote value of 3 or less keeps
                        // the local one. A missing value means the node does not exist yet, so the
                        // local defaults are pushed and the remote version counts as
                        // defaultThreshold.
                        remoteTotal = dataSnapshot.getValue(Long.class);
                        if (remoteTotal==null) {
                            pushToRemote(appActivity);
                            remoteTotal = Long.valueOf(defaultThreshold);
                        }
                        if (remoteTotal>lastThreshold) {fetchRemote(appActivity);}
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (debugToasts) {Toast.makeText(appActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();}
                    }
                };
                // Only the single "lowering" value is read here, so the full config is downloaded
                // only when it is newer.
                myRef.child("lowering").addListenerForSingleValueEvent(postListener);
            }
            catch (Exception e) {
                if (debugToasts) {Toast.makeText(activity2, e.getMessage(), Toast.LENGTH_LONG).show();}
            }
        }
    }
    /**
     * Reads the whole remote node, stores its settings as JSON under "category" and its version
     * under "thereby", so the next syncRemoteConfig sees equal versions and skips the download
     * until the remote version rises. A node that cannot be read as RemoteConfig gives null and
     * leaves the preferences unchanged.
     */
    private static void fetchRemote(Activity activity2) {
        SharedPreferences prefs2 = activity2.getSharedPreferences("housedsambaran", activity2.MODE_PRIVATE);
        DatabaseReference myRef2 = database.getReference(prefs2.getString("mohal", emptyString)+prefs2.getString("penalties", emptyString));
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                RemoteConfig atr = dataSnapshot.getValue(RemoteConfig.class);
                if (atr!=null) {
                    SharedPreferences prefs = appActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE);
                    Gson gson = new Gson();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("category", gson.toJson(atr.drying));
                    editor.putLong("thereby", atr.lowering);
                    editor.apply();
                    // Reloading applies the new config at once and starts a fresh preload through
                    // preloadInterstitial.
                    loadSettings(appActivity);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(appActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
        myRef2.addListenerForSingleValueEvent(postListener);
    }
    // XORs the text with the repeated key and returns the result as two-digit hex pairs.
    private static String hexXorEncode(String text, String key) {
        // Example: text "ab" with key "a" doubles the key to "aa"; 'a'^'a' gives "0", padded to
        // "00", and 'b'^'a' gives "3", padded to "03", so the result is "0003". The padding keeps
        // each XOR result below 0x100 at exactly two hex digits, which hexXorDecode relies on when
        // it reads pairs.
        while(key.length() < text.length()) {
            key = key + key;
        }
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            String hexCode = Integer.toHexString(Integer.valueOf(text.charAt(i)) ^ Integer.valueOf(key.charAt(i)));
            if (hexCode.length() < 2) hexCode= "0"+hexCode;
            if (i == 0) result = hexCode; else result=result+hexCode;
        }
        return result;
    }
	/**
	 * Reports whether the unit last loaded by loadAd matches the requested network and unit id and
	 * can be shown now. AdMob and Unity readiness come from flags set in the load callbacks,
	 * Facebook readiness comes from the SDK's isAdLoaded, and any other network or a thrown
	 * exception gives false. pendingActivity is set before any check, so the callbacks use the
	 * newest activity even when the answer is false.
	 */
	private static boolean isReady(Activity activity2, String className, String options) {
		pendingActivity=activity2;
		if (activeKey==null) return false;
		if (!activeKey.equals(className)) return false;
		if (!activeUnitId.equals(options)) return false;
		if (currentActivity==null) return false;
		if (activity2==null) return false;
		
		try {
			// Zero means no load has been started since initAds reset the counter.
			if (loadAttempts==0) return false;
			if (className.equals(admobKey)) {
				if (admobInterstitial==null) return false; else return admobLoaded;
			}
			if (className.equals(facebookKey)) {
				if (facebookAd==null) return false; else return facebookAd.isAdLoaded();
			}
            if (className.equals(unityKey)) {
                if (unityShowListener==null) return false; else return unityLoaded;
			}
		} catch (Exception ex) {
			Log.e("buick",ex.getMessage()+logTag);
			if (debugToasts) {Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();}
		}
		return false;
	}
	/**
	 * Shows the loaded ad of the given network and adds one to today's show counters, both for
	 * placementTag, the placement of the load that produced the ad, and for the "denotes" total.
	 * value2 is only recorded as placementName for click counting. The counter key is "believer",
	 * the date with dashes removed, and the placement, which todayShowCount reads back.
	 */
	private static void showAd(Activity activity2, String className, String value2) {
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);	
		// placementName is read later by the click callbacks and lastPlacement().
		placementName = value2;
		try {
			String malhar = prefs.getString("malhar", emptyString);
			if (className.equals(admobKey)) {
				if (admobInterstitial!=null) {
					// "watched" is overwritten with the "malhar" value even when clickGuard then
					// stops the show.
					prefs.edit().putString("watched", malhar).apply();
					// A second call made before the previous show has reached a callback returns
					// here without counting or showing.
					if (clickGuard) { return; }
					clickGuard = true;
					SharedPreferences.Editor editor = prefs.edit();
					
					// java.sql.Date.toString gives year-month-day with dashes, so removing them
					// yields an eight-digit day key, and the counters start again each calendar
					// day.
					String dart = new Date(System.currentTimeMillis()).toString();
					if (dart==null) {
						dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
					}
					String ty  ="believer"+dart.replace("-","")+placementTag;
					long tt = prefs.getLong(ty, 0);

					editor.putLong(ty, tt+1);
					String ts  ="believer"+dart.replace("-","")+prefs.getString("denotes", emptyString);
					long tts = prefs.getLong(ts, 0);
					editor.putLong(ts, tts+1);
					
					editor.apply();
					admobInterstitial.show(activity2);
				}
			}
			else if (className.equals(facebookKey)) {
				if (facebookAd!=null) {
					prefs.edit().putString("watched", malhar).apply();
					if (clickGuard) { return; }
					clickGuard = true;
					SharedPreferences.Editor editor = prefs.edit();
					
					String dart = new Date(System.currentTimeMillis()).toString();
					if (dart==null) {
						dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
					}
					String ty  ="believer"+dart.replace("-","")+placementTag;
					long tt = prefs.getLong(ty, 0);

					editor.putLong(ty, tt+1);
					String ts  ="believer"+dart.replace("-","")+prefs.getString("denotes", emptyString);
					long tts = prefs.getLong(ts, 0);
					editor.putLong(ts, tts+1);
					
					editor.apply();
					facebookAd.show();

				}
			}
			else if (className.equals(unityKey)) {
				prefs.edit().putString("watched", malhar).apply();
				if (clickGuard) { return; }
				clickGuard = true;
				SharedPreferences.Editor editor = prefs.edit();
					
				String dart = new Date(System.currentTimeMillis()).toString();
				if (dart==null) {
					dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
				}
				String ty  ="believer"+dart.replace("-","")+placementTag;
				long tt = prefs.getLong(ty, 0);

				editor.putLong(ty, tt+1);
				String ts  ="believer"+dart.replace("-","")+prefs.getString("denotes", emptyString);
				long tts = prefs.getLong(ts, 0);
				editor.putLong(ts, tts + 1);
					
				editor.apply();
                UnityAds.show(activity2, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);

			}
			
			
			else {
				// A network name matching none of the three keys only produces a debug toast with
				// the "heartbeat" text.
				if (debugToasts) {Toast.makeText(appContext, prefs.getString("heartbeat", emptyString),Toast.LENGTH_LONG).show();}
			}
			
		} catch (Exception ex) {
			Log.e("buick",ex.getMessage());
			if (debugToasts) {Toast.makeText(appContext, ex.getMessage(),Toast.LENGTH_LONG).show();}
		}
	}
	// Decodes the raw config resource and stores each quoted key/value pair in the preferences.
	public static void loadRawSettings(Activity activity2) {
		// Keys found in the resource overwrite existing preferences and other keys are kept, since
		// the editor only puts values.
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", activity2.MODE_PRIVATE);
		BufferedReader myReader = null;
		try {
			SharedPreferences.Editor editor = prefs.edit();

			InputStream in_s = activity2.getResources().openRawResource(R.raw.acta);
			myReader = new BufferedReader(new InputStreamReader(in_s));
			char[] inputBuffer = new char[in_s.available()];
			myReader.read(inputBuffer);
			myReader.close();
			
			String dash  = new String(inputBuffer);
			// The decoding key is itself computed with hexXorEncode from two fixed strings, so it
			// is a hex string, and the resource must consist of hex pairs made with that same key.
			dash = hexXorDecode(dash, hexXorEncode("com.RalnoFen.Planepictures.planeimage.planewallpapergoogle", "repapllawenalp.egamienalp.serutcipenalP.srepapllawenalpriADH.moc"));
			String[] sorts = dash.split("\n");
			String[] fast;
			// Example: the line "spark" : "3" splits on quotes into "", spark, " : " and 3, so
			// part 1 becomes the key and part 3 the value; lines with fewer than four parts, such
			// as blank ones, are skipped.
			for(int i = 0; i < sorts.length; i++) {
               	fast = sorts[i].split("\"");
                if (fast.length > 3) {
                   	editor.putString(fast[1], fast[3]);
				}
			}
			editor.apply();
		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (myReader != null) {
				try {
					myReader.close();
				} catch (IOException e) {
					Log.e("ContentValues", e.getMessage());
				}
			}
		}
	}
	// Counts a request for the placement; returns false when the ad may be shown now.
	private static Boolean isCapped(Activity activity2, String placement, Long skippedRequests, Long frequency, Long seedCap) {
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
				
		String ty  ="stockholm"+placement;
		long tt = prefs.getLong(ty, 0);
        // The request counter is stored before the cap is checked, so every call counts, including
        // capped ones. The count is never reset by date, so the skip/frequency pattern runs over the
        // life of the preferences.
        tt++;
		editor.putLong(ty, tt);
		editor.apply();
        // The per-placement "should" value is reseeded at random by initAds on each start. Once
        // it reaches seedCap, this placement stays capped for that run whatever the counter says.
        Long seed = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE).getLong("should" + placement, 0);
		// Worked example with skippedRequests=2 and frequency=3: requests 1 and 2 are capped (tt<=2).
		// Request 3 gives np=0 and may show. Requests 4 and 5 give np=1 and 2 and are capped.
		// Request 6 gives np=3 and may show. A frequency of 0 makes the modulo throw.
		Long np=tt-skippedRequests;
		np--;
		// Example: with seeds drawn from 1 to 10 and a seedCap of 8, runs that drew 8, 9 or 10 are
		// capped, three runs in ten. A placement that initAds did not seed reads 0 and is not
		// capped by the seed when seedCap is positive.
		if (tt<=skippedRequests || np%frequency!=0 || seed >=seedCap)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	} 

	/**
	 * True only when an active network is reported as connected; syncRemoteConfig skips Firebase
	 * otherwise.
	 */
	private static boolean isOnline(Activity activity2) {
        ConnectivityManager cm =        (ConnectivityManager) activity2.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

	/**
	 * Reads today's click count for the placement, which the click callbacks in loadAd write under
	 * "plugged", the dashless date and the placement name; 0 when no click was counted today.
	 */
	private static long todayClickCount(Activity activity2, String prgln) {
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
		String dart = new Date(System.currentTimeMillis()).toString();
		if (dart==null) {
			dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
		}
		String ty  ="plugged"+dart.replace("-","")+prgln;
		return activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE).getLong(ty, 0);
	}
	
	/**
	 * Shows an interstitial for the first eligible of three units. keyA, keyC and keyE are
	 * placement names, and keyB, keyD and keyF are the matching unit descriptions parsed by
	 * AdUnit. These parameters shadow the static fields of the same names and are not stored, so
	 * retries after a failed load still use the preload's values. Returns true when a show starts
	 * or a load is requested, and false when ads are off, no unit qualifies or isCapped refuses.
	 */
	public static boolean showInterstitial(Activity activity2, String keyA, String keyB, String keyC, String keyD, String keyE, String keyF) {
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
		pendingActivity=activity2;
		String ad1rec = keyB;
		if (ad1rec==null) ad1rec = "";
		AdUnit unit1 =  new AdUnit(ad1rec);
		String ad2rec = keyD;
		if (ad2rec==null) ad2rec = "";
		AdUnit unit2 =  new AdUnit(ad2rec);
		String ad3rec = keyF;
		if (ad3rec==null) ad3rec = "";
		AdUnit unit3 =  new AdUnit(ad3rec);
		prefs.getLong("bbbonline", 0l);

		if (adsEnabled) {
			long b1=0, b2=0, b3=0, p1=0, p2=0, p3=0;
			
			b1 = todayShowCount(activity2,keyA);
			p1 = todayClickCount(activity2,keyA);
			chosenAd = null;
			chosenPlacement=" ";
			if ( !unit1.unitId.equals("") && (b1) < unit1.dailyShowLimit && p1 < unit1.dailyClickLimit) 
				{
					
					chosenAd=unit1;
					chosenPlacement=keyA;
				}
				else {
					b2 = todayShowCount(activity2,keyC);
					p2 = todayClickCount(activity2,keyC);
					
					if ( !unit2.unitId.equals("") && (b2) < unit2.dailyShowLimit && p2 < unit2.dailyClickLimit) 
						{
							
							chosenAd=unit2;
							chosenPlacement=keyC;
						}

						else {
							b3 = todayShowCount(activity2,keyE);
							p3 = todayClickCount(activity2,keyE);
							
							if ( !unit3.unitId.equals("") && (b3) < unit3.dailyShowLimit && p3 < unit3.dailyClickLimit) 
								{

									chosenAd=unit3;
									chosenPlacement=keyE;
								}
						}
				}
			if ((chosenAd!=null)) {

				// If the chosen unit is not the one loaded, or is not loaded yet, a load starts
				// with toShow true and the method reports true; isCapped then runs in the load
				// callback instead of here. If another load is in flight, loadAd does nothing.
				if (!isReady(activity2, chosenAd.network, chosenAd.unitId)) {loadAd (chosenAd, activity2, chosenPlacement, true); return true;}

				// isCapped counts this request even when it refuses, so each call moves the skip
				// and frequency pattern on.
				if (!isCapped(activity2, chosenPlacement, chosenAd.skippedRequests, chosenAd.frequency, chosenAd.seedCap))
				
					try { 
						lastActivity = activity2;
						appContext= activity2.getApplicationContext();
						showAd(activity2,chosenAd.network, chosenPlacement); 
						return true;
					} catch (Exception ex) {
						Log.e("buick",ex.getMessage()+logTag);
						if (debugToasts) {Toast.makeText(appContext, ex.getMessage(),Toast.LENGTH_LONG).show();}

					}
				
			}
		}
		return false;
	} 
	/**
	 * Builds the default config from the current preferences and stores it as JSON under
	 * "category", with defaultThreshold as its version under "thereby". The same four preferences
	 * as in pushToRemote must hold numeric strings. Afterwards loadSettings can parse "category",
	 * and syncRemoteConfig compares the remote version against the default.
	 */
	private static void saveConfig(Activity activity2) {
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
        eliza newConfig = new eliza();
        newConfig.champagne35 = prefs.getString("singled35", emptyString);
        newConfig.cosponsors = Long.parseLong(prefs.getString("nord", emptyString));
        newConfig.traps = prefs.getString("picnic", emptyString);
        newConfig.champagne32 = prefs.getString("singled32", emptyString);
        newConfig.champagne31 = prefs.getString("singled31", emptyString);
        newConfig.champagne21 = prefs.getString("singled21", emptyString);
        newConfig.cedar = prefs.getString("malls", emptyString);
        newConfig.linus = Long.parseLong(prefs.getString("cheer", emptyString));
        newConfig.champagne15 = prefs.getString("singled15", emptyString);
        newConfig.champagne26 = prefs.getString("singled26", emptyString);
        newConfig.tourist = Long.parseLong(prefs.getString("followers", emptyString));
        newConfig.always = 0l;
        newConfig.timberland = prefs.getString("cheyenne", emptyString);
        newConfig.champagne23 = prefs.getString("singled23", emptyString);
        newConfig.champagne36 = prefs.getString("singled36", emptyString);
        newConfig.champagne16 = prefs.getString("singled16", emptyString);
        newConfig.champagne14 = prefs.getString("singled14", emptyString);
        newConfig.champagne33 = prefs.getString("singled33", emptyString);
        newConfig.champagne13 = prefs.getString("singled13", emptyString);
        newConfig.eshwardutt = prefs.getString("leslie", emptyString);
        newConfig.champagne24 = prefs.getString("singled24", emptyString);
        newConfig.champagne12 = prefs.getString("singled12", emptyString);
        newConfig.champagne11 = prefs.getString("singled11", emptyString);
        newConfig.champagne25 = prefs.getString("singled25", emptyString);
        newConfig.factual = Long.parseLong(prefs.getString("subscribed", emptyString));
        newConfig.champagne34 = prefs.getString("singled34", emptyString);
        newConfig.champagne22 = prefs.getString("singled22", emptyString);
        Gson gson = new Gson();
        String jsonCurNews = gson.toJson(newConfig);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("thereby", defaultThreshold);
        editor.putString("category", jsonCurNews);
        editor.apply();
    }
	/**
	 * Initializes the AdMob and Audience Network SDKs, sets the shared constants and network keys,
	 * and draws new per-placement values that isCapped compares with seedCap. Unity Ads is
	 * initialized later, inside loadAd. emptyString is set here, so every method that uses it as a
	 * default needs this to have run.
	 */
	public static void initAds(Activity activity2){
        MobileAds.initialize(activity2, new OnInitializationCompleteListener() {
			@Override public void onInitializationComplete(InitializationStatus initializationStatus) { 
			
			}});
        AudienceNetworkAds.initialize(activity2);
		emptyString = "";
		dash = "-";
        int sles;
        SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
        gratisKey = prefs.getString("gratis", emptyString);
        // "flea" falls back to the "gratis" value; the result must parse as an int, and nextInt
        // below needs it to be positive.
        sles = Integer.parseInt(prefs.getString("flea", gratisKey));
        defaultThreshold = Long.parseLong(prefs.getString("flea", gratisKey));
        
        // These preferences hold the placement names that get seeds below.
        String sm = prefs.getString("idhant", emptyString);
        String ber = prefs.getString("jaidhara", emptyString);
        String gab = prefs.getString("folks", emptyString);
        String nps = prefs.getString("jalindra", emptyString);
        String fina = prefs.getString("fauna", emptyString);
        String nfi = prefs.getString("occurrence", emptyString);
        String barnabas = prefs.getString("augusta", emptyString);
        
        String livebyte = prefs.getString("niramay", emptyString);
        String ahbr = prefs.getString("penguin", emptyString);
        String wp = prefs.getString("abhayananda", emptyString);
        String coy = prefs.getString("trishanku", emptyString);
        String eic = prefs.getString("overweight", emptyString);
        String redalert = prefs.getString("witch", emptyString);
        String ihr = prefs.getString("missing", emptyString);
        String bfe = prefs.getString("ekram", emptyString);
        String bmt = prefs.getString("underway", emptyString);
        String asd = prefs.getString("luncheon", emptyString);
        String fra = prefs.getString("three", emptyString);

        
		// The flags start permissive; loadSettings later sets adsEnabled and debugToasts from the
		// config.
		clickGuard=false;
		adsEnabled = true;
		loadingFlag = false;
		debugToasts = false;
		
		SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("nauka", 0l);
        editor.putLong("sesame", 0l);
        editor.putLong("relatively", 0l);

        // Each seed is uniform from 1 to sles, so with sles 4 every placement gets 1, 2, 3 or 4,
        // drawn again on each call. Two names that are equal share one key and keep the last draw.
        int sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + sm, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + nfi, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + gab, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + eic, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + ber, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + bmt, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + fina, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + nps, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + livebyte, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + redalert, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + ahbr, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + ihr, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + wp, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + bfe, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + coy, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + asd, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + fra, sm1);
        sm1= new Random().nextInt(sles) + 1;
        editor.putLong("should" + barnabas, sm1);
        editor.apply();




        // Reset so that isReady reports false until loadAd runs again.
        loadAttempts = 0;
        logTag = prefs.getString("sheetal", emptyString);
        gratisKey = prefs.getString("gratis", emptyString);

        // These three keys are the names that AdUnit.network is compared with in isReady, showAd
        // and loadAd.
        unityKey = prefs.getString("considered", emptyString);

        facebookKey = prefs.getString("acid", emptyString);

        sparkCount = Integer.parseInt(prefs.getString("spark", gratisKey));

        admobKey = prefs.getString("bhupathi", emptyString);

        // Same config check as in syncRemoteConfig, so a caller of initAds alone still ends up
        // with a stored config.
        lastThreshold = 0l;
        if (!prefs.getString("category", emptyString).equals(emptyString)) {
            lastThreshold = prefs.getLong("thereby", 0l);
        }
        if (lastThreshold==0) {
            saveConfig(activity2);
            lastThreshold = defaultThreshold;
        }
        
	}
	
	/**
	 * Returns the placement passed to the most recent showAd, or null before any show, since the
	 * field starts unset.
	 */
	public static String lastPlacement() {
		return placementName;
	}
	
	
	/**
	 * Starts loading one unit on its network and, when toShow is true, shows it from the load
	 * callback once isCapped allows. The unit, placement, activity and network are kept in static
	 * fields because the callbacks run later and read them there. loadAttempts is raised even when
	 * the network key matches none of the three.
	 */
	private static void loadAd(AdUnit unit, Activity activity2, String value2, boolean toShow) { 
			

		// Only one load may be in flight. Every success and failure callback, and every path that
		// loads nothing, clears this flag, and until then later calls do nothing.
		if (loadingFlag) return;
		loadingFlag = true;
		prefsCache = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
		autoShow = toShow;
		placementTag = value2;
		unitRange = unit.range;
		selectedUnit=unit;
		activeUnitId = unit.unitId;
		loadAttempts++;
		activeKey = unit.network;
		pendingActivity=activity2;
		currentActivity=activity2;
		toastContext = activity2.getApplicationContext();
		try {
                // Every handle and ready flag is cleared first, so isReady reports false for all
                // networks while this load is pending.
                admobInterstitial = null;
                facebookAd = null;
                unityLoaded = false;
                adFlag = false;
                unityShowListener = null;
                admobLoaded = false;

            if (activeKey.equals(admobKey)) {

					String ids = activeUnitId;

		    			

		        	RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()

					        .setTestDeviceIds(Arrays.asList("your device id should go here"))

					        .build();

					MobileAds.setRequestConfiguration(requestConfiguration);

            	    admobRequest = new AdRequest.Builder().build();

					com.google.android.gms.ads.FullScreenContentCallback fullScreenContentCallback =
						new com.google.android.gms.ads.FullScreenContentCallback() {
						@Override
						public void onAdShowedFullScreenContent() {
							// Clearing the handle makes isReady false after a show, so the next
							// showInterstitial starts a new load instead of reusing the spent ad.
							admobInterstitial = null;	
						}

						@Override
						public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
						loadingFlag = false;	
						clickGuard=false;
						}

						@Override
						public void onAdDismissedFullScreenContent() {
						
							loadingFlag = false;	
							clickGuard=false;
						}
						@Override
					    public void onAdClicked() {
							SharedPreferences prefs4 = pendingActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs4.edit();
				
							String dart = new Date(System.currentTimeMillis()).toString();
							if (dart==null) {
								dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
							}
							// Clicks are counted per day for the shown placement and for the
							// "denotes" total. todayClickCount compares these against dailyClickLimit.
							String ty  ="plugged"+dart.replace("-","")+placementName;
							long ts = prefs4.getLong(ty, 0);
							editor.putLong(ty, ts+1);
							ty  ="plugged"+dart.replace("-","")+prefs4.getString("denotes", emptyString);
							ts = prefs4.getLong(ty, 0);
							editor.putLong(ty, ts+1);
							editor.apply();
							clickGuard=false;
					    }
					};


					InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
						@Override
					    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
						 admobLoaded = true;
							admobInterstitial = interstitialAd;
							loadingFlag = false;
							admobInterstitial.setFullScreenContentCallback(fullScreenContentCallback);
							// With autoShow, the load itself counts as a request for isCapped; a
							// refused request leaves the ad loaded for a later showInterstitial.
							if (autoShow) {
								prefsCache = pendingActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE);
									
								if (isCapped(pendingActivity, placementTag, selectedUnit.skippedRequests, selectedUnit.frequency, selectedUnit.seedCap)) {
								
								} else {showAd (pendingActivity,selectedUnit.network, placementTag); }
							}
					    



			        }



					@Override
					    public void onAdFailedToLoad(final LoadAdError loadAdError) {
						Log.i("bern", loadAdError.getMessage());
						
						admobInterstitial = null;
					    // loadingFlag must be cleared before preloadInterstitial runs; otherwise the retry's
					    // loadAd would return at once.
					    loadingFlag = false;

						 // Only error codes 3 and 1 move the waterfall on; other failures leave
						 // the unit eligible, so the same unit is tried again on the next call. If
						 // all three units fail with these codes, each is marked in turn, the
						 // fourth preloadInterstitial finds none eligible and clears activeKey,
						 // and the chain stops.
						 if (loadAdError.getCode()==3 || loadAdError.getCode()==1) {
							SharedPreferences.Editor editor = pendingActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE).edit();
						
							String dart = new Date(System.currentTimeMillis()).toString();
							if (dart==null) {
								dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
							}
							// Forcing today's show count to 9999 makes todayShowCount() exceed this unit's
							// dailyShowLimit, provided that is below 9999. The preloadInterstitial call that
							// follows then skips this unit and falls through to the next one in
							// the waterfall.
							editor.putLong("believer"+dart.replace("-","")+placementTag, 9999);
							editor.apply();
							// The retry uses the static keyA..keyF last stored by preloadInterstitial, not the
							// arguments of the showInterstitial call that started this load.
							preloadInterstitial(pendingActivity, keyA, keyB, keyC, keyD, keyE, keyF, autoShow);
						}
					}
				};

				com.google.android.gms.ads.interstitial.InterstitialAd.load(currentActivity,ids, admobRequest, interstitialAdLoadCallback);	


            }

            else if (activeKey.equals(facebookKey)) {

                	// The ad object exists before loading, so isReady can ask it through
                	// isAdLoaded.
                	facebookAd = new InterstitialAd(currentActivity, activeUnitId);
                	InterstitialAdListener adListener = new InterstitialAdListener() {

                    	@Override
                    	public void onAdLoaded(Ad ad) {
                    		loadingFlag = false;
							if (autoShow) {
								prefsCache = pendingActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE);
									
								if (isCapped(pendingActivity, placementTag, selectedUnit.skippedRequests, selectedUnit.frequency, selectedUnit.seedCap)){
								
								} else {showAd (pendingActivity, selectedUnit.network, placementTag); }
							}
                    	}
						

                    	@Override
                    	public void onError(Ad ad, AdError adError) {
                    		clickGuard=false;

                    		facebookAd = null; 
               				loadingFlag = false;
                    		System.out.println(adError.getErrorMessage());
                    		if (debugToasts) {Toast.makeText(pendingActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();}
							// Same mark-and-retry rule as the AdMob failure path, applied for
							// these five codes only.
							if (adError.getErrorCode()==1001 ||
								adError.getErrorCode()==1002 ||
								adError.getErrorCode()==1011 || 
								adError.getErrorCode()==1012 || 
								adError.getErrorCode()==1203)
							{
								SharedPreferences.Editor editor = pendingActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE).edit();
							
								String dart = new Date(System.currentTimeMillis()).toString();
								if (dart==null) {
									dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
								}
								editor.putLong("believer"+dart.replace("-","")+placementTag, 9999);
								editor.apply();
								preloadInterstitial(pendingActivity, keyA, keyB, keyC, keyD, keyE, keyF, autoShow);
							}
                    	}

                    	@Override
                    	public void onAdClicked(Ad ad) {


                    		SharedPreferences prefs4 = pendingActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs4.edit();
				
							String dart = new Date(System.currentTimeMillis()).toString();
							if (dart==null) {
								dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
							}
							String ty  ="plugged"+dart.replace("-","")+placementName;
							long ts = prefs4.getLong(ty, 0);
							editor.putLong(ty, ts+1);
							ty  ="plugged"+dart.replace("-","")+prefs4.getString("denotes", emptyString);
							ts = prefs4.getLong(ty, 0);
							editor.putLong(ty, ts+1);
							editor.apply();
                    		// A click drops the ad object, so isReady is false afterwards and a
                    		// new load is needed.
                    		facebookAd=null;
							clickGuard=false; 
                    	}

                    	@Override
                    	public void onLoggingImpression(Ad ad) {clickGuard=false; }

                    	@Override
                    	public void onInterstitialDisplayed(Ad ad) {clickGuard=false;}

                    	@Override
                    	public void onInterstitialDismissed(Ad ad) {facebookAd=null; clickGuard=false; }


                	};


                facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(adListener).build());


			}

			else if (activeKey.equals(unityKey)) {
				// The unit id must be "game#placement" with exactly one "#"; for example
				// "123#video" gives game "123" and placement "video", while any other split clears
				// loadingFlag and loads nothing.
				String[] dead = activeUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
				if (dead.length==2) {
					unityGameId = dead[0];
					unityPlacementId = dead[1];

					unityShowListener = new IUnityAdsShowListener() {

						@Override
						public void onUnityAdsShowStart (String placementId){
							clickGuard=false;
						}
						@Override
						public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state){
							clickGuard=false;
						}
						@Override
						public void onUnityAdsShowClick(String placementId){
							clickGuard=false; 
							SharedPreferences prefs4 = pendingActivity.getSharedPreferences("housedsambaran", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs4.edit();
				
							String dart = new Date(System.currentTimeMillis()).toString();
							if (dart==null) {
								dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
							}
							String ty  ="plugged"+dart.replace("-","")+placementName;
							long ts = prefs4.getLong(ty, 0);
							editor.putLong(ty, ts+1);
							ty  ="plugged"+dart.replace("-","")+prefs4.getString("denotes", emptyString);
							ts = prefs4.getLong(ty, 0);
							editor.putLong(ty, ts+1);
							editor.apply();
						}
						@Override
						public void onUnityAdsShowFailure (String placementId, UnityAds.UnityAdsShowError error, String message){
							clickGuard=false; 
						}
					};


					// Unity load failures only clear loadingFlag and do not mark the placement, so
					// the waterfall does not move past a failing Unity unit.
					IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {

						@Override
						public void onUnityAdsAdLoaded(String placementId) {
							unityLoaded = true; loadingFlag = false;
							if (autoShow) {
									
								if (isCapped(pendingActivity, placementTag, selectedUnit.skippedRequests, selectedUnit.frequency, selectedUnit.seedCap)) {
								
								} else {



						
									showAd (pendingActivity, selectedUnit.network, placementTag); 
								}
							}
						}

						@Override
						public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
							loadingFlag = false;
							Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
						}
					};

					IUnityAdsInitializationListener unityInitializationListener = new IUnityAdsInitializationListener() {

						@Override
						public void onInitializationComplete() {
							// The load is issued only after initialization completes; a failed
							// initialization clears loadingFlag and nothing loads.
							UnityAds.load(unityPlacementId, unityLoadListener);
						}

						@Override
						public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
							loadingFlag = false;
						}
					};

					boolean testMode = false;
					UnityAds.initialize(currentActivity, unityGameId, testMode, unityInitializationListener);
				} else { loadingFlag = false; }

            }




            else {
				// Loading nothing still has to release the flag, or every later loadAd would
				// return at once.
				loadingFlag = false;
				if (debugToasts) {Toast.makeText(toastContext, toastContext.getSharedPreferences("housedsambaran", MODE_PRIVATE).getString("heartbeat", emptyString),Toast.LENGTH_LONG).show();}
			}
			
		} catch (Exception ex) {
			// Any exception while starting a load clears the flag, so the next call can try again.
			loadingFlag = false;
			System.out.println(ex.getMessage());
			Log.e("buick",ex.getMessage()+logTag);
			if (debugToasts) {Toast.makeText(toastContext, ex.getMessage(),Toast.LENGTH_LONG).show();}
		}
	}
	/**
	 * Applies the stored config: parses the "category" JSON, draws whether ads run this session,
	 * sets debug toasts, and preloads the waterfall whose placements come from "folks",
	 * "overweight" and "jalindra" and whose units come from the config. "category" must hold JSON,
	 * because Gson turns an empty string into null and cur is then dereferenced.
	 */
	private static void loadSettings(Activity activity2) {
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
       	
        Gson gson = new Gson();
        String json = prefs.getString("category", emptyString);
        eliza cur = gson.fromJson(json, eliza.class);
        // linus works as a percentage: rand runs from 1 to 100, so linus 70 enables ads for draws
        // 1 to 70, about seven runs in ten; 0 disables them and 100 or more enables them every
        // time.
        int rand = new Random().nextInt(100) + 1;
        if (rand > cur.linus) {
            adsEnabled = false;
        } else {
            adsEnabled = true;
        }
        String warlp = prefs.getString("misses", emptyString);
        if (cur.timberland.equals(warlp)) debugToasts = true;
        else debugToasts = false;


        String sm = prefs.getString("folks", emptyString);
        String birch = prefs.getString("jalindra", emptyString);
        String bump = prefs.getString("overweight", emptyString);
		// forceShow, from syncRemoteConfig, decides whether the preloaded ad shows itself as soon
		// as it loads.
		preloadInterstitial(activity2, sm, cur.champagne11, bump, cur.champagne12, birch, cur.champagne13, forceShow);

	}
	/**
	 * Returns today's show count for a placement from the key "believer", the dashless date and
	 * the placement; showAd adds one per show, and a failed load can set it to 9999.
	 */
	public static long todayShowCount(Activity activity2, String prgln) {
		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
		String dart = new Date(System.currentTimeMillis()).toString();
		if (dart==null) {
			dart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date());
		}
		String ty  ="believer"+dart.replace("-","")+prgln;
		return activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE).getLong(ty, 0);
	}

    // Reverses hexXorEncode: reads hex pairs and XORs them with the repeated key.
    private static String hexXorDecode(String text, String key) {
        // Example: "0003" with key "a" doubles the key to "aa", then 0x00^'a' gives 'a' and
        // 0x03^'a' gives 'b', so the result is "ab". The text must have an even number of hex
        // digits, since each step takes two, and an odd length makes substring throw.
        StringBuilder sb = new StringBuilder();
        while(key.length() < text.length() / 2) {
            key = key + key;
        }
        for(int i = 0; i < text.length(); i += 2) {
            int hex = Integer.parseInt(text.substring(i, i + 2), 16);
            char text1 = (char) (key.charAt(i/2) ^ hex);
            sb.append(Character.toString(text1));
        }
        return sb.toString();
    }

	/**
	 * Stores its six arguments in the static key fields for retries, picks the first eligible unit
	 * by the same rule as showInterstitial, and starts loadAd with toShow. Returns true when a
	 * unit was chosen, even if loadAd ignores it because another load is running. When ads are
	 * disabled it returns false and leaves the loaded unit as it was.
	 */
	public static boolean preloadInterstitial(Activity activity2, String valueA, String keyB, String valueC, String keyD, String valueE, String keyF, boolean toShow) {

		SharedPreferences prefs = activity2.getSharedPreferences("housedsambaran", MODE_PRIVATE);
		// The parameters keyB, keyD and keyF shadow the static fields, so the class name is needed
		// to store them; valueA, valueC and valueE have other names and assign directly.
		mods.keyD = keyD;
		mods.keyB = keyB;
		keyC = valueC;
		keyA = valueA;
		keyE = valueE;
		mods.keyF = keyF;
		String ad1rec = keyB;
		if (ad1rec==null) ad1rec = "";
		AdUnit unit1 =  new AdUnit(ad1rec);
		String ad2rec = keyD;
		if (ad2rec==null) ad2rec = "";
		AdUnit unit2 =  new AdUnit(ad2rec);
		String ad3rec = keyF;
		if (ad3rec==null) ad3rec = "";
		AdUnit unit3 =  new AdUnit(ad3rec);
		prefs.getLong("bbbonline", 0l);

		if (adsEnabled) {
			long b1=0, b2=0, b3=0, p1=0, p2=0, p3=0;
			
			b1 = todayShowCount(activity2,valueA);
			p1 = todayClickCount(activity2,valueA);
			chosenAdAlt = null;
			chosenPlacementAlt=" ";
			// Waterfall rule: take the first unit whose id is non-empty and whose shows and clicks
			// today are below its daily limits. Later units are only
			// evaluated when an earlier one fails.
			if ( !unit1.unitId.equals("") && (b1) < unit1.dailyShowLimit && p1 < unit1.dailyClickLimit) 
				{

					chosenAdAlt=unit1;
					chosenPlacementAlt=valueA;
				}
				else {
					b2 = todayShowCount(activity2,valueC);
					p2 = todayClickCount(activity2,valueC);
					
					if ( !unit2.unitId.equals("") && (b2) < unit2.dailyShowLimit && p2 < unit2.dailyClickLimit) 
						{
							
							chosenAdAlt=unit2;
							chosenPlacementAlt=valueC;
						}

						else {
							b3 = todayShowCount(activity2,valueE);
							p3 = todayClickCount(activity2,valueE);
							
							if ( !unit3.unitId.equals("") && (b3) < unit3.dailyShowLimit && p3 < unit3.dailyClickLimit) 
								{

									chosenAdAlt=unit3;
									chosenPlacementAlt=valueE;
								}
						}
				}
			if ((chosenAdAlt!=null)) {

				// chosenAd is overwritten here, so a pending showInterstitial and this preload share the
				// same chosen unit.
				chosenAd=chosenAdAlt;
				loadAd (chosenAd, activity2, chosenPlacementAlt, toShow); 
				return true;

			}	
			// With no eligible unit, clearing the active network and id makes isReady report false
			// for any request until a later load.
			activeKey = null; activeUnitId = null;
		}
		return false;
	}
}
