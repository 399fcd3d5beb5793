/*
 * Supplies lists of BaseValue for bank pickers. load reads the enum data under the key "skyh", and
 * loadLhh fetches the entries for one bank and maps them to id/name pairs. Both build an
 * EPResponse that keeps the server status and pass it through LoadingTransformer to the callback.
 */
package cn.com.norronix.gjj.presenter.data.service;

import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.Bank;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.EnumData;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款银行
 */
public class ReceiptBankDataBinder extends AbstractDataBinder<IPresenter> {

    public ReceiptBankDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(ApiFunction<List<BaseValue>> function) {
        recycleDisposable("load", ServiceApi.request()
                .getEnumData("skyh")
                .map(response -> {
                    EPResponse<List<BaseValue>> epResponse = new EPResponse<>(response);
                    if (response.isSuccess() && response.body != null) {
                        // The same "skyh" key used in the request selects the list from the
                        // returned enum data.
                        epResponse.body = response.body.getData("skyh");
                    }
                    return epResponse;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }

    /**
     * 查询银行的联行号列表
     *
     * @param bank     银行
     * @param message  查询为空时错误信息的前缀
     * @param function 回调
     */
    public void loadLhh(String bank, String message, ApiFunction<List<BaseValue>> function) {
        // This registers under the key "load", the same key load() uses, so both calls share one
        // recycleDisposable slot.
        recycleDisposable("load", ServiceApi.request()
                .getBankLhhList(User.get().token, bank)
                .map(response -> {
                    EPResponse<List<BaseValue>> epResponse = new EPResponse<>(response);
                    // Each Bank becomes a BaseValue of hsyhid and hsyhmc, kept in server order.
                    if (epResponse.isSuccess() && response.body != null && !response.body.isEmpty()) {
                        List<BaseValue> values = new ArrayList<>();
                        for (Bank bank1 : response.body) {
                            values.add(new BaseValue(bank1.hsyhid, bank1.hsyhmc));
                        }
                        epResponse.body = values;
                    } else if (epResponse.isSuccess()) {
                        epResponse.setError(message + "下未查到联行号");
                    }
                    return epResponse;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
