// Stand-in for AdMob's FullScreenContentCallback (Google Mobile Ads SDK, not served here): what an
// interstitial reports while it is shown.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdClicked() {
    }
}
