// Stand-in for the Kidoz SDK (ad network, no server here): the interstitial listeners.
package com.kidoz.sdk.api.ui_views.interstitial;

public class BaseInterstitial
{
    public interface IOnInterstitialEventListener
    {
        void onOpened();

        void onClosed();

        void onLoadFailed();

        void onReady();

        void onNoOffers();
    }

    public interface IOnInterstitialRewardedEventListener
    {
        void onRewardReceived();

        void onRewardedStarted();
    }
}
