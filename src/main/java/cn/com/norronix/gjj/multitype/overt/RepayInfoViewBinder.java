/*
 * Inflates the repayment-info row layout for RepayInfo items, and the ViewHolder binds the row's
 * three TextViews through ButterKnife.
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
import cn.com.norronix.gjj.model.RepayInfo;

import me.drakeet.multitype.ItemViewBinder;

public class RepayInfoViewBinder extends ItemViewBinder<RepayInfo, RepayInfoViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.recycle_item_repay_info, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RepayInfo item) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zhkTv)
        TextView zhkTv;
        @BindView(R.id.zlxTv)
        TextView zlxTv;
        @BindView(R.id.dkysTv)
        TextView dkysTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields declared with @BindView, so they are set before the holder is
            // used.
            ButterKnife.bind(this, itemView);
        }
    }
}
