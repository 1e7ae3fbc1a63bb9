// Stand-in for the support library's FileProvider: the provider the manifest declares, and
// content:// URIs for files under the external-path roots of its FILE_PROVIDER_PATHS xml.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileProvider extends ContentProvider
{
    public static Uri getUriForFile(Context context, String authority, File file)
    {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null || !context.getPackageName().equals(info.packageName))
            throw new IllegalArgumentException("No provider of this package has the authority " + authority);
        try (XmlResourceParser paths = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS"))
        {
            if (paths == null)
                throw new IllegalArgumentException("No FILE_PROVIDER_PATHS for " + authority);
            String path = file.getCanonicalPath();
            for (int type = paths.next(); type != XmlPullParser.END_DOCUMENT; type = paths.next())
            {
                // Only external-path roots are matched here; the support library's FileProvider
                // also maps files-path, cache-path and other roots.
                if (type != XmlPullParser.START_TAG || !"external-path".equals(paths.getName()))
                    continue;
                String root = new File(Environment.getExternalStorageDirectory(), paths.getAttributeValue(null, "path")).getCanonicalPath();
                if (path.startsWith(root + File.separator))
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(paths.getAttributeValue(null, "name"))
                            .appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/")).build();
            }
        }
        catch (IOException | XmlPullParserException e)
        {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("No configured root holds " + file);
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

    /**
     * This stub returns null; the support library's FileProvider derives a MIME type from the file
     * extension.
     */
    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
