/*
 * Calls the verifyBizNo request with a name, face code and intention code, reshapes the reply, and
 * hands it to the caller's callback. On a successful reply, the msg text is parsed into key/value
 * pairs, and the outcome is moved into the body or msg of a new response. The loading transformer
 * bound to the presenter is applied before delivery.
 */
package cn.com.norronix.gjj.presenter.data;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.ObjectUtils;

import com.google.gson.JsonElement;

import java.util.Map;

public class AppEntryDataBinder extends AbstractDataBinder<IPresenter> {

    public AppEntryDataBinder(IPresenter iPresenter) {
        super(iPresenter);
    }

    public void verifyBizNo(String name, String faceCode, String intentionCode, final ApiFunction<JsonElement> resultEPResponseApiFunction) {
        recycleDisposable("verifyBizNo", OvertApi.request().verifyBizNo(name,faceCode,intentionCode)
                .map(jsonElementEPResponse -> {
                    EPResponse response = new EPResponse<>(jsonElementEPResponse);
                    if (jsonElementEPResponse.isSuccess()) {
                        if (!TextUtils.isEmpty(jsonElementEPResponse.msg)) {
                            Map<String, String> result = ObjectUtils.resolveString2Map(jsonElementEPResponse.msg);
                            // Only the string "true" (in any case) under passed counts as a pass,
                            // and then body holds biz_no; otherwise msg is replaced by
                            // failed_reason and body is not set here.
                            if ("true".equalsIgnoreCase(result.get("passed"))) {
                                response.body = result.get("biz_no");
                            } else {
                                response.msg = result.get("failed_reason");
                            }
                        }

                    }
                    return response;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(jsonElementEPResponse -> resultEPResponseApiFunction.onResult(jsonElementEPResponse)));
    }
}
