// Stand-in for Audience Network's AudienceNetworkAds (Meta Audience Network SDK, not served here):
// nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
