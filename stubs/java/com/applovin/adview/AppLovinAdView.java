// Stand-in for the AppLovin SDK (ad network, no server here): a banner view that shows a plain
// green bar once an ad is received.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import stubs.AdServer;

public class AppLovinAdView extends View
{
    private AppLovinAdLoadListener loadListener;
    private Runnable pending;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context)
    {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener)
    {
        loadListener = listener;
    }

    public void loadNextAd()
    {
        pending = AdServer.request(getContext(), () -> {
            setBackgroundColor(Color.rgb(0, 150, 60));
            loadListener.adReceived(new AppLovinAd());
        }, () -> loadListener.failedToReceiveAd(-1));
    }

    /** A paused banner takes no ad that has not arrived yet. */
    public void pause()
    {
        AdServer.cancel(pending);
    }
}
