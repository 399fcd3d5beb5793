/*
 * Runs two flows chosen by type: type 1 uses the validRegister and register calls, and type 2 uses
 * validForgetPsw and forget. getVerifyCode, generateFaceUrl and verifyForm each first run
 * verifyInfo and continue only on success. They all register under the same key "getVerifyCode".
 * resetPassword skips verifyInfo and sends the final request directly, under the key "reset".
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class ResetPasswordDataBinder extends AbstractDataBinder<IPresenter> {
    public ResetPasswordDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void getVerifyCode(int type, String idno, String name, String phone, ApiFunction<JsonElement> function) {
        recycleDisposable("getVerifyCode", verifyInfo(type, idno, name, phone).flatMap(result -> {
            if (result.isSuccess()) {
                // The code-type argument is "2" for type 1 and "1" for every other type.
                return OvertApi.request().sendVerifyCode(phone, type == 1 ? "2" : "1");
            } else {
                return Observable.just(result);
            }
        }).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }

    public void generateFaceUrl(int type, String idno, String name, String phone, ApiFunction<String> function) {
        recycleDisposable("getVerifyCode", verifyInfo(type, idno, name, phone).flatMap(result -> {
            if (result.isSuccess()) {
                // The face URL request gets a return address built from the configured app start
                // URI plus "/public/appEntry".
                return OvertApi.request().getFaceUrl(idno, name, EPApi.getConfig().getAppStartUri() + "/public/appEntry");
            } else {
                return Observable.just(result);
            }
        }).map(o -> {
            // On success the body's "url" becomes the String result. A BizNo holding the returned
            // "biz_no", idno and name is stored under "biz_no" for later use.
            EPResponse<String> r = new EPResponse<>(o);
            if (o.isSuccess()) {
                JsonObject obj = o.body.getAsJsonObject();
                r.body = obj.get("url").getAsString();
                EPApi.getStore().set(false, "biz_no", new BizNo(obj.get("biz_no").getAsString(), idno, name));
            }
            return r;
        }).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }

    public void verifyForm(int type, String idno, String name, String phone, String code, ApiFunction<JsonElement> function) {
        recycleDisposable("getVerifyCode", verifyInfo(type, idno, name, phone).flatMap(o -> {
            if (o.isSuccess()) {
                return OvertApi.request().verifyCode(phone, code);
            } else {
                return Observable.just(o);
            }
        }).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }

    /**
     * type must be 1 or 2. For any other value no request is built and the flatMap call below
     * throws a NullPointerException.
     */
    private Observable<EPResponse<JsonElement>> verifyInfo(int type, String idno, String name, String phone) {
        Observable<EPResponse<JsonElement>> observable = null;
        if (type == 1) {
            observable = UserApi.request().validRegister(idno, phone, name);
        } else if (type == 2) {
            observable = UserApi.request().validForgetPsw(idno, phone, name);
        }
        return observable.flatMap(o -> {
            // The flag is checked only when the body is a JSON object containing "isTure". For
            // type 1 a value of 1 sets the error "用户信息已注册"; for type 2 a value of 0 sets
            // "用户信息未注册". For example, type 2 with {"isTure":0} gets the second message.
            if (o.isSuccess() && o.body != null && o.body.isJsonObject() && o.body.getAsJsonObject().has("isTure")) {
                if (type == 1 && o.body.getAsJsonObject().get("isTure").getAsInt() == 1) {
                    o.setError("用户信息已注册");
                } else if (type == 2 && o.body.getAsJsonObject().get("isTure").getAsInt() == 0) {
                    o.setError("用户信息未注册");
                }
            }
            return Observable.just(o);
        });
    }

    public void resetPassword(int type, String isFaceFlag, String idno, String name, String phone, String psw, String verifyCode, ApiFunction<JsonElement> function) {
        if (type == 2) {
            Observable<EPResponse<JsonElement>> observable;
            // isFaceFlag is compared with the string "1"; a null or any other value picks the
            // plain request.
            if (String.valueOf(1).equals(isFaceFlag)) {
                observable = UserApi.request().forgetByFace(idno, name, phone, verifyCode, psw);
            } else {
                observable = UserApi.request().forget(idno, name, phone, verifyCode, psw);
            }
            recycleDisposable("reset", observable.compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
        } else if (type == 1) {
            Observable<EPResponse<JsonElement>> observable;
            if (String.valueOf(1).equals(isFaceFlag)) {
                observable = UserApi.request().registerByFace(idno, name, phone, verifyCode, psw);
            } else {
                observable = UserApi.request().register(idno, name, phone, verifyCode, psw);
            }
            recycleDisposable("reset", observable.compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
        }
    }
}
