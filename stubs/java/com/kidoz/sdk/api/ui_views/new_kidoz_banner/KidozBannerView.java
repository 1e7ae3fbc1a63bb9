// Stand-in for the Kidoz SDK (ad network, no server here): a banner of its minimum height that
// shows a plain orange bar, attached at its position and hidden until show().
package com.kidoz.sdk.api.ui_views.new_kidoz_banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kidoz.sdk.api.ui_views.kidoz_banner.KidozBannerListener;

import stubs.AdServer;

public class KidozBannerView extends View
{
    private final Activity activity;
    private KidozBannerListener listener;

    public KidozBannerView(Activity activity)
    {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.rgb(240, 130, 0));
        setVisibility(GONE);
    }

    public void setBannerPosition(BANNER_POSITION position)
    {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, position.gravity));
    }

    public void setKidozBannerListener(KidozBannerListener listener)
    {
        this.listener = listener;
    }

    public void load()
    {
        AdServer.request(activity, () -> listener.onBannerReady(), () -> listener.onBannerError("no network"));
    }

    public void show()
    {
        setVisibility(VISIBLE);
    }

    public void hide()
    {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
