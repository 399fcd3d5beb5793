/*
 * Searches locally held service menus and remote news for a keyword and merges both into one Items
 * list with colored section titles. The menu part is filtered on a new thread and zipped with the
 * news response, so the combined list is emitted only after both parts are ready. An empty keyword
 * yields no menus and makes no news request.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import android.graphics.Color;
import android.text.TextUtils;

import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.model.News;
import cn.com.norronix.gjj.model.Title;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class SearchAppDataBinder extends AbstractDataBinder<IPresenter> {

    public SearchAppDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String keyword, int page, ApiFunction<Items> apiFunction) {
        // The double-brace initializer runs right away, when load is called and before subscribeOn
        // applies. Only page 1 collects the four menu groups, so later pages add news alone.
        recycleDisposable("load", Observable.just(new ArrayList<Menu>() {{
            if (page == 1) {
                addAll(Menu.Holder.SERVICE_QUERY);
                addAll(Menu.Holder.SERVICE_EXTRACT);
                addAll(Menu.Holder.SERVICE_TOOL);
                addAll(Menu.Holder.SERVICE_OTHER);
            }
        }}).map(menus -> {
            List<Menu> newMenus = new ArrayList<>();
            // Matching is a case-sensitive substring test on the menu title. An empty keyword
            // leaves the list empty.
            if (!TextUtils.isEmpty(keyword)) {
                for (Menu menu : menus) {
                    if (menu.title.contains(keyword)) {
                        newMenus.add(menu);
                    }
                }
            }
            return newMenus;
        }).subscribeOn(Schedulers.newThread()).zipWith(TextUtils.isEmpty(keyword) ? Observable.just(new EPResponse<List<News>>("0000000", "")) : OvertApi.request().getNewsList(keyword, "00", page, 20), (menus, news) -> {
            Items items = new Items();
            if (menus != null && !menus.isEmpty()) {
                // The services title is added only when at least one menu matched.
                items.add(new Title(Color.parseColor("#FFA804"), "服务"));
                items.addAll(menus);
            }
            if (news.isSuccess() && news.body != null && !news.body.isEmpty()) {
                // The news title appears only on page 1, so later pages append items directly
                // below the existing ones.
                if (page == 1) {
                    items.add(new Title(Color.parseColor("#027DE7"), "新闻资讯"));
                }
                items.addAll(news.body);
            }
            return new EPResponse<Items>(items);
        }).compose(new LoadingTransformer<>(presenter, page == 1)).subscribe(apiFunction::onResult));
    }

}
