/*
 * Checks what AppActivity hands the game at start: checkApp logs initscale with the package name
 * and initscale1 with initScaleVal(), and adds an AppLovin banner among the content's children.
 * findDeviceID must return the ANDROID_ID present when the activity is created.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.applovin.adview.AppLovinAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest
{
    @Test
    public void checkAppHandsThePackageAndTheAppLovinKeyToTheGameAndAddsTheBanner()
    {
        checkApp();

        assertTrue(natives().contains("initscale(" + activity.getPackageName() + ")"));
        assertTrue(natives().contains("initscale1(" + AppActivity.initScaleVal() + ")"));
        assertNotNull(find(AppLovinAdView.class));
    }

    @Test
    public void findDeviceIdIsTheAndroidIdReadAtStart()
    {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A second activity is built after the id is written, so the value set here is the one
        // read at its creation.
        Robolectric.buildActivity(AppActivity.class).setup();

        assertEquals("0123456789abcdef", AppActivity.findDeviceID());
    }
}
