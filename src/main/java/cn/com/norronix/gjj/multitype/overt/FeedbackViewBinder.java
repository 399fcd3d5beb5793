/*
 * Lists FeedBack messages, with each row showing a combined type title, the message number and its
 * time, and forwards a tapped message to a Consumer. Holder fields are filled by ButterKnife.bind
 * from the @BindView ids. onBindViewHolder stores the item before writing the texts, so the click
 * handler, set once per holder, reads the item now shown.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.FeedBack;

import me.drakeet.multitype.ItemViewBinder;

public class FeedbackViewBinder extends ItemViewBinder<FeedBack, FeedbackViewBinder.Holder> {
    Consumer<FeedBack> consumer;

    public FeedbackViewBinder(Consumer<FeedBack> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_feedback, parent, false));
        holder.itemView.setOnClickListener(v -> {
            try {
                // Any exception from the consumer is caught and printed instead of being passed
                // on.
                consumer.accept(holder.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull FeedBack item) {
        holder.value = item;
        // Type name and sub-name are joined with one space, and a null part prints as "null".
        holder.titleTv.setText(item.messageTypeName + " " + item.messageTypeSName);
        holder.codeTv.setText(item.messageNo);
        holder.timeTv.setText(item.messageTime);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.codeTv)
        TextView codeTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        FeedBack value;

        Holder(View itemView) {
            super(itemView);
            // Must run before any bind, since it fills the @BindView fields that onBindViewHolder
            // writes to.
            ButterKnife.bind(this, itemView);
        }
    }
}
