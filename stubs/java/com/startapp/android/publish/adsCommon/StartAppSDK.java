// Stand-in for the StartApp SDK (ad network, no server here): logs the game's app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK
{
    /**
     * Ignores returnAds and the context, unlike StartApp, where returnAds turns return ads on or
     * off.
     */
    public static void init(Context context, String appId, boolean returnAds)
    {
        Log.d("StartAppSDK", "init " + appId);
    }
}
