/*
 * Runs a repayment form screen whose results are shown as a list. initWidget registers a binder
 * for each result item type and lays the list out vertically, with extra space under each
 * RepayForm item. The submit handler clears the old list, checks four required inputs in order and
 * passes all seven values to presenter.calculate. onResult then either replaces the list with the
 * returned items or shows an error tip. A picker attached to hkfsEt offers the repayment choices.
 */
package cn.com.norronix.gjj.presenter.view.overt.calculate;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.calculate.RepayFormFragment;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.RepayForm;
import cn.com.norronix.gjj.multitype.FillerViewBinder;
import cn.com.norronix.gjj.multitype.overt.RepayFormViewBinder;
import cn.com.norronix.gjj.multitype.overt.SearchTitleViewBinder;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.KeyboardUtils;
import cn.com.norronix.library.tools.SizeUtils;

import com.bigkoo.pickerview.view.OptionsPickerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RepayFormViewDelegate extends AbstractViewDelegate<RepayFormFragment> {

    @BindView(R.id.dkjeEt)
    TextView dkjeEt;
    @BindView(R.id.dkqsEt)
    TextView dkqsEt;
    @BindView(R.id.dkllEt)
    TextView dkllEt;
    @BindView(R.id.sydkjeEt)
    TextView sydkjeEt;
    @BindView(R.id.sydkqsEt)
    TextView sydkqsEt;
    @BindView(R.id.sydkllEt)
    TextView sydkllEt;
    @BindView(R.id.hkfsEt)
    TextView hkfsEt;

   @BindView(cn.com.norronix.api.R.id.recyclerView)
    RecyclerView recyclerView;

    OptionsPickerView hkfsOpv;
    int hkfsIndex;
    MultiTypeAdapter adapter = new MultiTypeAdapter();

    public RepayFormViewDelegate(RepayFormFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);

        // 注册
        adapter.register(Category.class, new SearchTitleViewBinder());
        adapter.register(Filler.class, new FillerViewBinder());
        adapter.register(RepayForm.class, new RepayFormViewBinder());
        // Each item class in a result needs a binder registered above, because an item of any
        // other class has no binder to display it.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The offset depends on the adapter item at the view's layout position. RepayForm
                // items get 8dp of bottom space, converted to pixels for the screen density, and
                // all other items get none.
                int position = parent.getChildLayoutPosition(view);
                Object item = adapter.getItems().get(position);
                outRect.bottom = 0;
                if (item instanceof RepayForm)
                    outRect.bottom = SizeUtils.dp2px(8);
            }
        });
        // With nested scrolling off, the list does not pass its scroll gestures to a scrolling
        // parent as nested scroll events.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_calculate_repay_form;
    }

    @OnClick(R.id.hkfsEt)
    void onHkfsClick(TextView hkfsEt) {
        KeyboardUtils.hideSoftInput(getContext());
        if (hkfsOpv == null) {
            // Only the first two entries of REPAYMENT_WAY are offered, and subList throws if the
            // list holds fewer than two. The picker is built once and then reused.
            hkfsOpv = PickerUtils.buildPicker(hkfsEt, BaseValue.LoanHolder.REPAYMENT_WAY.subList(0, 2));
        }
        // The picker opens with the option at hkfsIndex already selected.
        hkfsOpv.setSelectOptions(hkfsIndex);
        hkfsOpv.show();
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        String dkjeNum = dkjeEt.getText().toString();
        String dkqsNum = dkqsEt.getText().toString();
        String dkllNum = dkllEt.getText().toString();
        String sydkjeNum = sydkjeEt.getText().toString();
        String sydkqsNum = sydkqsEt.getText().toString();
        String sydkllNum = sydkllEt.getText().toString();
        // The repayment choice is read from the tag of hkfsEt rather than its text, so it counts
        // as empty until a tag is set.
        String hkfsNum = (String) hkfsEt.getTag();

        // Old results are removed before validation, so a failed check leaves an empty list rather
        // than figures for earlier inputs.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        // Only the first four values are required, and the three sy-prefixed values are passed on
        // even when they are empty.
        if (TextUtils.isEmpty(dkjeNum))
            showTips(4, "请输入贷款金额");
        else if (TextUtils.isEmpty(dkqsNum))
            showTips(4, "请输入贷款期数");
        else if (TextUtils.isEmpty(dkllNum))
            showTips(4, "请输入公积金年利率");
        else if (TextUtils.isEmpty(hkfsNum))
            showTips(4, "请选择还款方式");
        else
            presenter.calculate(dkjeNum, dkqsNum, dkllNum, sydkjeNum, sydkqsNum, sydkllNum, hkfsNum, this::onResult);
    }

    void onResult(EPResponse<Items> response) {
        if (response.isSuccess()) {
            // The whole list is replaced and redrawn in one step, because any number of items may
            // have changed.
            adapter.setItems(response.body);
            adapter.notifyDataSetChanged();
        } else {
            showTips(3, response.msg);
        }
    }
}
