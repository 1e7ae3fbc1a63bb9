// Stand-in for the StartApp SDK (ad network, no server here): a banner view that loads once it
// is attached to the window and then shows a plain blue bar.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import stubs.AdServer;

public class Banner extends View
{
    private BannerListener listener;

    public Banner(Context context)
    {
        super(context);
    }

    public void setBannerListener(BannerListener listener)
    {
        this.listener = listener;
    }

    public void hideBanner()
    {
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        AdServer.request(getContext(), () -> {
            setBackgroundColor(Color.rgb(30, 90, 200));
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }
}
