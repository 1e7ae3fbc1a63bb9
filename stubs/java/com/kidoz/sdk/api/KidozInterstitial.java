// Stand-in for the Kidoz SDK (ad network, no server here): an interstitial or rewarded video
// that, once loaded, plays through at once when shown.
package com.kidoz.sdk.api;

import android.app.Activity;

import com.kidoz.sdk.api.ui_views.interstitial.BaseInterstitial;

import stubs.AdServer;

public class KidozInterstitial
{
    public enum AD_TYPE { INTERSTITIAL, REWARDED_VIDEO }

    private final Activity activity;
    private final AD_TYPE type;
    private BaseInterstitial.IOnInterstitialEventListener eventListener;
    private BaseInterstitial.IOnInterstitialRewardedEventListener rewardedListener;
    private boolean loaded;

    public KidozInterstitial(Activity activity, AD_TYPE type)
    {
        this.activity = activity;
        this.type = type;
    }

    public void setOnInterstitialEventListener(BaseInterstitial.IOnInterstitialEventListener listener)
    {
        eventListener = listener;
    }

    public void setOnInterstitialRewardedEventListener(BaseInterstitial.IOnInterstitialRewardedEventListener listener)
    {
        rewardedListener = listener;
    }

    public void loadAd()
    {
        AdServer.request(activity, () -> {
            loaded = true;
            eventListener.onReady();
        }, () -> eventListener.onLoadFailed());
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /**
     * Every callback here runs synchronously inside show(); the Kidoz SDK reports closing only
     * after the user leaves the ad.
     */
    public void show()
    {
        if (!loaded)
            return;
        loaded = false;
        eventListener.onOpened();
        if (type == AD_TYPE.REWARDED_VIDEO)
        {
            rewardedListener.onRewardedStarted();
            rewardedListener.onRewardReceived();
        }
        eventListener.onClosed();
    }
}
