/*
 * Shows a single LoanBuilding record. During initWidget it asks the presenter to load the record
 * and, on success, writes the title and six labelled fields into the bound text views. A failed
 * response is not handled, so the views keep whatever the layout defines.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.LoanBuildingDetailFragment;
import cn.com.norronix.gjj.model.LoanBuilding;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public class LoanBuildingDetailViewDelegate extends AbstractViewDelegate<LoanBuildingDetailFragment> {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.kfsTv)
    TextView kfsTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.lpzhTv)
    TextView lpzhTv;
    @BindView(R.id.yszhTv)
    TextView yszhTv;
    @BindView(R.id.fdslgghTv)
    TextView fdslgghTv;
    @BindView(R.id.ggrqTv)
    TextView ggrqTv;

    public LoanBuildingDetailViewDelegate(LoanBuildingDetailFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        // The superclass call comes first because the text views used in the callback are expected
        // to be ready after it.
        super.initWidget(rootView);
        // The callback writes to the bound text views, so it relies on them still being bound when
        // the response arrives.
        presenter.load(response -> {
            if (response.isSuccess()) {
                LoanBuilding loanBuilding = response.body;
                titleTv.setText(loanBuilding.title);
                // Every field except the title is shown after a fixed label. String concatenation
                // turns a null value into the text "null" after its label.
                kfsTv.setText("开发商：" + loanBuilding.kfs);
                addressTv.setText("楼盘地址：" + loanBuilding.address);
                lpzhTv.setText("楼盘幢号：" + loanBuilding.lpzh);
                yszhTv.setText("商品房预售证号：" + loanBuilding.yszh);
                fdslgghTv.setText("放贷受理公告号：" + loanBuilding.fdslggh);
                ggrqTv.setText("公告日期：" + loanBuilding.ggrq);
            }
        });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_loan_building_detail;
    }
}
