// Stand-in for AdMob's RequestConfiguration (Google Mobile Ads SDK, not served here): the stand-in
// serves no real ads, so test device ids change nothing.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
