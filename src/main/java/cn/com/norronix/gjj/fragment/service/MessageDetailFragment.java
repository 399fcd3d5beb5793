/*
 * Message detail screen that receives a Message through its route arguments and hands display to
 * MessageDetailViewDelegate. It does no loading of its own, so it has no data binder class.
 */
package cn.com.norronix.gjj.fragment.service;

import cn.com.norronix.gjj.model.Message;
import cn.com.norronix.gjj.presenter.view.service.MessageDetailViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/service/message/detail")
public class MessageDetailFragment extends ToolbarFragment<MessageDetailViewDelegate, AbstractDataBinder> {

    /**
     * Null until initData runs the injection.
     */
    @Autowired
    public Message message;

    @Override
    protected Class<MessageDetailViewDelegate> getViewDelegateClass() {
        return MessageDetailViewDelegate.class;
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        // No data binder class is supplied, because nothing in this fragment calls a binder.
        return null;
    }

    @Override
    protected String getTitle() {
        return "消息详细";
    }
}
