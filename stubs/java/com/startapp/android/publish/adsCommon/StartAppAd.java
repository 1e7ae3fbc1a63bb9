// Stand-in for the StartApp SDK (ad network, no server here): a full-screen or rewarded ad that,
// once loaded, plays through at once when shown; the next one is requested after each close.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import stubs.AdServer;

public class StartAppAd extends Ad
{
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private final Context context;
    private AdMode mode;
    private boolean ready;

    public StartAppAd(Context context)
    {
        this.context = context;
    }

    /** This stand-in has no splash ad. */
    public static void disableSplash() {}

    /** This stand-in shows no interstitial by itself. */
    public static void disableAutoInterstitial() {}

    public void loadAd(AdMode mode)
    {
        this.mode = mode;
        AdServer.request(context, () -> ready = true, () -> {});
    }

    public boolean isReady()
    {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener)
    {
        if (!ready)
        {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
        loadAd(mode);
        return true;
    }
}
