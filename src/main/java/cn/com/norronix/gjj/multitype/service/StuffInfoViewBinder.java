/*
 * Shows each PureRow as a single clickable row with a right arrow, and hands the clicked row to
 * the Consumer given at construction. The row view is built in code rather than inflated. Its
 * click listener is set once per holder and reads the holder's value when clicked, so it reports
 * whichever item was bound last. A row with empty text shows a red "information not completed"
 * placeholder instead.
 */
package cn.com.norronix.gjj.multitype.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class StuffInfoViewBinder extends ItemViewBinder<PureRow, StuffInfoViewBinder.ViewHolder> {
    Consumer<PureRow> consumer;


    public StuffInfoViewBinder(Consumer<PureRow> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder
            (@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The view is created with no attribute set and the pureTextStyle theme attribute as its
        // default style.
        ViewHolder holder = new ViewHolder(new PureRowTextView(layoutInflater.getContext(), null, R.attr.pureTextStyle));
        holder.itemView.setOnClickListener(view -> {
            try {
                // Consumer.accept declares Exception, so an error from the callback is caught and
                // printed rather than passed to the click dispatch.
                consumer.accept(holder.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull PureRow data) {
        viewHolder.value = data;
        // TextUtils.isEmpty treats null and "" alike. Both fall back to the placeholder and red
        // colour, so a recycled holder never keeps the previous item's text or colour.
        if (!TextUtils.isEmpty(data.text)) {
            viewHolder.itemView.setText(data.text);
            viewHolder.itemView.setTextColor(data.textColor);
        } else {
            viewHolder.itemView.setText("信息未完成");
            viewHolder.itemView.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.colorPrimary_aux_red));
        }
        // The label and the required flag are set on every bind, whichever branch ran above.
        viewHolder.itemView.setPureText(data.pureText);
        viewHolder.itemView.setMust(data.isMust);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PureRowTextView itemView;
        PureRow value;

        public ViewHolder(@NonNull PureRowTextView itemView) {
            super(itemView);
            this.itemView = itemView;
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; they are needed because a
            // view built in code carries no layout params.
            this.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            this.itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, cn.com.norronix.dxalgjj.R.drawable.ic_right, 0);

            // The initial state matches the empty-text case of onBindViewHolder.
            itemView.setText("信息未完成");
            itemView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary_aux_red));
        }

        Context getContext() {
            return itemView.getContext();
        }
    }
}
