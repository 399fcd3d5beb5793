/*
 * Shows one OrderProgress per row as its title, status text and date, looking up the three
 * TextViews once in the holder's constructor. onBindViewHolder also stores the bound item in the
 * holder's public value field. Row padding comes from OrderProgressItemDecoration's constants, so
 * the content leaves room for what that decoration reserves.
 */
package cn.com.norronix.gjj.multitype.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.OrderProgress;
import cn.com.norronix.gjj.util.decoration.OrderProgressItemDecoration;

import me.drakeet.multitype.ItemViewBinder;

public class OrderProgressViewBinder extends ItemViewBinder<OrderProgress, OrderProgressViewBinder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycle_item_order_progress, parent, false);
        return new Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull OrderProgress item) {
        holder.value = item;
        holder.titleTv.setText(item.title);
        // The status shown is the text returned by getStatusCn, not a raw field of the item.
        holder.statusTv.setText(item.getStatusCn());
        holder.dateTv.setText(item.date);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView statusTv, titleTv, dateTv;
        public OrderProgress value;

        Holder(@NonNull View itemView) {
            super(itemView);
            statusTv = itemView.findViewById(R.id.statusTv);
            titleTv = itemView.findViewById(R.id.titleTv);
            dateTv = itemView.findViewById(R.id.dateTv);
            // The left inset uses DECORATION_LEFT, while top, right and bottom share
            // DECORATION_PADDING. It is set once per holder, not on each bind.
            itemView.setPadding(OrderProgressItemDecoration.DECORATION_LEFT,
                    OrderProgressItemDecoration.DECORATION_PADDING,
                    OrderProgressItemDecoration.DECORATION_PADDING,
                    OrderProgressItemDecoration.DECORATION_PADDING);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }
}
