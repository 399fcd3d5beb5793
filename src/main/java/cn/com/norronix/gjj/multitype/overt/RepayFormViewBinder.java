/*
 * Shows one row of a repayment schedule from a RepayForm: the qs value and six amounts, each
 * followed by a fixed suffix. Views are bound by ButterKnife from the @BindView ids in the
 * ViewHolder constructor, and onBindViewHolder only formats and sets text, with no click handling.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.RepayForm;

import me.drakeet.multitype.ItemViewBinder;

public class RepayFormViewBinder extends ItemViewBinder<RepayForm, RepayFormViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.recycle_item_repay_form, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RepayForm item) {
        // Each value is joined to its suffix by string concatenation, so a qs of 12 gives "12"
        // plus the suffix, and a null field gives "null" plus it.
        holder.qsTv.setText(item.qs + "期");
        holder.bjTv.setText(item.bj + "元");
        holder.lxTv.setText(item.lx + "元");
        holder.yeTv.setText(item.ye + "元");
        holder.sybjTv.setText(item.sybj + "元");
        holder.sylxTv.setText(item.sylx + "元");
        holder.syyeTv.setText(item.syye + "元");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.qsTv)
        TextView qsTv;
        @BindView(R.id.bjTv)
        TextView bjTv;
        @BindView(R.id.lxTv)
        TextView lxTv;
        @BindView(R.id.yeTv)
        TextView yeTv;
        @BindView(R.id.sybjTv)
        TextView sybjTv;
        @BindView(R.id.sylxTv)
        TextView sylxTv;
        @BindView(R.id.syyeTv)
        TextView syyeTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the seven @BindView fields before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
