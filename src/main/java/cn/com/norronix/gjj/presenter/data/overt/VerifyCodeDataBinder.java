/*
 * Wraps three public-API calls: sending a verification code to a mobile number, checking a code,
 * and getting a face-verification URL for the current user. Each call composes LoadingTransformer
 * with the presenter, subscribes, and forwards the response to the caller's ApiFunction. Each
 * subscription is registered through recycleDisposable under a string key. generateFaceUrl also
 * writes a BizNo record, built from the reply and the user's identity, to the app store.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class VerifyCodeDataBinder extends AbstractDataBinder<IPresenter> {

    public VerifyCodeDataBinder(IPresenter presenter) {
        super(presenter);
    }

    /**
     * Sends a code to the given number; sendVerifyCode always receives the fixed string "2" as its
     * second argument from this method.
     */
    public void getVerifyCode(String mobile, final ApiFunction<JsonElement> function) {
        recycleDisposable("getVerifyCode", OvertApi.request()
                .sendVerifyCode(mobile, "2")
                .compose(new LoadingTransformer(presenter))
                .subscribe(new Consumer<EPResponse<JsonElement>>() {
                    @Override
                    public void accept(@NonNull EPResponse<JsonElement> response) throws Exception {
                        function.onResult(response);
                    }
                }));
    }

    public void verifyCode(String mobile, String code, final ApiFunction<JsonElement> function) {
        // The subscription is registered under the key "load", and the response reaches the
        // callback unchanged.
        recycleDisposable("load", OvertApi.request()
                .verifyCode(mobile, code)
                .compose(new LoadingTransformer(presenter))
                .subscribe(new Consumer<EPResponse<JsonElement>>() {
                    @Override
                    public void accept(@NonNull EPResponse<JsonElement> response) throws Exception {
                        function.onResult(response);
                    }
                }));
    }

    public void generateFaceUrl(final ApiFunction<String> function) {
        // The user is read once and captured, so the request and the stored BizNo carry the same
        // id number and real name.
        final User user = User.get();
        // Registered under "getVerifyCode", the same key that getVerifyCode uses. The return
        // address sent to the service is the configured app start URI with "/public/appEntry"
        // appended.
        recycleDisposable("getVerifyCode", OvertApi.request()
                .getFaceUrl(user.idNum, user.getRealName(), EPApi.getConfig().getAppStartUri() + "/public/appEntry")
                .map(new Function<EPResponse<JsonElement>, EPResponse<String>>() {
                    @Override
                    public EPResponse<String> apply(@io.reactivex.annotations.NonNull EPResponse<JsonElement> response) throws Exception {
                        EPResponse<String> result = new EPResponse<>(response);
                        // Only a successful reply is read. Its body must be an object holding
                        // "url", which becomes the result body, and "biz_no", which is saved under
                        // the store key "biz_no" with the user's id number and real name. On
                        // failure the result keeps the copied status and nothing is stored.
                        if (response.isSuccess()) {
                            JsonObject data = response.body.getAsJsonObject();
                            result.body = data.get("url").getAsString();
                            EPApi.getStore().set(false,"biz_no",new BizNo(data.get("biz_no").getAsString(),user.idNum,user.getRealName()));
                        }
                        return result;
                    }
                })
                .compose(new LoadingTransformer(presenter))
                .subscribe(new Consumer<EPResponse<String>>() {
                    @Override
                    public void accept(@NonNull EPResponse<String> response) throws Exception {
                        function.onResult(response);
                    }
                }));
    }
}
