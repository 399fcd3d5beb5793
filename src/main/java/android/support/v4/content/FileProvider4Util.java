package android.support.v4.content;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import cn.com.norronix.library.tools.EpUtils;

import java.io.File;

/**
 * Uris of the app's own files that other apps may open: content uris of the app's FileProvider
 * (declared in the manifest with the authority package + ".fileprovider") from Android 7 on, file
 * uris before.
 */
public class FileProvider4Util {

    private FileProvider4Util() {
    }

    public static Uri getFileUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = EpUtils.getApp();
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
