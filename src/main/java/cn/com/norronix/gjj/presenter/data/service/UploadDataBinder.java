/*
 * Compresses images with Luban and uploads them as multipart forms that carry the user's token.
 * uploadPicture compresses one path through Luban's listener callbacks and passes the server's
 * response to the callback. uploadPictures compresses a batch on the io scheduler, sends all files
 * in one request and turns the returned urls into UploadFile entries.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.exception.ApiErrorHandler;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.JsonElement;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 文件上传
 */
public class UploadDataBinder extends AbstractDataBinder<IPresenter> {

    public UploadDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void uploadPicture(String file, ApiFunction<String> function) {
        // Progress is shown before compression starts; if compression fails, onError hides it
        // again.
        presenter.showProgress(true);
        // ignoreBy(100) leaves images under 100 KB uncompressed, and launch() compresses off the
        // calling thread, reporting back through the listener.
        Luban.with(getContext()).load(file).ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The file part is named with the current millis plus "_a_file.jpg"; for
                        // example, millis 123 gives "123_a_file.jpg".
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("token", User.get().token)
                                .addFormDataPart("file", System.currentTimeMillis() + "_a_file.jpg",
                                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        recycleDisposable("uploadPicture", ServiceApi.requestLong()
                                .fileUploadOnly(builder.build())
                                .compose(new SubmitTransformer<>(presenter))
                                .subscribe(function::onResult));
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenter.showProgress(false);
                        // A compression error is converted to an error response, so the callback
                        // still receives a result.
                        function.onResult(ApiErrorHandler.throwableToResponse(e));
                    }
                }).launch();
    }

    /**
     * clid is sent and also copied into each UploadFile. isbc and name are only copied into each
     * UploadFile.
     */
    public void uploadPictures(int isbc, String clid, String name, List<AlbumFile> albumFiles, ApiFunction<List<UploadFile>> function) {
        List<String> paths = new ArrayList<>();
        for (AlbumFile f : albumFiles) {
            paths.add(f.getPath());
        }
        recycleDisposable("uploadPictures", Observable
                .just(paths)
                .observeOn(Schedulers.io())
                .map(list -> Luban.with(getContext()).load(list).ignoreBy(100).get())
                .flatMap(files -> {
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("token", User.get().token);
                    // All compressed files go into one request under the same "file" part name,
                    // after token and clid.
                    builder.addFormDataPart("clid", clid);
                    for (File file : files) {
                        // A random UUID keeps the file names distinct even when several files are
                        // added within the same millisecond.
                        builder.addFormDataPart("file", UUID.randomUUID().toString() + "_a_file.jpg",
                                RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    }
                    return ServiceApi.requestLong().uploadFiles(builder.build());
                })
                .map(response -> {
                    EPResponse<List<UploadFile>> epResponse = new EPResponse<>(response);
                    // The url field is read only on success; a failed response leaves result null
                    // and the body unset.
                    String result = response.isSuccess() ? response.body.getAsJsonObject().get("url").getAsString() : null;
                    if (response.isSuccess() && !TextUtils.isEmpty(result)) {
                        epResponse.body = new ArrayList<>();
                        // the server returns the uploaded urls comma-separated
                        for (String url : result.split(",")) {
                            // The last argument is the text after the final "/", so "up/2/a.jpg"
                            // gives "a.jpg"; a url without "/" is kept whole because lastIndexOf
                            // returns -1.
                            epResponse.body.add(new UploadFile(isbc, name, clid, url, url.substring(url.lastIndexOf("/") + 1)));
                        }
                    }
                    return epResponse;
                })
                .compose(new SubmitTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
