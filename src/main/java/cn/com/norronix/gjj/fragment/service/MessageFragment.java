/*
 * Message center screen that takes no route arguments and loads message items page by page through
 * MessageDataBinder, with MessageViewDelegate as its view.
 */
package cn.com.norronix.gjj.fragment.service;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.service.MessageDataBinder;
import cn.com.norronix.gjj.presenter.view.service.MessageViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.drakeet.multitype.Items;

@Route(path = "/service/message")
public class MessageFragment extends ToolbarFragment<MessageViewDelegate, MessageDataBinder> {

    @Override
    protected Class<MessageDataBinder> getDataBinderClass() {
        return MessageDataBinder.class;
    }

    @Override
    protected Class<MessageViewDelegate> getViewDelegateClass() {
        return MessageViewDelegate.class;
    }

    /**
     * Passes the page number and callback straight through; this fragment keeps no paging state,
     * so the caller decides which page to ask for.
     */
    public void load(int page, ApiFunction<Items> function) {
        getDataBinder().load(page, function);
    }

    @Override
    protected String getTitle() {
        return "消息中心";
    }
}
