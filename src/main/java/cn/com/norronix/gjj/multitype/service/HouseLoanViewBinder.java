/*
 * Displays HouseLoan items with the same four-row layout the business loan list uses. Fixed labels
 * are set once per holder, and each bind fills in only the values. A click anywhere on the row
 * passes the holder's current HouseLoan to the Consumer, and onBindViewHolder keeps that value
 * current as holders are recycled.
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
import cn.com.norronix.gjj.model.HouseLoan;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class HouseLoanViewBinder extends ItemViewBinder<HouseLoan, HouseLoanViewBinder.Holder> {

    Consumer<HouseLoan> listener;

    public HouseLoanViewBinder(Consumer<HouseLoan> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_four_form, parent, false));
        // One listener is created per holder. It reads holder.value at click time instead of
        // capturing a loan, so recycling never leaves it pointing at an old item.
        holder.itemView.setOnClickListener(v -> {
            try {
                // A null listener makes taps do nothing. A failure inside the consumer is printed
                // and swallowed.
                if (listener != null) {
                    listener.accept(holder.value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HouseLoan houseLoan) {
        holder.value = houseLoan;
        holder.oneTv.setText(houseLoan.gfhth);
        // Units are appended by concatenation, e.g. fwzj 800000 shows as "800000元" and jzmj 90 as
        // "90平方米".
        holder.twoTv.setText(houseLoan.fwzj + "元");
        holder.threeTv.setText(houseLoan.jzmj + "平方米");
        holder.fourTv.setText(houseLoan.fwdz);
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

        HouseLoan value;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The labels are item-independent, so they are set here once instead of on every bind.
            oneTv.setPureText("购房合同号：");
            twoTv.setPureText("房屋总价：");
            threeTv.setPureText("建筑面积：");
            fourTv.setPureText("房屋地址：");
        }

    }


}
