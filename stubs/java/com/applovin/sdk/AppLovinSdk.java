// Stand-in for the AppLovin SDK (ad network, no server here): the SDK made with the game's key.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk
{
    private final String sdkKey;
    private final AppLovinAdService adService;

    private AppLovinSdk(String sdkKey, Context context)
    {
        this.sdkKey = sdkKey;
        adService = new AppLovinAdService(context);
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context)
    {
        return new AppLovinSdk(sdkKey, context);
    }

    public String getSdkKey()
    {
        return sdkKey;
    }

    public AppLovinAdService getAdService()
    {
        return adService;
    }
}
