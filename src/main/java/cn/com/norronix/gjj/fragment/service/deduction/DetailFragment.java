/*
 * Shows the details of a deduction signing held by the host DeductionSigningFragment.
 * onAttachContext finds that host. onCreateView fills the fixed rows from the host's
 * entity.signing and, when related persons exist, builds a list of them. The status button
 * compares the repayment day with today before asking the host to open ProtocolFragment. Both
 * steps read the same host reference, so onAttachContext must have found it before the view is
 * created or clicked.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.DeductionSigningFragment;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.SigningData;
import cn.com.norronix.gjj.multitype.FillerViewBinder;
import cn.com.norronix.gjj.multitype.overt.PureRowViewBinder;
import cn.com.norronix.gjj.multitype.overt.SearchTitleViewBinder;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.activity.SimpleActivity;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DetailFragment extends BaseFragment<AbstractViewDelegate, AbstractDataBinder> {

    /*View*/
    //region
    @BindView(cn.com.norronix.api.R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /*组件*/
    @BindView(R.id.statusBtn)
    TextView statusBtn;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.statusRl)
    RelativeLayout statusRl;
    //endregion

    /*View Components元数据*/
    //region
    /*合同编号*/
    @BindView(R.id.htbhRtv)
    PureRowTextView htbhRtv;
    /*借款人姓名*/
    @BindView(R.id.jkrxmRtv)
    PureRowTextView jkrxmRtv;
    /*借款人证件号*/
    @BindView(R.id.jkrzjhRtv)
    PureRowTextView jkrzjhRtv;
    /*贷款账号*/
    @BindView(R.id.dkzhRtv)
    PureRowTextView dkzhRtv;
    /*签约状态*/
    @BindView(R.id.qyztRtv)
    PureRowTextView qyztRtv;
    /*签约日期*/
    @BindView(R.id.qyrqRtv)
    PureRowTextView qyrqRtv;
    /*协议开始日期*/
    @BindView(R.id.xyksrqRtv)
    PureRowTextView xyksrqRtv;
    /*协议结束日期*/
    @BindView(R.id.xyjsrqRtv)
    PureRowTextView xyjsrqRtv;
    /*关联人*/
    @BindView(R.id.glrRv)
    RecyclerView recyclerView;
    //endregion

    DeductionSigningFragment presenter;
    /**
     * A single adapter per fragment instance, attached to recyclerView only when the signing has
     * related persons.
     */
    MultiTypeAdapter adapter = new MultiTypeAdapter();

    @Override
    protected void onAttachContext(Context context) {
        // presenter stays null when the host is not a DeductionSigningFragment. onCreateView and
        // onStatusClick both dereference it, so this fragment relies on running under that host.
        if (SimpleActivity.getFragment(context) instanceof DeductionSigningFragment) {
            presenter = (DeductionSigningFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*初始化*/
        View view = inflater.inflate(R.layout.frag_deduction_detail, container, false);
        // Binding must come before the setText calls below, because it is what assigns every
        // @BindView field used there.
        ButterKnife.bind(this, view);
        /*初始化数据*/
        SigningData signing = presenter.entity.signing;
        htbhRtv.setText(signing.htbh);
        jkrxmRtv.setText(signing.jkrxm);
        // The ID number is shown through getEncrypJkrzjh rather than the raw field, and the status
        // through getQyztCn rather than the stored code.
        jkrzjhRtv.setText(signing.getEncrypJkrzjh());
        dkzhRtv.setText(signing.dkzh);
        qyztRtv.setText(signing.getQyztCn());
        qyrqRtv.setText(signing.qyrq);
        xyksrqRtv.setText(signing.xyksrq);
        xyjsrqRtv.setText(signing.xyjsrq);
        /*初始化关联人*/
        if (signing.list != null && !signing.list.isEmpty()) {
            Items items = new Items();
            items.add(new Category("关联人"));
            // Each person adds six rows and one filler 8dp tall in the window background colour.
            // With two persons the list therefore holds 1 header + 2 × 7 = 15 items.
            for (SigningData.Glr glr : signing.list) {
                items.add(new PureRow("单位账号", glr.dwzh));
                items.add(new PureRow("个人账号", glr.grzh));
                items.add(new PureRow("姓名", glr.xingming));
                items.add(new PureRow("证件号码", glr.getEncrypZjh()));
                items.add(new PureRow("与借款人关系", glr.yjkrgx));
                items.add(new PureRow("扣款顺序", glr.seq));
                items.add(new Filler(ContextCompat.getColor(getContext(), cn.com.norronix.api.R.color.windowBackground), SizeUtils.dp2px(8)));
            }
            // Every item class placed in items (PureRow, Filler, Category) gets a binder here
            // before setItems, since MultiTypeAdapter needs a registered binder for each item
            // class it shows.
            adapter.register(PureRow.class, new PureRowViewBinder());
            adapter.register(Filler.class, new FillerViewBinder());
            adapter.register(Category.class, new SearchTitleViewBinder());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Up to 100 off-screen item views are kept without rebinding, and the list's nested
            // scrolling is turned off.
            recyclerView.setItemViewCacheSize(100);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setItems(items);
        }
        return view;
    }

    @OnClick(R.id.statusBtn)
    void onStatusClick() {
        //当前日期是否为扣款日
        int dkr = ValidateUtils.getNumber(presenter.entity.ydhkr, 0);
        // The second arguments differ (0 here, -1 above), so if both sides fall back to them the
        // two values still cannot be equal.
        int currentDay = ValidateUtils.getNumber(TimeUtils.getNowString(new SimpleDateFormat("dd")), -1);
        if (currentDay == dkr) {
            showTips(4, "贷款约定还款日当日不允许办理此业务");
        } else {
            // Navigation to the agreement page is left to the host's goPage.
            presenter.goPage(ProtocolFragment.class);
        }
    }

    @Override
    protected Class<AbstractViewDelegate> getViewDelegateClass() {
        // No delegate or data binder class is supplied; the layout is inflated directly in
        // onCreateView.
        return null;
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return null;
    }
}
