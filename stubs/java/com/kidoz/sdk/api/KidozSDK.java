// Stand-in for the Kidoz SDK (ad network, no server here): logs the publisher settings and makes
// the banner.
package com.kidoz.sdk.api;

import android.app.Activity;
import android.util.Log;

import com.kidoz.sdk.api.ui_views.new_kidoz_banner.KidozBannerView;

public class KidozSDK
{
    public static void initialize(Activity activity, String publisherId, String token)
    {
        Log.d("KidozSDK", "initialize " + publisherId);
    }

    public static KidozBannerView getKidozBanner(Activity activity)
    {
        return new KidozBannerView(activity);
    }
}
