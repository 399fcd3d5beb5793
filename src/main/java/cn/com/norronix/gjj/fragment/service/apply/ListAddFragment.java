/*
 * Shows the people already entered for one part of a loan application and lets the user edit,
 * delete or add entries. Which part it is comes from the host LoanApplyFragment's pageType string.
 * Each handler compares that string with three values to choose the editing fragment or the
 * entity's delete method, and switches pageType to a matching add-mode value before navigating.
 * Data arrives from presenter.loadList in onResult. The first load with no data jumps straight to
 * the add page, while reloads through manualLoad show the empty list with a prompt.
 */
package cn.com.norronix.gjj.fragment.service.apply;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.inter.IPersonInfo;
import cn.com.norronix.gjj.model.loan.Bzr;
import cn.com.norronix.gjj.model.loan.Gtjkr;
import cn.com.norronix.gjj.model.loan.MortgagePersonList;
import cn.com.norronix.gjj.multitype.service.PersonInfoViewBinder;
import cn.com.norronix.library.LazyFragment;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.tools.activity.SimpleActivity;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ListAddFragment extends LazyFragment {
    @BindView(cn.com.norronix.api.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.promptTv)
    TextView promptTv;
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Set in onAttachContext only when the host's fragment is a LoanApplyFragment. onCreateView
     * dereferences it at once, so it must be set by then.
     */
    LoanApplyFragment presenter;
    /**
     * Taken from the presenter, so a delete here changes the application data itself, not a copy
     * held by the list.
     */
    LoanApply entity;
    /**
     * True until manualLoad runs; it decides whether an empty result opens the add page
     * automatically.
     */
    boolean isFirst = true;

    /**
     * No data binder or view delegate class is supplied; views are bound with ButterKnife in
     * onCreateView instead.
     */
    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }

    @Override
    protected void onAttachContext(Context context) {
        // The getFragment lookup is done twice; presenter is assigned only when the result is a
        // LoanApplyFragment.
        if (SimpleActivity.getFragment(context) instanceof LoanApplyFragment) {
            presenter = (LoanApplyFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_loan_apply_list_add, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        entity = presenter.entity;

        // Captured so the lambdas below reach the adapter, presenter and entity through one
        // explicit reference.
        ListAddFragment fragment = this;

        // The first callback edits the tapped row. The second shows a confirmation dialog and
        // deletes only on the positive button.
        adapter.register(IPersonInfo.class, new PersonInfoViewBinder(info -> {
            // The position is looked up at click time, so it reflects earlier deletions. It
            // travels as a string under "index"; for example, the third row sends "2".
            int position = fragment.adapter.getItems().indexOf(info);
            Bundle bundle = new Bundle();
            bundle.putString("index", position + "");
            // Any pageType other than these three leaves the click with no navigation.
            if ("共同申请人".equals(presenter.pageType)) {
                presenter.pageType = "添加共同申请人";
                presenter.goPage(LoanCommonPFragment.class, bundle);
            } else if ("贷款担保人".equals(presenter.pageType)) {
                presenter.pageType = "添加贷款担保人";
                presenter.goPage(LoanEnsurePFragment.class, bundle);
            } else if ("抵押物权利人".equals(presenter.pageType)) {
                presenter.pageType = "添加抵押物权利人";
                presenter.goPage(PawnOwnerFragment.class, bundle);
            }
        }, info -> new AlertDialog.Builder(fragment.getContext())
                .setTitle(R.string.txt_dialog_tips)
                .setMessage("您确定要删除【" + info.getName() + "】数据")
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    dialog.dismiss();
                    // The entity is updated first. The cast to Gtjkr, Bzr or MortgagePersonList
                    // follows from pageType, so the row's type must match the current section.
                    if ("共同申请人".equals(fragment.presenter.pageType)) {
                        fragment.entity.delCdr((Gtjkr) info);
                    } else if ("贷款担保人".equals(fragment.presenter.pageType)) {
                        fragment.entity.delBzr((Bzr) info);
                    } else if ("抵押物权利人".equals(fragment.presenter.pageType)) {
                        fragment.entity.delDywQlr((MortgagePersonList) info);
                    }
                    // This is checked before the removal below, so a count of 1 means this delete
                    // empties the list and the prompt switches to the add hint.
                    if (fragment.adapter.getItemCount() == 1) {
                        fragment.promptTv.setText("点击下方按钮添加数据");
                    }
                    // The index is taken before remove. rangCount runs from it to the old end; for
                    // example, deleting index 1 of 4 items gives 3, asking the list to rebind the
                    // rows that shifted up.
                    int currentPosition = fragment.adapter.getItems().indexOf(info);
                    int rangCount = fragment.adapter.getItemCount() - currentPosition;
                    fragment.adapter.getItems().remove(info);
                    fragment.adapter.notifyItemRemoved(currentPosition);
                    fragment.adapter.notifyItemRangeChanged(currentPosition, rangCount);
                }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).create().show()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 10dp is converted to pixels once and used as bottom spacing under every row.
            int padding = SizeUtils.dp2px(10.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = padding;
            }
        });

        // The first load runs while isFirst is still true, so an empty result here opens the add
        // page.
        presenter.loadList(this::onResult);
        return rootView;
    }

    @Override
    public void manualLoad() {
        // Cleared before loading so an empty result shows the prompt instead of leaving this page.
        isFirst = false;
        presenter.loadList(this::onResult);
    }

    void onResult(EPResponse<Items> response) {
        if (response.isSuccess()) {
            // isRand is true only for a non-null, non-empty body, and it picks between the delete
            // hint and the add hint.
            boolean isRand = response.body != null && !response.body.isEmpty();
            promptTv.setText(isRand ? "长按列表删除单项数据" : "点击下方按钮添加数据");

            // On the first load with nothing to show, go straight to the add page and skip
            // installing the empty list.
            if (isFirst && !isRand) {
                onAddClick();
                return;
            }
            // Replaces the whole item list and redraws every row.
            adapter.setItems(response.body);
            adapter.notifyDataSetChanged();
        } else {
            // On failure, response.msg is shown through showTips with code 3 and the current list
            // is left as it was.
            showTips(3, response.msg);
        }
    }

    @OnClick(R.id.submitBtn)
    void onAddClick() {
        // Same three-way choice as the row click, but with no index bundle, so the target page
        // opens for a new entry.
        if ("共同申请人".equals(presenter.pageType)) {
            presenter.pageType = "添加共同申请人";
            presenter.goPage(LoanCommonPFragment.class);
        } else if ("贷款担保人".equals(presenter.pageType)) {
            presenter.pageType = "添加贷款担保人";
            presenter.goPage(LoanEnsurePFragment.class);
        } else if ("抵押物权利人".equals(presenter.pageType)) {
            presenter.pageType = "添加抵押物权利人";
            presenter.goPage(PawnOwnerFragment.class);
        }
    }
}
