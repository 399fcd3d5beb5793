/*
 * Shows one repayment-plan entry as four labelled rows in a list. onCreateViewHolder inflates the
 * four-row layout, and the Holder constructor binds its views and sets the fixed labels once.
 * onBindViewHolder then only writes the four values of the current RepayPlan and stores that item
 * on the holder.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.RepayPlan;
import cn.com.norronix.library.widget.PureRowTextView;

import me.drakeet.multitype.ItemViewBinder;

public class RepayPlanViewBinder extends ItemViewBinder<RepayPlan, RepayPlanViewBinder.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the layout's params apply.
        View root = layoutInflater.inflate(R.layout.recycle_item_four_form, viewGroup, false);
        return new Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RepayPlan repayPlan) {
        holder.value = repayPlan;
        // Values follow the label order set in Holder: current period, interest due, principal
        // due, due date.
        holder.oneTv.setText(repayPlan.dqqc);
        holder.twoTv.setText(repayPlan.yhlx);
        holder.threeTv.setText(repayPlan.yhbj);
        holder.fourTv.setText(repayPlan.yhrq);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.oneTv)
        PureRowTextView oneTv;
        @BindView(R.id.twoTv)
        PureRowTextView twoTv;
        @BindView(R.id.threeTv)
        PureRowTextView threeTv;
        @BindView(R.id.fourTv)
        PureRowTextView fourTv;

        RepayPlan value;

        Holder(View itemView) {
            super(itemView);
            // Binding must come before the label calls, or the four fields are still null.
            ButterKnife.bind(this, itemView);
            // Labels are the same for every item, so they are set once per holder, and recycling
            // only replaces the values.
            oneTv.setPureText("当期期次：");
            twoTv.setPureText("应还利息：");
            threeTv.setPureText("应还本金：");
            fourTv.setPureText("应还日期：");
        }
    }
}
