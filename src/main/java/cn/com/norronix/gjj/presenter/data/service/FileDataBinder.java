/*
 * Uploads pictures chosen from an album. Their paths are compressed with Luban on an IO thread.
 * Each compressed file is posted as a multipart form carrying the user token and clid. The replies
 * are gathered into UploadFile records, and any failed reply becomes the result for the whole
 * batch. The outcome passes through SubmitTransformer to the callback.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class FileDataBinder extends AbstractDataBinder<IPresenter> {

	public FileDataBinder(IPresenter presenter) {
		super(presenter);
	}

	public void uploadPictures(int isbc, String clid, String displayName, List<AlbumFile> files, ApiFunction<List<UploadFile>> function) {
		List<String> picture = new ArrayList<>();
		for (AlbumFile f : files) {
			picture.add(f.getPath());
		}
        // observeOn moves the compression onto an IO thread. ignoreBy(100) tells Luban to leave
        // files below that size, in KB, as they are.
        recycleDisposable("upload", Observable.just(picture).observeOn(Schedulers.io()).map(path -> {
            return Luban.with(getContext()).load(path).ignoreBy(100).get();
        }).flatMap(files1 -> {
            return Observable.fromIterable(files1).flatMap(file -> {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", User.get().token);
                builder.addFormDataPart("clid", clid);
                // Each part gets a random UUID-based name, so files in one batch do not share a
                // name on upload.
                builder.addFormDataPart("file", UUID.randomUUID().toString() + "_a_file.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), file));
                return ServiceApi.requestLong().fileUploadOnly(builder.build());
            }).toList().flatMapObservable(ret -> {
                List<UploadFile> files2 = new ArrayList<>();
                for (EPResponse<String> resp : ret) {
                    if (!resp.isSuccess())
                        return Observable.just(new EPResponse<List<UploadFile>>(resp));
                    // The server's stored path arrives in msg and is used as the url. The part
                    // from its last "/" onward becomes the file name, so "a/b/c.jpg" gives
                    // "/c.jpg".
                    files2.add(new UploadFile(isbc, displayName, clid, resp.msg, resp.msg.substring(resp.msg.lastIndexOf("/"))));
                }
                return Observable.just(new EPResponse<>(files2));
            });
        }).compose(new SubmitTransformer<>(presenter)).subscribe(function::onResult));
	}

}
