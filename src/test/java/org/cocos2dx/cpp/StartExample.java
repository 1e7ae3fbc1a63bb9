package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches AppActivity, the game calls checkAPP() once it runs, and this prints
 * what the game's native stand-in received. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    @Test
    public void start()
    {
        Robolectric.buildActivity(AppActivity.class).setup();
        // As in the game, checkAPP() runs after the activity is set up, and idle() delivers the
        // calls it posts.
        AppActivity.checkAPP();
        shadowOf(Looper.getMainLooper()).idle();
        // This test has no assertions, so it only prints the calls and never fails on their
        // content.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameNative"))
            System.out.println("native: " + item.msg);
    }
}
