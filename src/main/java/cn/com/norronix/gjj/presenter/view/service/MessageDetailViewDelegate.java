/*
 * Fills a message detail screen from the presenter's message and clears the app's notifications
 * once that message is shown. initWidget returns early without touching the views when there is no
 * message, and in that case the notifications are left in place.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.app.NotificationManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.MessageDetailFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public class MessageDetailViewDelegate extends AbstractViewDelegate<MessageDetailFragment> {

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.contentTv)
    TextView contentTv;

    @BindView(R.id.timeTv)
    TextView timeTv;

    public MessageDetailViewDelegate(MessageDetailFragment messageDetailFragment) {
        super(messageDetailFragment);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        if (presenter.message == null) {
            return;
        }

        titleTv.setText(presenter.message.title);

        // Empty content or time leaves the layout's existing text; content is parsed as HTML
        // before display.
        if (!TextUtils.isEmpty(presenter.message.content)) {
            contentTv.setText(Html.fromHtml(presenter.message.content));
        }

        if (!TextUtils.isEmpty(presenter.message.createTime)) {
            timeTv.setText(presenter.message.createTime);
        }

        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only the one for this
        // message.
        manager.cancelAll();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_message_detail;
    }
}
