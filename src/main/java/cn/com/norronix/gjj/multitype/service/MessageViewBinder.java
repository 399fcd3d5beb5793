/*
 * Binds Message items to a layout with title, time and content, and hands the tapped message to a
 * Consumer. onBindViewHolder stores the message on the holder through setValue. The click
 * listener, set once in onCreateViewHolder, reads that stored message at tap time, so it follows
 * the holder through recycling.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.Message;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class MessageViewBinder extends ItemViewBinder<Message, MessageViewBinder.ViewHolder> {
    Consumer<Message> consumer;

    public MessageViewBinder(Consumer<Message> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.recycle_item_message, parent, false));
        viewHolder.itemView.setOnClickListener(v -> {
            try {
                // There is no null check here. A null consumer makes accept throw
                // NullPointerException, which the catch below prints and swallows, so the tap does
                // nothing.
                consumer.accept(viewHolder.message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Message message) {
        holder.setValue(message);
        holder.titleTv.setText(message.title);
        // The time text comes from Message.getTime_MM_dd_HH_mm() rather than a raw field, so its
        // format is decided in Message.
        holder.timeTv.setText(message.getTime_MM_dd_HH_mm());
        holder.contentTv.setText(message.content);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView contentTv;

        Message message;

        /**
         * This is called on every bind so that the click listener sees the message the holder
         * currently shows.
         */
        public void setValue(Message message) {
            this.message = message;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            contentTv = itemView.findViewById(R.id.contentTv);
        }
    }
}
