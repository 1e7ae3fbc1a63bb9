/*
 * Checks AppActivity's photo-sharing flow. sharePhoto(path) closes the loading spinner and offers
 * an option dialog with Share, plus Save To Gallery when the storage permission is granted. Each
 * test writes a small byte array to the app's files directory beforehand, shares it through the
 * helper, picks an option, and checks the chooser intent, the copied files, the media scan or the
 * saveShareCallback() call. Permission is granted through the application shadow before sharing,
 * except in the test that denies it through onRequestPermissionsResult.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowDialog;

public class SharePhotoTest extends GameTest
{
    /**
     * Each copy must match these bytes exactly.
     */
    private final byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private File saved;

    @Before
    public void takePhoto() throws IOException
    {
        // Start-up runs first so the activity's checkAPP work is done before sharing.
        checkApp();
        saved = new File(activity.getFilesDir(), "Saved_Image.png");
        Files.write(saved.toPath(), photo);
    }

    private AlertDialog sharePhoto(String path)
    {
        // The spinner is opened first so the helper can assert that sharePhoto closes it.
        AppActivity.showLoadingBar();
        Dialog spinner = ShadowDialog.getLatestDialog();
        AppActivity.sharePhoto(path);
        idle();
        assertFalse(spinner.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent chosen()
    {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Photo", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSendsACopyOfThePhotoThroughTheProviderAndCleansUpOnReturn() throws IOException
    {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlertDialog dialog = sharePhoto(saved.getPath());
        assertEquals("Choose Option", shadowOf(dialog).getTitle());
        assertArrayEquals(new CharSequence[] {"Share", "Save To Gallery"}, shadowOf(dialog).getItems());

        // Item 0 is Share.
        shadowOf(dialog).clickOnItem(0);
        Intent send = chosen();
        // The share copy is expected at the root of external storage as Image.png.
        File copy = new File(Environment.getExternalStorageDirectory(), "Image.png");
        assertArrayEquals(photo, Files.readAllBytes(copy.toPath()));
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The file goes out through the FileProvider authority, the package name plus ".provider",
        // not as a file path.
        assertEquals("com.pdgamelab.school.crazyteacher.classroomfun.provider", uri.getAuthority());

        // Pausing and resuming, as when returning from the share target, must delete the copy and
        // report the share as done.
        controller.pause().resume();
        assertFalse(copy.exists());
        assertTrue(natives().contains("saveShareCallback()"));
    }

    @Test
    public void saveToGalleryCopiesThePhotoUnderTheAppNameAndScansIt() throws IOException
    {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(sharePhoto(saved.getPath())).clickOnItem(1);

        // Saving creates exactly one file in a ClassGame folder at the external storage root.
        File[] files = new File(Environment.getExternalStorageDirectory(), "ClassGame").listFiles();
        assertEquals(1, files.length);
        // The name is ClassGame_ followed by digits, with a .png extension.
        assertTrue(files[0].getName().matches("ClassGame_\\d+\\.png"));
        assertArrayEquals(photo, Files.readAllBytes(files[0].toPath()));
        assertTrue(natives().contains("saveShareCallback()"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
    }

    @Test
    public void aSaveThatFailsIsNotScannedButStillEndsTheShare()
    {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saved.delete();
        // The source was deleted and only a bare name is passed, so the copy fails; the callback
        // must still be logged, with no scan.
        shadowOf(sharePhoto("Saved_Image.png")).clickOnItem(1);

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertTrue(natives().contains("saveShareCallback()"));
    }

    @Test
    public void noPhotoSharesTheStoreLinkAsText()
    {
        // An empty path skips the option dialog and goes straight to the chooser.
        sharePhoto("");

        Intent send = chosen();
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void deniedPermissionLeavesShareAloneAndItSendsText()
    {
        sharePhoto(saved.getPath());
        // Without a grant, sharing asks for write permission with request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Denial is delivered by hand; afterwards the dialog offers Share alone, and that shares
        // text.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[] {"Share"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(0);
        assertEquals("text/plain", chosen().getType());
    }

    @Test
    public void cancellingTheDialogReportsTheShareAsDone()
    {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cancelling the dialog without picking an option must still log the callback.
        sharePhoto(saved.getPath()).cancel();
        idle();

        assertTrue(natives().contains("saveShareCallback()"));
    }
}
