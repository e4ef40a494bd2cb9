// Stand-in for Unity Ads' UnityAdsShowOptions (Unity Ads SDK, not served here): no options.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
