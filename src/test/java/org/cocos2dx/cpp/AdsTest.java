/*
 * Drives AppActivity's static ad entry points for the StartApp, AppLovin and Kidoz networks under
 * Robolectric, and checks the banner views they lay out and the calls logged under the GameNative
 * tag. Most tests first run checkApp() so the start-up ad loads have run on the main looper. They
 * then load, show or unload an ad, drain the looper with idle() or waitForTimeout(), and compare
 * natives() with exact call strings. A ShadowLog.clear() before a step narrows natives() to what
 * that step logged.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import com.applovin.adview.AppLovinAdView;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends GameTest
{
    /**
     * The exact log one full-screen ad must leave from show to close; the same sequence is
     * expected for all three networks.
     */
    private static final List<String> PLAYED = List.of("volumeOff()", "volumeOn()", "whenCloseFullAd()");

    @Before
    public void freshStartAppBanner()
    {
        // Static field, so it is nulled before each test; otherwise a banner from an earlier test
        // could satisfy the assertions.
        AppActivity.startAppBanner = null;
    }

    private int screenHeight()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    @Test
    public void bannersReportTheirHeightOnceReceived()
    {
        checkApp();
        // Portrait banner height is 100/950 of the screen height, multiplied before the integer
        // division: a 1900-pixel screen gives 200, a 470-pixel screen gives 49 (47000 / 950
        // truncated).
        int height = 100 * screenHeight() / 950;
        AppActivity.startAppBannerLoad();
        idle();
        assertEquals(height, AppActivity.startAppBanner.getLayoutParams().height);
        // The height is reported as a float, so 49 appears as "resetviewscale(49.0)".
        assertTrue(natives().contains("resetviewscale(" + (float) height + ")"));

        AppActivity.appLovinBannerLoad();
        idle();
        // Loading the AppLovin banner must hide the StartApp one.
        assertEquals(View.GONE, AppActivity.startAppBanner.getVisibility());
        // The AppLovin height is not computed by formula; it is read after layout, so it must be
        // positive.
        int laidOut = find(AppLovinAdView.class).getMeasuredHeight();
        assertTrue(laidOut > 0);
        assertTrue(natives().contains("resetviewscale(" + (float) laidOut + ")"));

        AppActivity.KidozBannerLoad();
        idle();
        assertTrue(AppActivity.mKidozBannerView.isShown());
        // Kidoz reports a fixed 100 whatever the screen size.
        assertTrue(natives().contains("resetviewscale(100.0)"));
    }

    @Test
    @Config(qualifiers = "land")
    public void startAppBannerTakesTheLandscapeRatioButReportsThePortraitOne()
    {
        checkApp();
        AppActivity.startAppBannerLoad();
        idle();

        assertEquals(90 * screenHeight() / 720, AppActivity.startAppBanner.getLayoutParams().height);
        assertTrue(natives().contains("resetviewscale(" + (float) (100 * screenHeight() / 950) + ")"));
    }

    @Test
    public void unloadingHidesOrPausesTheBanners()
    {
        checkApp();
        AppActivity.startAppBannerLoad();
        AppActivity.KidozBannerShow();
        idle();
        ShadowLog.clear();
        AppActivity.startAppBannerUnLoad();
        AppActivity.KidozBannerUnLoad();
        assertEquals(View.GONE, AppActivity.startAppBanner.getVisibility());
        assertFalse(AppActivity.mKidozBannerView.isShown());
        // Both unloads log synchronously, with no idle(), once each.
        assertEquals(List.of("resetviewscale1()", "resetviewscale1()"), natives());

        AppActivity.appLovinBannerLoad();
        AppActivity.appLovinBannerUnLoad();
        idle();
        // Unloaded before the looper ran, so no height report may follow; startsWith on
        // "resetviewscale(" does not match "resetviewscale1()".
        assertTrue(natives().stream().noneMatch(call -> call.startsWith("resetviewscale(")));
    }

    @Test
    public void bannersFailWithoutNetwork()
    {
        checkApp();
        setOnline(false);
        ShadowLog.clear();
        AppActivity.startAppBannerLoad();
        // Advances the looper clock by the ad time-out, so the failure callbacks run.
        waitForTimeout();
        // The order differs per network: StartApp logs the failure first, Kidoz logs no reset, and
        // AppLovin resets before failing.
        assertEquals(List.of("failedToLoadBanner()", "resetviewscale1()"), natives());

        ShadowLog.clear();
        AppActivity.KidozBannerLoad();
        waitForTimeout();
        assertEquals(List.of("failedToLoadBanner()"), natives());

        ShadowLog.clear();
        AppActivity.appLovinBannerLoad();
        waitForTimeout();
        assertEquals(List.of("resetviewscale1()", "failedToLoadBanner()"), natives());
    }

    @Test
    public void interstitialsPlayWhenLoadedAndLoadTheNextOnClose()
    {
        checkApp();
        for (BooleanSupplier show : List.<BooleanSupplier>of(AppActivity::showStartAppFullAd, AppActivity::showApplovinFullAd, AppActivity::showKidozFullAd))
        {
            ShadowLog.clear();
            // Each supplier shows an ad and returns whether one was ready.
            assertTrue(show.getAsBoolean());
            idle();
            assertEquals(PLAYED, natives());
            // A second successful show proves that closing the first ad loaded the next one.
            assertTrue(show.getAsBoolean());
        }
    }

    @Test
    public void rewardedAdsGrantTheReward()
    {
        checkApp();
        ShadowLog.clear();
        assertTrue(AppActivity.showStartAppRewardAd());
        assertTrue(AppActivity.showApplovinRewardAd());
        assertTrue(AppActivity.showKidozRewardAd());
        idle();

        assertEquals(3, Collections.frequency(natives(), "rewardAdSuccessCallback()"));
    }

    @Test
    public void nothingIsShownBeforeAnAdArrives()
    {
        // No idle() after start-up, so no ad has arrived and every show must return false.
        AppActivity.checkAPP();

        assertFalse(AppActivity.showStartAppFullAd());
        assertFalse(AppActivity.showApplovinFullAd());
        assertFalse(AppActivity.showKidozFullAd());
        assertFalse(AppActivity.showStartAppRewardAd());
        assertFalse(AppActivity.showApplovinRewardAd());
        assertFalse(AppActivity.showKidozRewardAd());
        assertFalse(natives().contains("volumeOff()"));
    }

    @Test
    public void kidozRetriesFailedLoadsUntilTheNetworkIsBack()
    {
        // Offline before start-up, so the first Kidoz loads fail after the time-out.
        setOnline(false);
        checkApp();
        waitForTimeout();
        assertFalse(AppActivity.showKidozFullAd());
        assertFalse(AppActivity.showKidozRewardAd());

        setOnline(true);
        // The test issues no new load, so the ads that arrive here come from Kidoz repeating its
        // failed requests.
        waitForTimeout();
        assertTrue(AppActivity.showKidozFullAd());
        assertTrue(AppActivity.showKidozRewardAd());
    }
}
