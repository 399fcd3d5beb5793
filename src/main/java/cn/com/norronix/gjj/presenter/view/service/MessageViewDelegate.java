/*
 * Shows the user's messages as a paged list with load-more, inside a status container. initWidget
 * registers a row binder whose click either follows the message's own uri or opens the detail
 * route with the message as a parcelable, then starts loading page 1. Each result reaches
 * onItemsResult, which uses the shared page counter to choose between whole-screen states and
 * in-list handling and to pick the next page to request. Retry and the first load reset page to 1.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.MessageFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Message;
import cn.com.norronix.gjj.multitype.service.MessageViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MessageViewDelegate extends AbstractViewDelegate<MessageFragment> {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.moreRv)
    MoreRecyclerView moreRv;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Next page to request. It starts at 1 and grows by one after each successful result that
     * reaches the list.
     */
    int page = 1;

    public MessageViewDelegate(MessageFragment messageFragment) {
        super(messageFragment);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);

        adapter.register(Message.class, new MessageViewBinder(message -> {
            if (!TextUtils.isEmpty(message.uri)) {
                ARouter.getInstance().build(RouterUtil.getUri(message.uri)).navigation(getContext());
            } else {
                ARouter.getInstance().build(RouterUtil.getUri("/service/message/detail")).withParcelable("message", message).navigation(getContext());
            }
        }));

        moreRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        moreRv.setAdapter(adapter, 20);
        // Load-more requests whatever page currently holds, so it asks for 2 once the first page
        // has arrived.
        moreRv.setOnLoadMoreListener(() -> presenter.load(page, MessageViewDelegate.this::onItemsResult));

        multipleStatusView.setOnRetryClickListener(v -> {
            page = 1;
            presenter.load(1, MessageViewDelegate.this::onItemsResult);
        });

        page = 1;
        presenter.load(1, this::onItemsResult);
    }

    void onItemsResult(EPResponse<Items> epResponse) {
        if (epResponse.isSuccess()) {
            // Only an empty first page shows the empty state; an empty later page still goes to
            // notifyData and advances page.
            if (page == 1 && (epResponse.body == null || epResponse.body.isEmpty())) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
                moreRv.notifyData(page, epResponse.body);
                page++;
            }
        } else if (epResponse.isNetError() && page == 1) {
            multipleStatusView.showNoNetwork();
        } else {
            if (page == 1) {
                multipleStatusView.showError(epResponse.msg);
            } else if (page > 1) {
                moreRv.hideLoadMoreView();
                showTips(3, epResponse.msg);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_multistatus_more;
    }
}
