/*
 * Turns the home-page reply into one flat, ordered list of typed view items and passes it to the
 * callback. The list runs banner, main entries, an optional notice row, then an optional
 * recommended block headed by spacer, title and divider rows. The map step builds it on the
 * response stream before the common transformer, and stream errors become a network-error
 * response.
 */
package cn.com.norronix.gjj.presenter.data;

import android.support.v4.content.ContextCompat;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.Banners;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.HomeList;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.model.Notices;
import cn.com.norronix.gjj.model.Title;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.suport.rx.CommonTransformer;
import cn.com.norronix.library.tools.SizeUtils;

import io.reactivex.functions.Function;

import me.drakeet.multitype.Items;

public class HomeDataBinder extends AbstractDataBinder<IPresenter> {

    public HomeDataBinder(IPresenter presenter) {
        super(presenter);
    }

    /**
     * 加载主页面数据
     */
    public void load(ApiFunction<Items> function) {
        final HomeDataBinder binder = this;
        recycleDisposable("load", OvertApi.request()
                .getHome()
                .map(new Function<EPResponse<HomeList>, EPResponse<Items>>() {
                    @Override
                    public EPResponse<Items> apply(EPResponse<HomeList> response) throws Exception {
                        Items list = null;
                        // A failed reply or one with no body leaves list null, so the caller gets
                        // the original response's outcome paired with a null list.
                        if (response.isSuccess() && response.body != null) {
                            list = new Items();

                            //轮播Banner
                            list.add(new Banners(response.body.banner));

                            //主入口
                            if (response.body.main != null) {
                                for (Menu menu : response.body.main) {
                                    // Main entries pointing at the bare news URI are redirected to
                                    // the single-type news list with type=01 before being added.
                                    if ("ep-gjj://public/new".equals(menu.uri)) {
                                        menu.uri = "ep-gjj://public/news/single?type=01";
                                    }
                                    // Main entries get type 3 and recommended entries type 1, so
                                    // the two groups of the same Menu class are told apart by
                                    // type.
                                    menu.setType(3);
                                    list.add(menu);
                                }
                            }
                            //公告
                            if (response.body.notice != null && !response.body.notice.isEmpty()) {
                                list.add(new Notices(R.drawable.ic_top_line, response.body.notice));
                            }

                            //推荐
                            if (response.body.recommond != null && !response.body.recommond.isEmpty()) {
                                // Worked count: 4 main entries, 2 notices and 3 recommendations
                                // give 1 banner + 4 + 1 notice row + 3 header rows + 3 = 12 items.
                                list.add(new Filler(ContextCompat.getColor(binder.getContext(), cn.com.norronix.api.R.color.windowBackground), SizeUtils.dp2px(16)));
                                list.add(new Title(ContextCompat.getColor(binder.getContext(), cn.com.norronix.api.R.color.colorAccent), "推荐服务"));
                                list.add(new Filler(ContextCompat.getColor(binder.getContext(), R.color.list_line_deep), 1));
                                for (Menu menu : response.body.recommond) {
                                    menu.setType(1);
                                    list.add(menu);
                                }
                            }
                        }

                        return new EPResponse<>(response, list);
                    }
                })
                .compose(new CommonTransformer<>(presenter))
                .subscribe(
                        response -> {
                            function.onResult(response);
                        },
                        throwable -> {
                            EPResponse<Items> resultResponse = new EPResponse<>();
                            // Any error in the request or the mapping ends here, so the callback
                            // still receives a response, marked as a network error and carrying no
                            // items.
                            resultResponse.setNetError();
                            function.onResult(resultResponse);
                        }));
    }
}
