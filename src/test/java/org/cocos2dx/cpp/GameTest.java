/*
 * Base of the AppActivity tests: before each test it builds the activity through Robolectric's
 * full create-to-resume lifecycle and keeps the controller so subclasses can drive it further. Its
 * helpers run the main looper, advance its clock past the ad time-out, switch the shadow
 * ConnectivityManager's active network, look up a view among the content's children, and read the
 * GameNative log.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.AdServer;

/** Launches AppActivity as Android does; reads what the game's native stand-in received. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
    /**
     * Kept for later lifecycle steps, such as the pause().resume() in SharePhotoTest.
     */
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void launch()
    {
        // setup() runs create, start, postCreate, resume and makes the activity visible.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** What the game does once it runs: checkAPP(), then the main looper runs. */
    void checkApp()
    {
        AppActivity.checkAPP();
        idle();
    }

    static void idle()
    {
        // Runs only the tasks due now; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the ad stand-ins' network time-out pass. */
    static void waitForTimeout()
    {
        // Moves the clock forward by TIMEOUT_MS and runs every delayed task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdServer.TIMEOUT_MS));
    }

    void setOnline(boolean online)
    {
        // Online installs a connected Wi-Fi NetworkInfo; offline sets null, which
        // getActiveNetworkInfo then returns.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** The view of that class among the activity's content. */
    <T extends View> T find(Class<T> type)
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Looks only at direct children of the content view; nested views are not searched, and
        // null is returned when none matches.
        for (int i = 0; i < content.getChildCount(); i++)
            if (type.isInstance(content.getChildAt(i)))
                return type.cast(content.getChildAt(i));
        return null;
    }

    static List<String> natives()
    {
        // Messages come in logging order and build up until ShadowLog.clear().
        return ShadowLog.getLogsForTag("GameNative").stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
