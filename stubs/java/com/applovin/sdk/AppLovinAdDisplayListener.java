// Stand-in for the AppLovin SDK (ad network, no server here).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener
{
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
