// Stand-in for the ad service SDK's MobileAds, which no registry here serves: it sets up nothing
// and uses no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
