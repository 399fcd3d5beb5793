/*
 * Shows a list of rows that the host LoanApplyFragment supplies, and lets the user open each row's
 * page or move on to material upload. The presenter is found in onAttachContext, so it must be set
 * before onCreateView, which uses it without a check. Data comes in through presenter.loadList
 * into onResult, both when the view is created and on manualLoad. Row taps and the submit button
 * both write the shared presenter.pageType before calling presenter.goPage, so the next page reads
 * the updated value.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.multitype.service.StuffInfoViewBinder;
import cn.com.norronix.library.LazyFragment;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.tools.activity.SimpleActivity;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ListApplyFragment extends LazyFragment {

    /**
     * Set only when the host's current fragment is a LoanApplyFragment; otherwise it stays null.
     * It owns pageType, entity, list loading and navigation for every page of the flow.
     */
    LoanApplyFragment presenter;

    MultiTypeAdapter adapter = new MultiTypeAdapter();

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = ((LoanApplyFragment) SimpleActivity.getFragment(context));
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(cn.com.norronix.dxalgjj.R.id.submitBtn)
    TextView submitBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(cn.com.norronix.dxalgjj.R.layout.frag_loan_apply_list_apply, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Rows with a null clz do nothing when tapped. pageType is replaced only when the row's
        // bundle has a non-empty "pageType", so an empty value keeps the previous one. goPage runs
        // whether or not a bundle is present.
        adapter.register(PureRow.class, new StuffInfoViewBinder(row -> {
            if (row.clz != null) {
                if (row.bundle != null) {
                    String pageType = row.bundle.getString("pageType");
                    if (!TextUtils.isEmpty(pageType)) {
                        presenter.pageType = pageType;
                    }
                }
                presenter.goPage(row.clz);
            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted to pixels once per decoration, then reused for every item.
            int padding = SizeUtils.dp2px(10);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap under every item, the last one included.
                outRect.bottom = padding;
            }
        });
        // Checked once when the view is built, so a later change to pageType does not update the
        // button until the view is created again.
        submitBtn.setVisibility(("商品房".equals(presenter.pageType) || "二手房".equals(presenter.pageType)) ? View.VISIBLE : View.GONE);
        presenter.loadList(this::onResult);
        return view;
    }

    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    public void manualLoad() {
        presenter.loadList(this::onResult);
    }

    /**
     * On success the whole item set is replaced and fully redrawn. On failure the old items stay
     * on screen and only a level-3 tip with the server message is shown.
     */
    void onResult(EPResponse<Items> response) {
        if (response.isSuccess()) {
            adapter.setItems(response.body);
            adapter.notifyDataSetChanged();
        } else {
            showTips(3, response.msg);
        }
    }

    @OnClick(cn.com.norronix.dxalgjj.R.id.submitBtn)
    void onSubmitClick() {
        // Repeats the visibility condition, so a click does nothing for any other page type.
        if ("商品房".equals(presenter.pageType) || "二手房".equals(presenter.pageType)) {
            if (presenter.entity.situation.allowNext()) {
                // pageType is written before goPage so the material page sees the new value.
                presenter.pageType = "上传材料";
                presenter.goPage(SelMaterialFragment.class);
            } else {
                showTips(4, "请完成信息的录入");
            }
        }
    }
}
