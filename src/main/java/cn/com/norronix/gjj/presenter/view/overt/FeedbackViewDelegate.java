/*
 * Drives a feedback list screen for its FeedbackFragment presenter. With a logged-in user it sets
 * up a list whose items open a detail route keyed by message number; otherwise it only shows the
 * empty state. Responses passed to onListResult, as the retry action does through presenter.load,
 * switch the status view between empty, content, no-network and error. A query button checks a
 * typed number through presenter.find and opens the same detail route on success. An add button
 * opens the add-feedback route.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.overt.FeedbackFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.FeedBack;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.multitype.overt.FeedbackViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class FeedbackViewDelegate extends AbstractViewDelegate<FeedbackFragment> {
    /**
     * A single adapter serves the delegate's lifetime. onListResult replaces its items wholesale
     * on each non-empty success.
     */
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public FeedbackViewDelegate(FeedbackFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        // Login is checked once, at setup. A logged-out screen gets no adapter, layout manager or
        // retry handler, only the empty state.
        if (User.get().isLoggedIn()) {
            // Tapping an item routes to the detail screen with the item's messageNo as the code
            // extra. The query flow passes the typed key under the same extra name.
            adapter.register(FeedBack.class, new FeedbackViewBinder(t -> ARouter.getInstance().build(RouterUtil.getUri("/public/feedbackDetail"))
                    .withString("code", t.messageNo)
                    .navigation(getContext())));
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds 2 raw pixels (not dp) below each row, leaving a thin gap between items.
                    outRect.bottom = 2;
                }
            });
            multipleStatusView.setOnRetryClickListener(v -> presenter.load(this::onListResult));
            // The loading state lasts until onListResult is called with a response.
            multipleStatusView.showLoading();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @OnClick(cn.com.norronix.dxalgjj.R.id.queryTv)
    void onQueryClick() {
        String key = this.searchEt.getText().toString();
        // Only an empty string is rejected here. Whitespace-only input is still sent to find.
        if (TextUtils.isEmpty(key)) {
            showTips(4, "请输入完整的受理号查询");
        } else {
            // find only confirms the number. On success the detail screen opens with the typed key
            // itself, not with anything from the response body.
            presenter.find(key, response -> {
                if (response.isSuccess()) {
                    ARouter.getInstance().build(RouterUtil.getUri("/public/feedbackDetail"))
                            .withString("code", key)
                            .navigation(getContext());
                } else {
                    showTips(4, response.msg);
                }
            });
        }
    }

    @OnClick(cn.com.norronix.dxalgjj.R.id.addBtn)
    void onAddClick() {
        ARouter.getInstance().build(RouterUtil.getUri("/public/addFeedback"))
                .navigation(getContext());
    }

    public void onListResult(EPResponse<List<FeedBack>> response) {
        if (response.isSuccess()) {
            // A successful response with a null or empty body counts as empty, not as content.
            if (response.body == null || response.body.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                adapter.setItems(response.body);
                adapter.notifyDataSetChanged();
                multipleStatusView.showContent();
            }
        } else if (response.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(response.msg);
        }
    }

    @Override
    public int getRootLayoutId() {
        return cn.com.norronix.dxalgjj.R.layout.frag_feedback;
    }
}
