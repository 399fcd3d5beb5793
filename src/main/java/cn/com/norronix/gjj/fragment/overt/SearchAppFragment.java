/*
 * A routed search screen whose title comes from a string resource. load forwards a keyword and
 * page number to SearchAppDataBinder, which delivers the results as multitype Items.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.overt.SearchAppDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.SearchAppViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.drakeet.multitype.Items;

@Route(path = "/public/search")
public class SearchAppFragment extends ToolbarFragment<SearchAppViewDelegate, SearchAppDataBinder> {

    @Override
    protected String getTitle() {
        return getString(R.string.search);
    }

    @Override
    protected Class<SearchAppDataBinder> getDataBinderClass() {
        return SearchAppDataBinder.class;
    }

    @Override
    protected Class<SearchAppViewDelegate> getViewDelegateClass() {
        return SearchAppViewDelegate.class;
    }

    public void load(String keyword, int page, ApiFunction<Items> function) {
        // Passes the caller's keyword and page through unchanged; the results arrive only through
        // the callback.
        getDataBinder().load(keyword, page, function);
    }
}
