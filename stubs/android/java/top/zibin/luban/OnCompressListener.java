// Stand-in for Luban (top.zibin.luban), which no registry serves.
package top.zibin.luban;

import java.io.File;

/**
 * Hears Luban.Builder.launch(): onStart first, then onSuccess with each compressed file, or
 * onError once; all on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
