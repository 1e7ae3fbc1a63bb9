// Stand-in for the Kidoz SDK (ad network, no server here): where the banner is attached.
package com.kidoz.sdk.api.ui_views.new_kidoz_banner;

import android.view.Gravity;

public enum BANNER_POSITION
{
    BOTTOM_CENTER(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    final int gravity;

    BANNER_POSITION(int gravity)
    {
        this.gravity = gravity;
    }
}
