// Stand-in for the Kidoz SDK (ad network, no server here).
package com.kidoz.sdk.api.ui_views.kidoz_banner;

public interface KidozBannerListener
{
    void onBannerViewAdded();

    void onBannerReady();

    void onBannerError(String error);

    void onBannerClose();

    void onBannerNoOffers();
}
