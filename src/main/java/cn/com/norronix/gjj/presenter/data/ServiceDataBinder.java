/*
 * Builds the service menu list from static Menu.Holder groups, optionally limited to one group,
 * and delivers it from a new thread through the common transformer to the callback. Each chosen
 * group gets a title row, a divider, its entries, a padding Menu(1) when the count is odd, and a
 * spacer. The role field records which User spqx value the last completed build used, and a repeat
 * call with the same value is skipped.
 */
package cn.com.norronix.gjj.presenter.data;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.model.Title;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;
import cn.com.norronix.library.tools.SizeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;

public class ServiceDataBinder extends AbstractDataBinder<IPresenter> {
    /**
     * Starts at -1, so the first call builds unless spqx itself is -1; it is written only in
     * doOnComplete.
     */
    int role = -1;

    public ServiceDataBinder(IPresenter iPresenter) {
        super(iPresenter);
    }

    public void load(ApiFunction<Items> resultEPResponseApiFunction) {
        load(0, resultEPResponseApiFunction);
    }

    public void load(int type, ApiFunction<Items> resultEPResponseApiFunction) {
        // The check ignores type: once a build has completed for the current spqx, later calls
        // return without invoking the callback, whatever group they ask for.
        if (role == User.get().spqx) {
            return;
        }
        final ServiceDataBinder binder = this;
        // role is set in doOnComplete, so only a completed build marks spqx as built.
        recycleDisposable("load", Observable.create(new ObservableOnSubscribe<EPResponse<Items>>() {
            @Override
            public void subscribe(ObservableEmitter<EPResponse<Items>> e) throws Exception {
                Items items = new Items();
                // A type of 0 or below builds all three groups, 1, 2 and 3 build one each, and any
                // larger value emits an empty list that still updates role.
                if (type <= 0 || type == 1) {
                    items.add(new Title(Color.parseColor("#FD564F"), "查询"));
                    items.add(new Filler(ContextCompat.getColor(binder.getContext(), R.color.list_line_deep), 1));
                    items.addAll(Menu.Holder.SERVICE_QUERY);
                    if (Menu.Holder.SERVICE_QUERY.size() % 2 != 0) {
                        items.add(new Menu(1));
                    }
                    items.add(new Filler(ContextCompat.getColor(binder.getContext(), cn.com.norronix.api.R.color.windowBackground), SizeUtils.dp2px(8)));
                }
                if (type <= 0 || type == 2) {
                    items.add(new Title(Color.parseColor("#FD564F"), "提取"));
                    items.add(new Filler(ContextCompat.getColor(binder.getContext(), R.color.list_line_deep), 1));
                    items.addAll(Menu.Holder.SERVICE_EXTRACT);
                    if (Menu.Holder.SERVICE_EXTRACT.size() % 2 != 0) {
                        items.add(new Menu(1));
                    }
                    items.add(new Filler(ContextCompat.getColor(binder.getContext(), cn.com.norronix.api.R.color.windowBackground), SizeUtils.dp2px(8)));
                }
                if (type <= 0 || type == 3) {
                    items.add(new Title(Color.parseColor("#FD564F"), "工具箱"));
                    items.add(new Filler(ContextCompat.getColor(binder.getContext(), R.color.list_line_deep), 1));
                    int offset = 0;
                    items.addAll(Menu.Holder.SERVICE_TOOL);
                    // The pending-business entry is added only when spqx is 1, and offset counts
                    // it in the parity check below.
                    if (User.get().spqx == 1) {
                        items.add(Menu.Holder.BUSINESS_PENDING);
                        offset = 1;
                    }
                    // E.g. with 5 tool entries and spqx 1 there are 6 and no padding; otherwise
                    // the 5 entries get one Menu(1).
                    if ((Menu.Holder.SERVICE_TOOL.size() + offset) % 2 != 0) {
                        items.add(new Menu(1));
                    }
                    items.add(new Filler(ContextCompat.getColor(binder.getContext(), cn.com.norronix.api.R.color.windowBackground), SizeUtils.dp2px(8)));
                }
                e.onNext(new EPResponse<>(items));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .compose(new CommonTransformer<>(presenter))
                .doOnComplete(() -> role = User.get().spqx)
                .subscribe(itemsEPResponse -> resultEPResponseApiFunction.onResult(itemsEPResponse)));
    }
}
