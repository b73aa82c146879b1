// Stand-in for the ad service's client (not served by any registry here): the one callback the
// app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
