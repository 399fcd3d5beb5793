/*
 * Shows interest rates. InterestQueryViewDelegate requests data through load, which passes the
 * callback straight to InterestQueryDataBinder. The reply is a multitype Items list, so rows of
 * different kinds can arrive together in one list.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.overt.InterestQueryDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.InterestQueryViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.drakeet.multitype.Items;

@Route(path = "/public/interestQuery")
public class InterestQueryFragment extends ToolbarFragment<InterestQueryViewDelegate, InterestQueryDataBinder> {

    @Override
    protected Class<InterestQueryDataBinder> getDataBinderClass() {
        return InterestQueryDataBinder.class;
    }

    @Override
    protected Class<InterestQueryViewDelegate> getViewDelegateClass() {
        return InterestQueryViewDelegate.class;
    }

    /**
     * No caching here: each call starts a new request through the binder.
     */
    public void load(ApiFunction<Items> result) {
        getDataBinder().load(result);
    }

    @Override
    protected String getTitle() {
        return "利率查询";
    }
}
