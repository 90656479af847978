// Stand-in for Google Mobile Ads 19.x MobileAds: there is no ad network offline, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
