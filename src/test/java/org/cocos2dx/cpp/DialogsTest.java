/*
 * Checks three AppActivity helpers: the exit prompt, the more-apps prompt that opens a store page,
 * and the connectivity check with its error toast. The prompts are read back through
 * ShadowAlertDialog.getLatestAlertDialog() right after the call, so each helper must show its
 * dialog synchronously.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pdgamelab.school.crazyteacher.classroomfun.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends GameTest
{
    @Test
    public void exitPopUpAsksAndNoKeepsTheGameRunning()
    {
        AppActivity.showExitPop();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals("Are you sure you want exit?", shadowOf(dialog).getMessage());
        assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

        // The negative button must only close the dialog; the activity must not start finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void moreAppsYesOpensTheStorePage()
    {
        AppActivity.CopaMoreApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download Free", shadowOf(dialog).getTitle());
        assertEquals("Solitaire Free", shadowOf(dialog).getMessage());
        assertEquals(R.mipmap.iconcopa, shadowOf(dialog).getIconId());
        assertEquals("NO,EXIT", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Gives the intent passed to startActivity by the positive button.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        Uri page = store.getData();
        // Only the path and a non-empty id are checked, not the host or the exact package.
        assertEquals("/store/apps/details", page.getPath());
        assertFalse(page.getQueryParameter("id").isEmpty());
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork()
    {
        // The activity starts with a connected active network; setOnline(false) removes it.
        assertTrue(AppActivity.isConnected());
        setOnline(false);
        assertFalse(AppActivity.isConnected());

        AppActivity.showNetworkErrorMessage();
        assertEquals("Please Check Your Internet Connection !!", ShadowToast.getTextOfLatestToast());
    }
}
