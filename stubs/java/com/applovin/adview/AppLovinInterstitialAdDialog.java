// Stand-in for the AppLovin SDK (ad network, no server here): shows the interstitial that the
// SDK's ad service loaded, played through at once.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog
{
    private final AppLovinSdk sdk;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk)
    {
        this.sdk = sdk;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener)
    {
        displayListener = listener;
    }

    public boolean isAdReadyToDisplay()
    {
        return sdk.getAdService().hasLoadedInterstitial();
    }

    public void show()
    {
        AppLovinAd ad = sdk.getAdService().takeLoadedInterstitial();
        if (ad == null)
            return;
        displayListener.adDisplayed(ad);
        displayListener.adHidden(ad);
    }
}
