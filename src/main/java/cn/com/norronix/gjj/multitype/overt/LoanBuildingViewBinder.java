/*
 * Renders LoanBuilding entries as inflated rows with a title and two labelled lines built from kfs
 * and address, and passes a tapped entry to the Consumer given at construction. Views are found
 * once in the Holder constructor, and each bind stores the item through setValue and then rewrites
 * the three texts.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.LoanBuilding;

import me.drakeet.multitype.ItemViewBinder;

public class LoanBuildingViewBinder extends ItemViewBinder<LoanBuilding, LoanBuildingViewBinder.Holder> {
    Consumer<LoanBuilding> listener;

    public LoanBuildingViewBinder(Consumer<LoanBuilding> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_loan_building, parent, false));
        // Registered once per holder, the handler reads holder.value at click time, so it receives
        // whichever building was bound last.
        holder.itemView.setOnClickListener(v -> listener.accept(holder.value));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LoanBuilding item) {
        holder.setValue(item);
        holder.titleTv.setText(item.title);
        // Each detail line is a fixed label followed by the item field, and a null field shows as
        // "null" after the label.
        holder.kfsTv.setText("开发商：" + item.kfs);
        holder.yszhTv.setText("楼盘地址：" + item.address);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView kfsTv;
        TextView yszhTv;
        LoanBuilding value;

        Holder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            kfsTv = (TextView) itemView.findViewById(R.id.kfsTv);
            yszhTv = (TextView) itemView.findViewById(R.id.yszhTv);
        }

        void setValue(LoanBuilding value) {
            this.value = value;
        }
    }
}
