// Stand-in for AdMob's RequestConfiguration (Google Mobile Ads SDK, not served here): the test
// device ids.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private List<String> testDeviceIds = List.of();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds = List.copyOf(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
