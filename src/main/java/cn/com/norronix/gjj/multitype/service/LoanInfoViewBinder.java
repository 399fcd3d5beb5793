/*
 * Lists LoanInfo items as a card. Its header row shows the contract number next to a colored
 * status text, and two lines below give the amount and the disbursement date. Holders find their
 * views with findViewById rather than annotations. A row click passes the holder's current
 * LoanInfo to the Consumer, if one was given.
 */
package cn.com.norronix.gjj.multitype.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.LoanInfo;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class LoanInfoViewBinder extends ItemViewBinder<LoanInfo, LoanInfoViewBinder.Holder> {

    Consumer<LoanInfo> listener;

    public LoanInfoViewBinder(Consumer<LoanInfo> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_loan_info, parent, false));
        // The listener is attached once per holder and reads value at tap time. With a null
        // listener the tap does nothing, and consumer exceptions are printed and swallowed.
        holder.itemView.setOnClickListener(v -> {
            try {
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
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LoanInfo info) {
        holder.setValue(info);
        holder.htbhCtv.setText("合同编号：" + info.jkhtbh);
        // The color is reset to the primary blue on every bind before the "03" check. Without the
        // reset, a recycled holder that last showed status "03" would keep the other color.
        holder.htbhCtv.setPureTextColor(ContextCompat.getColor(holder.getContext(), cn.com.norronix.api.R.color.colorPrimary_aux_blue));
        // Only dkzt equal to "03" gets the ignore_title color. Calling equals on the literal means
        // a null dkzt simply keeps the blue color instead of throwing.
        if ("03".equals(info.dkzt)) {
            holder.htbhCtv.setPureTextColor(ContextCompat.getColor(holder.getContext(), cn.com.norronix.api.R.color.ignore_title));
        }
        // The status text comes from getDkzt().name, not from the raw dkzt code.
        holder.htbhCtv.setPureText(info.getDkzt().name);
        // Example: htdkje 300000 renders as "贷款金额：300000元".
        holder.dkjeTv.setText("贷款金额：" + info.htdkje + "元");
        holder.qzsjTv.setText("放款日期：" + info.ydfkrq);
    }

    static class Holder extends RecyclerView.ViewHolder {


        public PureRowTextView htbhCtv;
        public TextView dkjeTv;
        public TextView qzsjTv;

        Holder(View itemView) {
            super(itemView);
            // findViewById returns null when the layout lacks the id, which would only surface as
            // a NullPointerException later in onBindViewHolder.
            htbhCtv = itemView.findViewById(R.id.htbhCtv);
            dkjeTv = itemView.findViewById(R.id.dkjeTv);
            qzsjTv = itemView.findViewById(R.id.qzsjTv);
        }

        protected LoanInfo value;

        void setValue(LoanInfo value) {
            this.value = value;
        }

        /**
         * The item view's context is used for the ContextCompat color lookups during binding.
         */
        Context getContext() {
            return itemView.getContext();
        }
    }


}
