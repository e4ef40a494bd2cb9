// Stand-in for Audience Network's Ad (Meta Audience Network SDK, not served here).
package com.facebook.ads;

public interface Ad {
}
