// Stand-in for the AppLovin SDK (ad network, no server here): loads ads and keeps the received
// interstitial until it is shown.
package com.applovin.sdk;

import android.content.Context;

import stubs.AdServer;

public class AppLovinAdService
{
    private final Context context;
    private AppLovinAd interstitial;

    AppLovinAdService(Context context)
    {
        this.context = context;
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener)
    {
        AdServer.request(context, () -> {
            AppLovinAd ad = new AppLovinAd();
            if (size == AppLovinAdSize.INTERSTITIAL)
                interstitial = ad;
            listener.adReceived(ad);
        }, () -> listener.failedToReceiveAd(-1));
    }

    public boolean hasLoadedInterstitial()
    {
        return interstitial != null;
    }

    /** The loaded interstitial, used up by this call; null when none is loaded. */
    public AppLovinAd takeLoadedInterstitial()
    {
        AppLovinAd ad = interstitial;
        interstitial = null;
        return ad;
    }
}
