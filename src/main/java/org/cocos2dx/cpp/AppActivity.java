/*
 * Connects native game code to Android services: it sets up three ad libraries (banners,
 * interstitials, rewarded video), runs the screenshot share-or-save flow with its storage
 * permission request, and shows the exit and more-app dialogs. Static fields hold the one activity
 * instance and every ad or dialog object, so the static entry points that native code calls can
 * reach them. Most entry points post their work to the UI thread with runOnUiThread. onCreate must
 * run first to set the instance and the dialogs, then checkAPP must run before any show or load
 * call. Results go back to native code through the native methods declared at the end.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.kidoz.sdk.api.KidozInterstitial;
import com.kidoz.sdk.api.KidozSDK;
import com.kidoz.sdk.api.ui_views.interstitial.BaseInterstitial;
import com.kidoz.sdk.api.ui_views.kidoz_banner.KidozBannerListener;
import com.kidoz.sdk.api.ui_views.new_kidoz_banner.BANNER_POSITION;
import com.kidoz.sdk.api.ui_views.new_kidoz_banner.KidozBannerView;
import com.pdgamelab.school.crazyteacher.classroomfun.R;
import com.sdkbox.plugin.SDKBoxActivity;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends SDKBoxActivity
{
    /**
     * Set at the end of onCreate; every static entry point dereferences it without a null check,
     * so all of them require onCreate to have run.
     */
    private static AppActivity _appActiviy;

    /**
     * Read from string resources in onCreate; used as the dialog titles and, in saveImage, as both
     * the gallery folder name and the file name prefix.
     */
    public static String _appname;
    /**
     * Created only by showLoadingBar; sharePhoto and showShareDilog call dismiss on it without a
     * null check, so they expect showLoadingBar to have run first.
     */
    private static ProgressDialog progress;

    /**
     * Interstitial in AUTOMATIC mode and rewarded video, both created and first loaded in
     * LoadStartAppAds; the show methods dereference them directly.
     */
    private static StartAppAd startAppAd;
    private static StartAppAd startAppRewardAd;
    private static AppLovinAdView _applovinBannerAd;
    private static AppLovinSdk _applovinSDK;
    private static AppLovinInterstitialAdDialog _apploinFullAD;
    /**
     * Last banner height handed to resetviewscale; each banner network overwrites it when its ad
     * arrives, so it reflects whichever reported most recently.
     */
    public static Float hight_ad;

    public static Banner startAppBanner;
    /**
     * Display height in pixels, refreshed by each banner setup before it sizes its layout
     * parameters.
     */
    public static int ScreenHeight;
    /**
     * Set by sharePhoto to the given path, or null when the path is empty; only its nullness is
     * tested, because the image actually shared or saved is always the fixed Saved_Image.png in
     * the internal files directory.
     */
    public static String sharePhotoName;
    /**
     * 1 from the start of shareGame until the next onResume, which removes the temporary external
     * copy, resets this to 0 and calls saveShareCallback.
     */
    public static int isShareRunning;

    private static AppLovinIncentivizedInterstitial _applovinRewardAd;

    /**
     * ANDROID_ID read once in onCreate; findDeviceID returns this cached value and gives null
     * before onCreate has run.
     */
    private static String fetchID;

    /**
     * Built once in createShareDialog; its item list is replaced on every showShareDilog call.
     */
    private static AlertDialog.Builder shareOptionDialog;
    private static AlertDialog.Builder alertDialog;
    private static AlertDialog.Builder AleartMoreapp;

    public static KidozBannerView mKidozBannerView;
    public static KidozInterstitial mKidozInterstitial;
    public static KidozInterstitial mKidozRewarded;
    public static boolean Iskidoz_banner_Check = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        _appname = getString(R.string.app_name);
        // Builders are kept rather than built dialogs, so each show call creates a fresh dialog
        // from the same settings.
        alertDialog = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle(_appname);
        alertDialog.setMessage("Are you sure you want exit?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

                // The activity is finished, its task moved back, and then the process ends with
                // status 0, so the game does not stay alive in the background.
                finish();
                moveTaskToBack(true);
                System.exit(0);
                Log.d("exit", "system");

            }
        });

        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });

        // Second builder: YES opens a store listing with an ACTION_VIEW intent while the game
        // keeps running; "NO,EXIT" ends the process the same way the exit dialog does.
        AleartMoreapp = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        AleartMoreapp.setTitle("Download Free");
        AleartMoreapp.setIcon(R.mipmap.iconcopa);
        AleartMoreapp.setMessage("Solitaire Free");
        AleartMoreapp.setPositiveButton("YES", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pdgames.solitaire.klondike.spider.pyramid.tripeaks");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);

                Log.d("exit", "system");
            }
        });

        AleartMoreapp.setNegativeButton("NO,EXIT", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
                moveTaskToBack(true);
                System.exit(0);
            }
        });

        // Cached here so the static findDeviceID can answer without an activity context.
        fetchID = getDeviceID();

        _appActiviy = this;
    }

    public static String findDeviceID()
    {
        return fetchID;
    }

    /**
     * Reads the Settings.Secure ANDROID_ID through the content resolver, so it needs a live
     * context and is called only from onCreate.
     */
    public String getDeviceID() {

        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Called from checkAPP; showShareDilog needs this builder. Cancelling with back or an outside
     * touch still calls saveShareCallback, so native code learns the dialog ended even when no
     * option was picked.
     */
    public void createShareDialog()
    {
        shareOptionDialog = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        shareOptionDialog.setTitle("Choose Option");
        shareOptionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface arg0) {
              saveShareCallback();
          }
        });
    }

    /**
     * With the storage permission, the items are "Share" (which 0) and "Save To Gallery" (which
     * 1); without it only "Share" is offered, because both the external copy in shareGame and
     * saveImage write to external storage. Requires createShareDialog and showLoadingBar to have
     * run.
     */
    public void showShareDilog()
    {
        progress.dismiss();

        if(_appActiviy.isStoragePermissionGranted())
        {
            CharSequence[] items = {"Share","Save To Gallery"};
            shareOptionDialog.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    if(which == 0)
                        shareGame();
                    else if(which == 1)
                        saveImage();
                }
            });
        }
        else
        {
            CharSequence[] items = {"Share"};
            shareOptionDialog.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                if(which == 0) {
                     shareGame();
                    }
                }
            });
        }

        // BadTokenException is thrown when the window token is no longer valid, for example after
        // the activity has gone; the dialog is then simply not shown.
        try
        {
            progress.dismiss();
            progress.hide();
            shareOptionDialog.show();
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies the internal Saved_Image.png to Image.png at the external storage root so the
     * receiving app can read it through FileProvider. It falls back to a text-only share when the
     * permission is missing, the copy fails or sharePhotoName is null. isShareRunning is raised
     * first so onResume removes the copy afterwards.
     */
    public void shareGame()
    {
        isShareRunning = 1;
        File sharF = null;
        if(isStoragePermissionGranted())
        {
            File f = new File(_appActiviy.getFilesDir().getAbsolutePath(), "Saved_Image.png");
            sharF = new File(Environment.getExternalStorageDirectory(), "Image.png");
            // A leftover copy from an earlier share is removed, so the exists() check below
            // reflects only this call's copy.
            if (sharF.exists())
                sharF.delete();

            try
            {
                copy(f, sharF);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                // A partial copy is removed, so the check below falls back to a text share instead
                // of sending a broken file.
                sharF.delete();
            }
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet's Recommended to you play this Game My Crazy Class Teacher : School Day Activity  !!" + "\nI liked is so much … Let’s join the Game with me …\n" + "Install :\n" + "\nAndroid : \n" + "https://play.google.com/store/apps/details?id="+ getPackageName()+"\n\n");

        // All four conditions must hold. Example: permission granted and copy done but
        // sharePhotoName null gives a text/plain share with no image.
        if(isStoragePermissionGranted() && sharF != null && sharF.exists() && sharePhotoName != null)
        {
            // The authority string must match a FileProvider declared for the app, otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri screenshotUri = FileProvider.getUriForFile(_appActiviy, "com.pdgamelab.school.crazyteacher.classroomfun.provider", sharF);
            shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            shareIntent.setType("image/*");
        }
        else
        {
            shareIntent.setType("text/plain");
        }
        // createChooser makes the system show the app picker every time instead of a remembered
        // default.
        _appActiviy.startActivity(Intent.createChooser(shareIntent, "Share Photo"));
    }

    /**
     * Copies the internal image to <external root>/<_appname>/<_appname>_<millis>.png, for example
     * "Game_12345.png" in folder "Game" when _appname is "Game" and the clock reads 12345. On
     * success it calls saveShareCallback, then asks the media scanner to index the file and shows
     * a toast once scanning ends.
     */
    public void saveImage()
    {
        Log.d("Save", "Save");
        File f = new File(_appActiviy.getFilesDir().getAbsolutePath(), "Saved_Image.png");
        File folder = new File(Environment.getExternalStorageDirectory(), _appname);
        // mkdirs returns false when the folder already exists; its result is ignored, and a real
        // failure shows up as an IOException from copy.
        folder.mkdirs();
        File sharF = new File(folder, _appname+"_"+ Calendar.getInstance().getTimeInMillis() +".png");
        try
        {
            copy(f, sharF);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            sharF.delete();
            // Native code still learns that the dialog's action ended, but nothing is scanned and
            // no success toast is shown.
            saveShareCallback();
            return;
        }

        // Called before the scan because scanning is asynchronous; native code is not kept waiting
        // for the gallery index.
        saveShareCallback();

        MediaScannerConnection.scanFile(_appActiviy, new String[] { sharF.getPath() }, new String[] { "image/*" },
        new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

                // The scan listener may run off the main thread, so the toast is posted to the UI
                // thread.
                _appActiviy.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(_appActiviy, "Image Saved Successfully !", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Builds a new non-cancelable spinner on each call, so the user cannot dismiss it; it stays up
     * until sharePhoto or showShareDilog dismisses it.
     */
    public static void showLoadingBar()
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                progress = new ProgressDialog(_appActiviy,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                progress.setMessage("Capturing Photo...");
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setProgress(0);
                progress.show();
            }
        });
    }

    public boolean isStoragePermissionGranted()
    {
        // The runtime check exists only from API 23 (M); below that the install-time grant is
        // assumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED)
            {
                Log.v("Allow","Permission is granted");
                return true;
            } else
            {
                Log.v(" Not Allow","Permission is revoked");
                return false;
            }
        }
        else
        { //permission is automatically granted on sdk<23 upon installation
            Log.v("Not Needed","Permission is granted");
            return true;
        }
    }

    public void getStoragePermission()
    {
        // Request code 1 is the value onRequestPermissionsResult matches to reopen the share
        // dialog.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults)
    {
        // The base class is called first so the superclass can handle the result too.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only logs; a grant or denial here does not choose the branch below.
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
        {
            Log.v("Done","Permission: "+permissions[0]+ "was "+grantResults[0]);
        }

        // Code 1 reopens the share dialog whatever the user chose; showShareDilog then checks the
        // permission again and offers two items or one.
        if(requestCode == 1)
        {
            _appActiviy.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    _appActiviy.showShareDilog();
                }
            });
        }
        else if(requestCode == 2)
        {
            _appActiviy.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                }
            });
        }
    }

    /**
     * Entry point from native code after a capture. An empty path goes straight to a text-only
     * share. A non-empty path shows the option dialog when the permission is held, otherwise it
     * requests the permission, whose result (code 1) opens the dialog. Example: "" sets
     * sharePhotoName to null, so shareGame sends text/plain.
     */
    public static void sharePhoto(final String filepath)
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The loading spinner from showLoadingBar is removed before any dialog or chooser
                // appears.
                progress.dismiss();

                if(filepath.length() > 0)
                {
                    sharePhotoName = filepath;
                }
                else
                    sharePhotoName = null;

                if(sharePhotoName == null)
                {
                    _appActiviy.shareGame();
                }
                else
                {
                    if(_appActiviy.isStoragePermissionGranted())
                    {
                        _appActiviy.showShareDilog();
                    }
                    else
                    {
                        _appActiviy.getStoragePermission();
                    }
                }
            }
        });
    }

    /**
     * This copies src to dst in 1 KB chunks. An existing dst is truncated. read() returns -1 at
     * end of file, which ends the loop. Both streams are closed, also when a read or write fails.
     */
    public static void copy(File src, File dst) throws IOException
    {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst))
        {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * The result of initStartApp is passed as the id argument of StartAppSDK.init. The
     * interstitial is loaded in AUTOMATIC mode and the rewarded ad in REWARDED_VIDEO mode, so each
     * is ready for its show method. Splash and automatic interstitials are disabled, so these ads
     * appear only when the show methods are called.
     */
    public void LoadStartAppAds()
    {
        StartAppSDK.init(this, initStartApp(), false);

        startAppAd = new StartAppAd(getContext());
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        startAppRewardAd = new StartAppAd(getContext());
        startAppRewardAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }
    /**
     * Creates the StartApp banner only while startAppBanner is null, so later calls do nothing,
     * even after startAppBannerUnLoad hid it. The view is full width at the bottom center, with
     * height 90*H/720 in landscape and 100*H/950 in portrait. Example: portrait H=1900 gives
     * 100*1900/950 = 200 px; landscape H=1080 gives 135 px.
     */
    public static void startAppBannerLoad()
    {
        if(startAppBanner == null)
        {
            _appActiviy.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;
                    ScreenHeight = displaymetrics.heightPixels;

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (_appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? (90*ScreenHeight)/720 : (100*ScreenHeight)/950);
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER;

                    startAppBanner = new Banner(_appActiviy);
                    _appActiviy.addContentView(startAppBanner, params);

                    startAppBanner.setBannerListener(new BannerListener()
                    {
                        @Override
                        public void onReceiveAd(View view)
                        {
                            _appActiviy.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Integer division happens before the float cast. Example:
                                    // H=1000 gives 100000/950 = 105, not 105.26.
                                    hight_ad= (float) ((100*ScreenHeight)/950) ;
                                Log.d("startAppBanner","="+ hight_ad);
                                    resetviewscale(hight_ad);
                                    Log.d("StartApp BANNER", "StartApp adReceived");
                                }
                            });
                        }

                        @Override
                        public void onFailedToReceiveAd(View view)
                        {
                            _appActiviy.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Native code is told the banner failed, then resetviewscale1
                                    // is called with no height.
                                    failedToLoadBanner();
                                    resetviewscale1();
                                    Log.d("StartApp BANNER", "StartApp failedToReceiveAd");
                                }
                            });
                        }

                        @Override
                        public void onClick(View view)
                        {

                        }
                    });
                }
            });
        }
    }

    /**
     * Only hides the banner; the instance stays, so the null guard in startAppBannerLoad keeps it
     * from being created again.
     */
    public static void startAppBannerUnLoad()
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(startAppBanner != null)
                {
                    Log.d("startAppBanner_Tag","startAppBanner_Main");
                    startAppBanner.hideBanner();
                    resetviewscale1();
                }
            }
        });
    }

    /**
     * Returns at once. true only means a show was posted to the UI thread, not that the ad
     * appeared. volumeOff runs on display, and volumeOn plus whenCloseFullAd run on close.
     * Requires LoadStartAppAds to have run, since startAppAd is dereferenced directly.
     */
    public static boolean showStartAppFullAd()
    {
        if (startAppAd.isReady())
        {
            _appActiviy.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    startAppAd.showAd(new AdDisplayListener()
                    {
                        @Override
                        public void adHidden(Ad arg0)
                        {
                            volumeOn();
                            whenCloseFullAd();
                        }
                        @Override
                        public void adDisplayed(Ad arg0)
                        {
                            volumeOff();
                            Log.d("StartApp Full", "showStartAppFullAd Display");
                        }

                        @Override
                        public void adClicked(Ad arg0) {}

                        @Override
                        public void adNotDisplayed(Ad arg0) {}
                    });
                }
            });
            Log.d("StartApp Full", "showStartAppFullAd Load");
            return true;
        }
        Log.d("StartApp Full", "showStartAppFullAd Load Failed");
        return false;
    }

    /**
     * Reports success whenever the rewarded ad is closed (adHidden) and failure when it could not
     * be displayed. Like the interstitial, true only means a show was posted.
     */
    public static boolean showStartAppRewardAd()
    {
        if (startAppRewardAd.isReady())
        {
            _appActiviy.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    startAppRewardAd.showAd(new AdDisplayListener()
                    {
                        @Override
                        public void adHidden(Ad arg0)
                        {
                            volumeOn();
                            rewardAdSuccessCallback();
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adHidden");
                        }
                        @Override
                        public void adDisplayed(Ad arg0)
                        {
                            volumeOff();
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adDisplayed");
                        }

                        @Override
                        public void adClicked(Ad arg0)
                        {
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adClicked");
                        }
                        @Override
                        public void adNotDisplayed(Ad arg0)
                        {
                            rewardAdFailedCallback();
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adNotDisplayed");
                        }
                    });
                }
            });
            Log.d("startAppRewardAd", "startAppRewardAd Load");
            return true;
        }
        Log.d("startAppRewardAd", "startAppRewardAd Load Failed");
        return false;
    }

    /**
     * On the UI thread it gets the AppLovin SDK using the result of initScaleVal as the key and
     * passes the SDK's key to initscale1. It then creates and loads the interstitial, preloads the
     * rewarded ad and adds a full-width bottom banner view. Banner height is 90*H/720 in landscape
     * and 100*H/1280 in portrait; for example portrait H=2560 gives 200 px. Each call adds one
     * more banner view to the layout.
     */
    public void LoadApplovinAds()
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                _applovinSDK=AppLovinSdk.getInstance(initScaleVal(), new AppLovinSdkSettings(), _appActiviy);
                initscale1(_applovinSDK.getSdkKey());

                _apploinFullAD = AppLovinInterstitialAd.create(_applovinSDK, _appActiviy);
                // LoadFulAd needs _applovinSDK, so it must come after getInstance above.
                _appActiviy.LoadFulAd();
                _apploinFullAD.setAdDisplayListener(new AppLovinAdDisplayListener()
                {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd)
                    {
                        Log.d("Applovin", "Applovin Interstitial Displayed : adReceived");
                        volumeOff();
                    }
                    @Override
                    public void adHidden(AppLovinAd appLovinAd)
                    {
                        // The next interstitial is requested as soon as one closes, so a later
                        // showApplovinFullAd can find one ready.
                        _appActiviy.LoadFulAd();
                        Log.d("Applovin", "Applovin Interstitial Hidden : adReceived");

                        volumeOn ();

                      whenCloseFullAd();
                    }
                });

                _applovinRewardAd = AppLovinIncentivizedInterstitial.create(_appActiviy);
                _applovinRewardAd.preload(new AppLovinAdLoadListener()
                {
                    @Override
                    public void adReceived(AppLovinAd ad)
                    {
                        Log.d("Applovin", "Applovin Reward Ad : adReceived");
                    }
                    @Override
                    public void failedToReceiveAd(int errorCode)
                    {
                        Log.d("Applovin", "Applovin Reward Ad : failedToReceiveAd : "+ errorCode);
                    }
                });

                DisplayMetrics displaymetrics = new DisplayMetrics();
                _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int width = displaymetrics.widthPixels;
                ScreenHeight = displaymetrics.heightPixels;

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (_appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? (90*ScreenHeight)/720 : (100*ScreenHeight)/1280);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;

                _applovinBannerAd = new AppLovinAdView(_applovinSDK, AppLovinAdSize.BANNER, _appActiviy);
                _appActiviy.addContentView(_applovinBannerAd, params);

                _applovinBannerAd.setAdLoadListener(new AppLovinAdLoadListener()
                {
                    @Override
                    public void adReceived(AppLovinAd arg0)
                    {
                        _appActiviy.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Uses the measured height of the view, unlike the StartApp path,
                                // which uses a screen-height formula.
                                hight_ad = (float) _applovinBannerAd.getMeasuredHeight();
                                Log.d("ApplovinAdHeight","="+ hight_ad);
                                resetviewscale(hight_ad);
                            }
                        });
                    }
                    @Override
                    public void failedToReceiveAd(int errCode)
                    {
                        _appActiviy.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                               failedToLoadBanner();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Requests a new AppLovin banner and hides the StartApp banner, so only one banner stays on
     * screen. Requires LoadApplovinAds to have created _applovinBannerAd.
     */
    public static void appLovinBannerLoad()
    {
        _applovinBannerAd.loadNextAd();
        startAppBannerUnLoad();
    }

    public static void appLovinBannerUnLoad()
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Pauses only a banner that is currently visible; the view stays in the layout.
                if (_applovinBannerAd != null && _applovinBannerAd.isShown())
                {
                    _applovinBannerAd.pause();
                }
            }
        });
    }

    public void LoadFulAd()
    {
        // Results are only logged; showApplovinFullAd later checks readiness through
        // isAdReadyToDisplay.
        _applovinSDK.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad)
            {
                Log.d("Applovin", "Applovin Full Ad : adReceived");
            }
            @Override
            public void failedToReceiveAd(int errorCode)
            {
                Log.d("Applovin", "Applovin Full Ad : failedToReceiveAd : "+ errorCode);
            }
        });
    }

    /**
     * Returns false when nothing is ready; true means show() was posted to the UI thread.
     */
    public static boolean showApplovinFullAd()
    {
        if (_apploinFullAD.isAdReadyToDisplay())
        {
            _appActiviy.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    _apploinFullAD.show();
                }
            });
        }
        else
        {
            return false;
        }
        return true;
    }

    public static boolean showApplovinRewardAd()
    {
        if (_applovinRewardAd.isAdReadyToDisplay())
        {
            _appActiviy.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The second argument (null) and the last (null click listener) are left
                    // empty; playback and display listeners handle the reward and volume.
                    _applovinRewardAd.show(_appActiviy, null, new AppLovinAdVideoPlaybackListener()
                    {
                        @Override
                        public void videoPlaybackBegan(AppLovinAd appLovinAd)
                        {
                            Log.d("Applovin", "Applovin Reward Ad : videoPlaybackBegan");
                        }

                        @Override
                        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched)
                        {
                            Log.d("Applovin", "Applovin Reward Ad : videoPlaybackEnded");

                            // The reward is granted only when the video played to the end.
                            if(fullyWatched) {
                                rewardAdSuccessCallback();
                            }
                        }
                    }, new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd ad)
                        {
                            volumeOff();
                            Log.d("Applovin", "Applovin Reward Ad : adHidden");
                        }
                        @Override
                        public void adHidden(AppLovinAd ad)
                        {
                            volumeOn();
                            Log.d("Applovin", "Applovin Reward Ad : adHidden");
                        // The next rewarded ad is preloaded after each close, so the following
                        // call can find one ready.
                        _applovinRewardAd.preload(new AppLovinAdLoadListener()
                        {
                            @Override
                            public void adReceived(AppLovinAd ad)
                            {
                                Log.d("Applovin", "Applovin Reward Ad : adReceived");
                            }
                            @Override
                            public void failedToReceiveAd(int errorCode)
                            {
                                Log.d("Applovin", "Applovin Reward Ad : failedToReceiveAd : "+ errorCode);
                            }
                        });
                        }
                    }, null);
                }
            });
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Reads the publisher id and token from string resources and sets up everything on the UI
     * thread. Both the interstitial and the rewarded ad reload on close and on load failure, so
     * repeated failures keep retrying. The banner sits at the bottom center with a minimum height
     * of 100 px and shows itself once ready.
     */
    private void initKidozSDK() {
        String publisher_id = getString(R.string.Kidoz_publisher_id);
        String token = getString(R.string.Kidoz_token);
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KidozSDK.initialize(AppActivity.this, publisher_id, token);

                mKidozInterstitial = new KidozInterstitial(AppActivity.this, KidozInterstitial.AD_TYPE.INTERSTITIAL);
                mKidozInterstitial.setOnInterstitialEventListener(new BaseInterstitial.IOnInterstitialEventListener() {
                    @Override
                    public void onOpened() {
                        volumeOff();
                    }

                    @Override
                    public void onClosed() {
                        mKidozInterstitial.loadAd();
                        volumeOn();
                        whenCloseFullAd();
                    }

                    @Override
                    public void onLoadFailed() {
                        mKidozInterstitial.loadAd();
                    }

                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onNoOffers() {

                    }
                });

                mKidozInterstitial.loadAd();

                mKidozRewarded = new KidozInterstitial(AppActivity.this, KidozInterstitial.AD_TYPE.REWARDED_VIDEO);
                mKidozRewarded.setOnInterstitialRewardedEventListener(new BaseInterstitial.IOnInterstitialRewardedEventListener() {
                    @Override
                    public void onRewardReceived() {
                        // The reward is reported from onRewardReceived, not from closing, unlike
                        // the StartApp rewarded path.
                        rewardAdSuccessCallback();
                    }

                    @Override
                    public void onRewardedStarted() {

                    }
                });
                mKidozRewarded.setOnInterstitialEventListener(new BaseInterstitial.IOnInterstitialEventListener() {
                    @Override
                    public void onOpened() {
                        volumeOff();
                    }

                    @Override
                    public void onClosed() {
                        mKidozRewarded.loadAd();
                        volumeOn();
                    }

                    @Override
                    public void onLoadFailed() {
                        mKidozRewarded.loadAd();
                    }

                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onNoOffers() {

                    }
                });

                mKidozRewarded.loadAd();

                DisplayMetrics displaymetrics = new DisplayMetrics();
                _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                ScreenHeight = displaymetrics.heightPixels;
                mKidozBannerView = KidozSDK.getKidozBanner(_appActiviy);
                mKidozBannerView.setBannerPosition(BANNER_POSITION.BOTTOM_CENTER);
                mKidozBannerView.setMinimumHeight(100);
                mKidozBannerView.setKidozBannerListener(new KidozBannerListener() {
                    @Override
                    public void onBannerViewAdded() {
                        Log.d("sample", "onBannerViewAdded()");
                    }

                    @Override
                    public void onBannerReady() {
                        Log.d("sample", "onBannerReady()");
                        Iskidoz_banner_Check = true;
                        mKidozBannerView.show();
                        // getMinimumHeight reads back the 100 set above, so resetviewscale
                        // receives 100.0 here rather than a measured height.
                        hight_ad = (float)(mKidozBannerView.getMinimumHeight());
                        Log.d("Kidos","Height : "+ mKidozBannerView.getMinimumHeight());
                        resetviewscale(hight_ad);
                    }

                    @Override
                    public void onBannerError(String error) {
                        Log.d("sample", "onBannerError(" + error + ")");
                        Iskidoz_banner_Check = false;
                        // Iskidoz_banner_Check is cleared before native code is told the banner
                        // failed.
                        failedToLoadBanner();
                    }

                    @Override
                    public void onBannerClose() {
                        Log.d("sample", "onBannerClose()");
                    }

                    @Override
                    public void onBannerNoOffers() {
                        Log.d("sample", "onBannerNoOffers()");
                    }
                });
            }
        });
    }

    /**
     * When nothing is loaded it starts a load and returns false at once, so the caller gets an
     * answer straight away; otherwise the show is posted and true is returned.
     */
    public static boolean showKidozFullAd() {
        if (!mKidozInterstitial.isLoaded()) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mKidozInterstitial.loadAd();
                }
            });
            return false;
        } else {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("Kidoz", "Show Kidoz Interstitial");
                    mKidozInterstitial.show();
                }
            });
            return true;
        }
    }

    /**
     * Same contract as showKidozFullAd, but loadAd and show are called directly on the calling
     * thread instead of being posted.
     */
    public static boolean showKidozRewardAd() {
        if (!mKidozRewarded.isLoaded()) {

            mKidozRewarded.loadAd();
            return false;

        } else {
            Log.d("Kidoz", "Show Kidoz Reward");
            mKidozRewarded.show();
            return true;
        }

    }

    public  void  initKidozBanner(){
    }

    /**
     * Only loads; the banner becomes visible in onBannerReady, which calls show().
     */
    public static void KidozBannerLoad() {

        mKidozBannerView.load();
    }

    /**
     * Identical to KidozBannerLoad: showing happens through the onBannerReady listener after the
     * load completes.
     */
    public static void KidozBannerShow() {
        Log.d("Kidoz","Load Kidoz Banner");
        mKidozBannerView.load();

    }
    public static void KidozBannerUnLoad() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mKidozBannerView != null)
                {
                    // resetviewscale1 is called before the banner is hidden, and only when
                    // initKidozSDK has created the banner.
                    resetviewscale1();
                    mKidozBannerView.hide();
                    Log.d("Kidoz","Hide Kidoz Banner");
                }

            }
        });
    }

    /**
     * Set-up sequence native code runs after onCreate: initscale with the package name, then
     * AppLovin, StartApp and Kidoz, then the share dialog builder. Every show, load and share
     * method above depends on this having run.
     */
    public static void checkAPP()
    {
        initscale(_appActiviy.getPackageName());
        _appActiviy.LoadApplovinAds();
        _appActiviy.LoadStartAppAds();
        _appActiviy.initKidozSDK();
        _appActiviy.createShareDialog();
    }

    public static NetworkInfo getNetworkInfo(Context context)
    {
        // getActiveNetworkInfo returns null when no network is active, which isConnected checks
        // for.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isConnected()
    {
        NetworkInfo info = getNetworkInfo(Cocos2dxActivity.getContext());
        // false both when there is no active network and when one exists but is not connected.
        return info != null && info.isConnected();
    }

    public static void showNetworkErrorMessage()
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(_appActiviy, "Please Check Your Internet Connection !!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the more-app dialog built in onCreate; a stale window token is caught, and the dialog
     * is simply skipped.
     */
    public static void CopaMoreApp()
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    AleartMoreapp.show();
                }
                catch (WindowManager.BadTokenException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showExitPop()
    {
        _appActiviy.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    alertDialog.show();
                }
                catch (WindowManager.BadTokenException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initFacebookSDK() {
    }
@Override
protected void onResume() {
    super.onResume();

    // Runs the first time the activity resumes after shareGame, typically on return from the
    // chooser. It deletes the temporary Image.png, clears the flag so later resumes skip this, and
    // tells native code the share ended.
    if(isShareRunning == 1)
    {
        File sharF = new File(Environment.getExternalStorageDirectory(), "Image.png");
        if (sharF.exists())
            sharF.delete();

        isShareRunning = 0;
        saveShareCallback();
    }
}

@Override
protected void onPause() {
    super.onPause();
}

@Override
protected void onDestroy()
{
    super.onDestroy();
}

    public static void facebookBannerLoad()
    {
    }

    public static void facebookBannerUnLoad()
    {
    }

    /**
     * Always returns false, the same value the other show methods return when no ad is ready.
     */
    public static boolean showFBInterstitialAds()
    {
        return false;
    }

    /**
     * Always returns false, like showFBInterstitialAds.
     */
    public static boolean showFacebookRewardAd()
    {
        return false;
    }

    /**
     * Implemented in the native library through JNI; the ad listeners above call these when a
     * banner fails and when an interstitial closes.
     */
    public static native void failedToLoadBanner();
    public static native void whenCloseFullAd();
    /**
     * Reward results: success comes from StartApp close, a fully watched AppLovin video or a Kidoz
     * reward event; failure comes only from StartApp adNotDisplayed.
     */
    public static native void rewardAdSuccessCallback();
    public static native void rewardAdFailedCallback();
    /**
     * Each full-screen ad calls volumeOff when it opens and volumeOn when it closes.
     */
    public static native void volumeOn();
    public static native void volumeOff();
    public static native void saveShareCallback();
    /**
     * resetviewscale receives a banner height in pixels via hight_ad; resetviewscale1 takes no
     * height and is called when a banner is hidden or fails.
     */
    public static native void resetviewscale(float height);
    public static native void resetviewscale1();
    /**
     * The result of initScaleVal is passed as the key argument of AppLovinSdk.getInstance, and the
     * result of initStartApp as the id argument of StartAppSDK.init.
     */
    public static native String initScaleVal();
    public static native void initscale(String key);
    public static native void initscale1(String key);
    public static native String initStartApp();
}//main class
