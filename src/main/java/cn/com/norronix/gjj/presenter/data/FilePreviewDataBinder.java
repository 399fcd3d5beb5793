/*
 * Fetches a remote file into the app's external cache and returns it as a File through a callback.
 * A path derived from the URL acts as the cache key, so a file already on disk is returned at
 * once. Otherwise storage permissions are requested, the body is downloaded with an enqueued
 * Retrofit call, written to that path and returned. The presenter's progress indicator is shown
 * before the permission request and hidden when the permission is denied, the download fails, or
 * the body has been handled.
 */
package cn.com.norronix.gjj.presenter.data;

import android.Manifest;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.FilePreviewActivity;
import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;
import cn.com.norronix.library.tools.EncryptUtils;
import cn.com.norronix.library.tools.FileUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayInputStream;
import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilePreviewDataBinder extends AbstractDataBinder<IPresenter> {

    public FilePreviewDataBinder(FilePreviewActivity iPresenter) {
        super(iPresenter);
    }

    /**
     * 下载文件到缓存目录，已存在则直接返回
     */
    public void download(String fileUrl, final ApiFunction<File> function) {
        // Defaults to .pdf unless the file name (last path segment, without query or fragment) has a
        // dot after its first character. Otherwise the extension runs from that last dot, e.g.
        // a/b.docx gives .docx.
        String ext = ".pdf";
        String fileName = fileUrl.split("[?#]", 2)[0];
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        if (fileName.lastIndexOf(".") > 0) {
            ext = fileName.substring(fileName.lastIndexOf("."));
        }
        // The MD5 of the whole URL, query included, names the file, so URLs that differ only in
        // their query string are cached separately, e.g. <cache>/down/<md5>.docx.
        String savePath = getContext().getExternalCacheDir() + "/down/" + EncryptUtils.encryptMD5ToString(fileUrl) + ext;
        File saveFile = new File(savePath);
        if (saveFile.exists()) {
            function.onResult(new EPResponse<>(saveFile));
        } else {
            presenter.showProgress(true);
            // Kept because inside the anonymous Callback below, this refers to the Callback rather
            // than the binder.
            FilePreviewDataBinder binder = this;
            // The cast holds because the constructor only accepts a FilePreviewActivity.
            recycleDisposable("load", new RxPermissions((FilePreviewActivity) presenter)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(new CommonTransformer<>(presenter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (granted) {
                            OvertApi.requestLong().download(fileUrl).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    byte[] content;
                                    File target = null;
                                    try {
                                        // Retrofit's body() is null for an unsuccessful HTTP
                                        // reply; the resulting exception lands in the catch and
                                        // yields the error response.
                                        content = response.body().bytes();
                                        if (FileUtils.createOrExistsFile(savePath)) {
                                            if (FileUtils.writeFileFromIS(savePath, new ByteArrayInputStream(content), false)) {
                                                target = new File(savePath);
                                            }
                                        }
                                        // Reached even when creating or writing the file fails;
                                        // target is then still null and the callback gets a
                                        // response wrapping null.
                                        function.onResult(new EPResponse<>(target));
                                    } catch (Exception e) {
                                        function.onResult(new EPResponse<>("9999999", "文件异常，请稍后再试"));
                                    } finally {
                                        // In finally so the indicator is hidden after both the
                                        // success path and the exception path.
                                        binder.presenter.showProgress(false);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    function.onResult(new EPResponse<>("9999999", "文件异常，请稍后再试"));
                                    binder.presenter.showProgress(false);
                                }
                            });
                        } else {
                            // Permission denied: no download is made, and the callback gets the
                            // storage-permission prompt text as its error.
                            binder.presenter.showProgress(false);
                            function.onResult(new EPResponse<File>("9999999", binder.string(R.string.prompt_permission_used_storage)));
                        }
                    }
                    ));
        }
    }
}
