/*
 * Builds the progress screen for one project by zipping two requests, the process steps and the
 * loan info, into one Items list of display rows. The zip waits for both responses and emits a
 * single EPResponse whose body holds the rows only when both calls produced usable data. The
 * result then goes through LoadingTransformer to the callback.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.support.v4.content.ContextCompat;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.model.LoanProcess;
import cn.com.norronix.gjj.model.OrderProgress;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.SizeUtils;

import io.reactivex.Observable;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 贷款流程
 */
public class LoanProcessDataBinder extends AbstractDataBinder<IPresenter> {

    public LoanProcessDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String projectId, String status, ApiFunction<Items> function) {
        recycleDisposable("load", Observable.zip(ServiceApi.request().getLoanProcess(User.get().token, projectId),
                ServiceApi.request().getLoanInfo(User.get().token, projectId), (list, loanInfo) -> {
                    // Status comes from the step list when that request failed, otherwise from the
                    // loan info, so a failure in either request reaches the callback.
                    EPResponse epResponse = new EPResponse<>(list.isSuccess() ? loanInfo : list);
                    // Rows are built only when the steps are non-empty and the loan info has a
                    // body; otherwise the body is left as constructed.
                    if (list.isSuccess() && list.body != null && !list.body.isEmpty()
                            && loanInfo.isSuccess() && loanInfo.body != null) {
                        Items items = new Items();
                        // Header rows come first in a fixed order: the name and encrypted ID card
                        // in the title color, then three labeled rows, then a 16dp filler in the
                        // window background color that separates them from the steps.
                        items.add(new PureRow(ContextCompat.getColor(getContext(), R.color.title), User.get().getRealName()
                                , ContextCompat.getColor(getContext(), R.color.title), User.get().getEncryptIdCard(), 1));
                        items.add(new PureRow("贷款合同", loanInfo.body.jkhtbh, 1));
                        items.add(new PureRow("贷款类型", "公积金贷款", 1));
                        items.add(new PureRow("申请日期", loanInfo.body.ydfkrq, 0));
                        items.add(new Filler(ContextCompat.getColor(getContext(), R.color.windowBackground), SizeUtils.dp2px(16.0F)));
                        // One OrderProgress per step, in the order the server returned them.
                        for (LoanProcess process : list.body) {
                            items.add(new OrderProgress(process.dkhj, process.clrq, process.getStatus()));
                        }
                        epResponse.body = items;
                    }
                    return epResponse;
                })
                .compose(new LoadingTransformer<>(presenter))
                .subscribe(function::onResult));
    }
}
