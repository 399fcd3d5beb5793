/*
 * Renders BusinessLoan items in a MultiType list as a four-row form and reports a tapped row's
 * loan to a Consumer. onCreateViewHolder inflates the shared four-row layout and attaches one
 * click listener to each holder. onBindViewHolder then stores the current loan on that holder, so
 * a tap reads whichever loan the recycled holder shows at that moment.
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
import cn.com.norronix.gjj.model.BusinessLoan;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class BusinessLoanViewBinder extends ItemViewBinder<BusinessLoan, BusinessLoanViewBinder.Holder> {

    Consumer<BusinessLoan> listener;

    public BusinessLoanViewBinder(Consumer<BusinessLoan> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while the
        // parent's layout params still apply.
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_four_form, parent, false));
        holder.itemView.setOnClickListener(v -> {
            try {
                // A null listener makes taps do nothing. An exception from the consumer is printed
                // and swallowed, so it never reaches the click dispatch.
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
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BusinessLoan loan) {
        // This must be reassigned on every bind because holders are recycled and the click
        // listener reads value only at tap time.
        holder.value = loan;
        holder.oneTv.setText(loan.dkbh);
        // Units are appended by concatenation, e.g. dkje 50000 shows as "50000元" and dkqx 120 as
        // "120期".
        holder.twoTv.setText(loan.dkje + "元");
        holder.threeTv.setText(loan.htqdr);
        holder.fourTv.setText(loan.dkqx + "期");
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

        BusinessLoan value;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The labels do not depend on the item, so they are set once per holder, and binding
            // only changes the value text.
            oneTv.setPureText("贷款编号：");
            twoTv.setPureText("贷款金额：");
            threeTv.setPureText("合同签订日：");
            fourTv.setPureText("贷款期限：");
        }

    }


}
