package cn.com.norronix.library.tools;

import android.webkit.MimeTypeMap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * MIME type from the file's extension; the wildcard type when it is unknown.
     */
    public static String getMIMEType(String filePath) {
        String type = null;
        if (filePath != null) {
            int dot = filePath.lastIndexOf('.');
            if (dot >= 0 && dot > filePath.lastIndexOf('/')) {
                String ext = filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        return type == null ? "*/*" : type;
    }

    /**
     * Creates the file with its parent folders if it doesn't exist yet.
     *
     * @return true when the file exists afterwards
     */
    public static boolean createOrExistsFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
            return false;
        }
    }

    /**
     * Writes all of the stream into the file and closes the stream.
     *
     * @param append true appends to the file, false replaces its content
     * @return true when everything was written
     */
    public static boolean writeFileFromIS(String filePath, InputStream is, boolean append) {
        if (is == null) {
            return false;
        }
        if (!createOrExistsFile(filePath)) {
            try {
                is.close();
            } catch (IOException e) {
                LogUtils.e(e.getMessage(), e);
            }
            return false;
        }
        try (InputStream in = is;
             OutputStream os = new BufferedOutputStream(new FileOutputStream(filePath, append))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
            return false;
        }
    }
}
