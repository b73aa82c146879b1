// Stand-in for the ad service's client (not served by any registry here): it only lets the app's
// code run. Nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
