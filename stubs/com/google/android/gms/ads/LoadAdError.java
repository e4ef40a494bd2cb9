// Stand-in for AdMob's LoadAdError (Google Mobile Ads SDK, not served here): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
