// Stand-in for the cocos2d-x engine's activity: no renderer; it keeps the context and loads the
// game's native library named by the manifest's android.app.lib_name, as the engine does.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
    private static Context sContext;

    public static Context getContext()
    {
        return sContext;
    }

    /** This stand-in draws no navigation bar, so there is nothing to hide or show. */
    public void setEnableVirtualButton(boolean value)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            Bundle meta = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
            System.loadLibrary(meta.getString("android.app.lib_name"));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
        sContext = this;
    }
}
