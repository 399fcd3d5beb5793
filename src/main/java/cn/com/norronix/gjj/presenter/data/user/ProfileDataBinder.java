/*
 * Keeps the locally stored User in step with the server for three profile tasks: reloading the
 * profile, uploading a new avatar and editing personal details. Each task reads the token from
 * User.get() and sends a UserApi request. On success it writes the returned or submitted values
 * into the User and saves it with the binder's context, so the cached profile changes only after
 * the server accepts the change. Avatar upload first compresses the image with Luban, then posts
 * it as a multipart form through the requestLong client. Results reach the caller through an
 * ApiFunction after a LoadingTransformer tied to the presenter.
 */
package cn.com.norronix.gjj.presenter.data.user;

import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.exception.ApiErrorHandler;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.JsonElement;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 说明: 个人信息
 */
public class ProfileDataBinder extends AbstractDataBinder<IPresenter> {
    public ProfileDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(final ApiFunction<User> function) {
        final User user = User.get();
        final ProfileDataBinder binder = this;
        recycleDisposable("load", UserApi.request()
                .getUserInfo(user.token)
                .map(response -> {
                    EPResponse<User> body = new EPResponse<>(response);
                    // Only a successful reply replaces user.infos and saves the User. The callback
                    // then receives that same User instance as the body. A failure leaves the
                    // cached profile unchanged and the body unset.
                    if (response.isSuccess()) {
                        user.infos = response.body;
                        user.save(binder.getContext());
                        body.body = user;
                    }
                    return body;
                })
                .compose(new LoadingTransformer<>(this.presenter))
                .subscribe(function::onResult)
        );
    }

    public void uploadAvatar(String path, final ApiFunction<UploadFile> function) {
        // Progress is shown by hand here because compression runs before any stream exists for a
        // LoadingTransformer to manage.
        this.presenter.showProgress(true);
        Luban.with(getContext())
                .load(path)
                .ignoreBy(30)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // create RequestBody instance from file
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("token", User.get().token)
                                .addFormDataPart("file", System.currentTimeMillis() + "_a_file.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), file));
                        // The file part's name starts with the current time in milliseconds, so a
                        // time of 1000 gives "1000_a_file.jpg". doOnNext runs before the
                        // subscriber, so the avatar is saved before the callback fires.
                        recycleDisposable("uploadAvatar", UserApi
                                .requestLong()
                                .uploadAvatar(builder.build())
                                .doOnNext(response -> {
                                    if (!response.isSuccess()) {
                                        return;
                                    }
                                    // The new avatar value comes from response.msg, not from the
                                    // body.
                                    User.get().setAvatar(response.msg);
                                    User.get().save(getContext());
                                })
                                .compose(new LoadingTransformer<>(presenter))
                                .subscribe(function::onResult));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed before any request was made, so progress is hidden
                        // here and the error is turned into a response through ApiErrorHandler.
                        // The caller therefore gets a failed result instead of an exception.
                        presenter.showProgress(false);
                        function.onResult(ApiErrorHandler.throwableToResponse(e));
                    }
                }).launch();
    }

    // 个人信息修改
    public void save(final String hyzk, final String poxm, final String pozjlx, final String pozjhm, final String zhiye, String zhiwu, String zhicheng, final String xueli, final String gddhhm, final String jtzz, final String jtysr, String yzbm, final ApiFunction<JsonElement> function) {
        final User user = User.get();
        final ProfileDataBinder binder = this;
        // Identity fields such as name, document type, gender, mobile and csny are resent from the
        // cached info unchanged. updateInfo takes zhicheng before zhiwu, the reverse of this
        // method's parameter order.
        recycleDisposable("save", UserApi.request()
                .updateInfo(user.token, user.idNum, user.getInfo().xingming, user.getInfo().xmqp, user.getInfo().zjlx, user.getInfo().xingbie, user.getMobile(),
                        hyzk, poxm, pozjlx, pozjhm, user.getInfo().csny, zhiye, zhicheng, zhiwu, xueli, gddhhm, jtzz, jtysr, yzbm)
                .doOnNext(response -> {
                    // Only after the server accepts the change are the twelve edited fields copied
                    // into the cached info and saved. A failure leaves the local profile as it
                    // was.
                    if (response.isSuccess()) {
                        user.getInfo().hyzk = hyzk;
                        user.getInfo().poxm = poxm;
                        user.getInfo().pozjlx = pozjlx;
                        user.getInfo().pozjhm = pozjhm;
                        user.getInfo().zhiye = zhiye;
                        user.getInfo().zhicheng = zhicheng;
                        user.getInfo().zhiwu = zhiwu;
                        user.getInfo().xueli = xueli;
                        user.getInfo().gddhhm = gddhhm;
                        user.getInfo().jtzz = jtzz;
                        user.getInfo().jtysr = jtysr;
                        user.getInfo().yzbm = yzbm;
                        user.save(binder.getContext());
                    }
                })
                .compose(new LoadingTransformer<>(this.presenter))
                .subscribe(function::onResult)
        );
    }
}
