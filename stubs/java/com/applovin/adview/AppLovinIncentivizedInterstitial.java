// Stand-in for the AppLovin SDK (ad network, no server here): a rewarded video that, once
// preloaded, plays through to the end at once when shown.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import stubs.AdServer;

public class AppLovinIncentivizedInterstitial
{
    private final Context context;
    private AppLovinAd loaded;

    private AppLovinIncentivizedInterstitial(Context context)
    {
        this.context = context;
    }

    public static AppLovinIncentivizedInterstitial create(Context context)
    {
        return new AppLovinIncentivizedInterstitial(context);
    }

    public void preload(AppLovinAdLoadListener listener)
    {
        AdServer.request(context, () -> {
            loaded = new AppLovinAd();
            listener.adReceived(loaded);
        }, () -> listener.failedToReceiveAd(-1));
    }

    public boolean isAdReadyToDisplay()
    {
        return loaded != null;
    }

    /**
     * This stub ignores rewardListener and clickListener and reports the whole playback at once;
     * the AppLovin SDK plays the video first and reports the reward through the reward listener.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener)
    {
        AppLovinAd ad = loaded;
        if (ad == null)
            return;
        loaded = null;
        displayListener.adDisplayed(ad);
        playbackListener.videoPlaybackBegan(ad);
        playbackListener.videoPlaybackEnded(ad, 100, true);
        displayListener.adHidden(ad);
    }
}
