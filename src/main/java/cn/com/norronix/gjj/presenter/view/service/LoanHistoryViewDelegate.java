/*
 * Lists LoanInfo records for a LoanHistoryFragment and decides, on each click, where the chosen
 * loan goes. The delegate itself implements ApiFunction, so it is passed as the load callback both
 * at start and on retry. onResult then maps the response to a state of multipleStatusView. The
 * presenter's uri and current fields, read at click time, select what a click does.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.fragment.service.LoanHistoryFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.gjj.multitype.service.LoanInfoViewBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LoanHistoryViewDelegate extends AbstractViewDelegate<LoanHistoryFragment>
        implements ApiFunction<List<LoanInfo>> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;


    public LoanHistoryViewDelegate(LoanHistoryFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        // The branches are tried in order. A non-empty presenter.uri wins over current; current
        // "1" opens the repayment plan route with only the id; current "-1" returns the choice to
        // the caller. Any other value makes the click do nothing.
        adapter.register(LoanInfo.class, new LoanInfoViewBinder(info -> {
            if (!TextUtils.isEmpty(presenter.uri)) {
                // The route built from uri receives id, dkzt and the attach object as extras, so
                // the target screen must read those keys.
                ARouter.getInstance()
                        .build(RouterUtil.getUri(presenter.uri))
                        .withString("id", info.stateid)
                        .withString("dkzt", info.dkzt)
                        .withSerializable("attach", info.getAttach())
                        .navigation(getContext());
            } else if ("1".equals(presenter.current)) {
                ARouter.getInstance()
                        .build(RouterUtil.getUri("/service/repay/plan"))
                        .withString("id", info.stateid)
                        .navigation(getContext());

            } else if ("-1".equals(presenter.current)) {
                Intent intent = new Intent();
                intent.putExtra("id", info.stateid);
                intent.putExtra("value", info.jkhtbh);
                // -1 is the value of Activity.RESULT_OK. The caller receives the loan's stateid
                // under id and its jkhtbh under value, and then this screen closes through the
                // presenter's back handling.
                getContext().setResult(-1, intent);
                presenter.onBackPressed();
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                // Only the bottom edge gets a gap, 10 dp converted on each call, which spaces the
                // rows vertically without side margins.
                rect.bottom = SizeUtils.dp2px(10);
            }
        });
        recyclerView.setAdapter(adapter);
        presenter.load(this);
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(LoanHistoryViewDelegate.this));
        multipleStatusView.showLoading();
    }

    @Override
    public void onResult(EPResponse<List<LoanInfo>> response) {
        // A null or empty body shows the empty state and leaves earlier items in the adapter. A
        // network failure shows the no-network view, and any other failure shows response.msg.
        if (response.isSuccess()) {
            if (response.body == null || response.body.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
                adapter.setItems(response.body);
                adapter.notifyDataSetChanged();
            }
        } else if (response.isNetError()) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError(response.msg);
        }
    }

    @Override
    public int getRootLayoutId() {
        // The layout comes from the app's R while the recyclerView and multipleStatusView ids come
        // from the api R, so frag_loan_history must contain views with those ids.
        return cn.com.norronix.dxalgjj.R.layout.frag_loan_history;
    }
}
