/*
 * Loads one page of the user's account transactions and turns the kept records into QueryDetail
 * rows for display. The request always asks for 20 records per page. The mapping step then keeps
 * or drops each record by the type code, so a page can hold fewer than 20 rows. The stream goes
 * through a CommonTransformer tied to the presenter before the callback receives it.
 */
package cn.com.norronix.gjj.presenter.data.user;

import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.AccountDetail;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.QueryDetail;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;
import cn.com.norronix.library.tools.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户交易明细
 */
public class AccountDetailDataBinder extends AbstractDataBinder<IPresenter> {

    public AccountDetailDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(final String type, String startTime, String endTime, int page, final ApiFunction<List<QueryDetail>> callback) {
        recycleDisposable("load", UserApi.request()
                .getAccountDetails(User.get().token, type, startTime, endTime, page, 20)
                .map(response -> {
                    EPResponse<List<QueryDetail>> body = new EPResponse<>(response);

                    // On failure, a null body or an empty list, the response goes back with its
                    // body left as built by the constructor instead of a new row list.
                    if (!response.isSuccess() || response.body == null || response.body.isEmpty()) {
                        return body;
                    }

                    List<QueryDetail> data = new ArrayList<>();
                    for (AccountDetail datum : response.body) {
                        // Type "00" keeps every record, "01" keeps only records whose fse is above
                        // 0.0, and "02" keeps only those below it, with 0.0 passed to getDouble as
                        // the fallback. For example, an fse of "-350.00" passes "00" and "02" but
                        // not "01". Any other type code keeps nothing.
                        if ("00".equals(type) || ("01".equals(type) && ValidateUtils.getDouble(datum.fse, 0.0) > 0.0) || ("02".equals(type) && ValidateUtils.getDouble(datum.fse, 0.0) < 0.0)) {
                            // The amount is the raw fse text with "元" appended, so "350.00"
                            // becomes "350.00元".
                            data.add(new QueryDetail(datum.getTitle(), datum.ywzy, datum.fse + "元", datum.ywrq));
                        }
                    }
                    body.body = data;
                    return body;
                })
                .compose(new CommonTransformer<>(this.presenter))
                .subscribe(callback::onResult)
        );
    }
}
