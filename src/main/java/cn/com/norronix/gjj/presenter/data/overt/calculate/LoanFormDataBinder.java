/*
 * Sends repayType, DKe and QX with the user's token to the loan-form calculation endpoint. It
 * turns the JSON reply into a two-element string array for the LoanFormFragment caller. The
 * subscription is registered under "calculate" and passes through LoadingTransformer before the
 * callback.
 */
package cn.com.norronix.gjj.presenter.data.overt.calculate;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.fragment.overt.calculate.LoanFormFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoanFormDataBinder extends AbstractDataBinder<LoanFormFragment> {

    public LoanFormDataBinder(LoanFormFragment presenter) {
        super(presenter);
    }

    public void calculate(String repayType, String DKe, String QX, final ApiFunction<String[]> function) {
        User user = User.get();
        recycleDisposable("calculate", OvertApi.request()
                .calculateLoanForm(user.token, repayType, DKe, QX)
                .map(new Function<EPResponse<JsonObject>, EPResponse<String[]>>() {
                    @Override
                    public EPResponse<String[]> apply(@NonNull EPResponse<JsonObject> response) throws Exception {
                        EPResponse<String[]> result = new EPResponse<>(response);
                        // Index 0 holds "zddkje" and index 1 holds "zcdkqx". A key missing from
                        // the reply leaves its slot null, so a reply containing only zddkje yields
                        // {value, null}, and callers must check each entry.
                        String[] contents = new String[2];
                        // The array is attached only when the reply succeeds and has a body.
                        // Otherwise the result carries just the copied status, and no array is
                        // attached.
                        if (response.isSuccess() && response.body != null) {
                            if (response.body.has("zddkje")) {
                                contents[0] = response.body.get("zddkje").getAsString();
                            }
                            if (response.body.has("zcdkqx")) {
                                contents[1] = response.body.get("zcdkqx").getAsString();
                            }
                            result.body = contents;
                        }
                        return result;
                    }
                })
                .compose(new LoadingTransformer(presenter))
                .subscribe(new Consumer<EPResponse<String[]>>() {
                    @Override
                    public void accept(@NonNull EPResponse<String[]> response) throws Exception {
                        function.onResult(response);
                    }
                })
        );
    }
}
