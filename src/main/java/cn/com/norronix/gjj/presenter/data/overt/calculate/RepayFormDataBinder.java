/*
 * Runs the repayment calculation for RepayFormFragment and converts the RepayInfo reply into a
 * multitype Items list ready for display. The request carries the user's token, the form values
 * and the current date. The Items response goes to the caller's ApiFunction after
 * LoadingTransformer, under the disposable key "calculate".
 */
package cn.com.norronix.gjj.presenter.data.overt.calculate;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.fragment.overt.calculate.RepayFormFragment;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.RepayInfo;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.tools.TimeUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Date;

import me.drakeet.multitype.Items;

public class RepayFormDataBinder extends AbstractDataBinder<RepayFormFragment> {

    public RepayFormDataBinder(RepayFormFragment presenter) {
        super(presenter);
    }

    public void calculate(String key, String XR, String YLiv, String TQDBJ, String TQDLX, String TQLV, String mode, final ApiFunction<Items> function) {
        // Null or blank TQDBJ, TQDLX and TQLV are each replaced by "0", so the request always
        // carries a value for all three optional fields.
        TQDBJ = TextUtils.isEmpty(TQDBJ) ? "0" : TQDBJ;
        TQDLX = TextUtils.isEmpty(TQDLX) ? "0" : TQDLX;
        TQLV = TextUtils.isEmpty(TQLV) ? "0" : TQLV;
        User user = User.get();
        // The current date is formatted with the pattern yyyy-MM-dd at call time and sent as the
        // last request argument.
        recycleDisposable("calculate", OvertApi.request()
                .calculateRepayForm(user.token, key, XR, YLiv, TQDBJ, TQDLX, TQLV, mode, TimeUtils.date2String(new Date(),"yyyy-MM-dd"))
                .map(new Function<EPResponse<RepayInfo>, EPResponse<Items>>() {
                    @Override
                    public EPResponse<Items> apply(@io.reactivex.annotations.NonNull EPResponse<RepayInfo> response) throws Exception {
                        EPResponse<Items> result = new EPResponse<>(response);
                        // On success the list is built in this order: a Category with lxhj, then a
                        // Category with sdlxhj, each ending in 元. For an lxhj of "1200" the first
                        // header reads 公积金利息合计：1200元. Next comes an 8dp Filler in the
                        // windowBackground colour, then every element of body.list as-is. On
                        // failure the body is left unset.
                        if (response.isSuccess()) {
                            Items items = new Items();
                            items.add(new Category("公积金利息合计：" + response.body.lxhj + "元"));
                            items.add(new Category("商贷利息合计：" + response.body.sdlxhj + "元"));
                            items.add(new Filler(ContextCompat.getColor(getContext(), R.color.windowBackground), SizeUtils.dp2px(8f)));
                            items.addAll(response.body.list);
                            result.body = items;
                        }
                        return result;
                    }
                })
                .compose(new LoadingTransformer(presenter))
                .subscribe(new Consumer<EPResponse<Items>>() {
                    @Override
                    public void accept(@NonNull EPResponse<Items> response) throws Exception {
                        function.onResult(response);
                    }
                })
        );
    }
}
