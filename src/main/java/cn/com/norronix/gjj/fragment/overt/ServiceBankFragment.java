/*
 * A routed toolbar screen with a fixed title for the partner-bank list. Paging requests go
 * unchanged to ServiceBankDataBinder, which returns multitype Items.
 */
package cn.com.norronix.gjj.fragment.overt;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.overt.ServiceBankDataBinder;
import cn.com.norronix.gjj.presenter.view.overt.ServiceBankViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.drakeet.multitype.Items;

// 合作银行
@Route(path = "/public/serviceBank")
public class ServiceBankFragment extends ToolbarFragment<ServiceBankViewDelegate, ServiceBankDataBinder> {

    @Override
    protected Class<ServiceBankDataBinder> getDataBinderClass() {
        return ServiceBankDataBinder.class;
    }

    @Override
    protected Class<ServiceBankViewDelegate> getViewDelegateClass() {
        return ServiceBankViewDelegate.class;
    }

    public void load(int page, ApiFunction<Items> function) {
        // The caller keeps track of the page number; this class keeps no paging state.
        getDataBinder().load(page, function);
    }

    @Override
    protected String getTitle() {
        return "合作银行";
    }
}
