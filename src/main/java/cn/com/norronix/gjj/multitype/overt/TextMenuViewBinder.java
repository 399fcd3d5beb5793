/*
 * Renders Menu items as plain text rows built in code. Tapping a row passes the Menu currently
 * bound to it to the Consumer given to the constructor. The click listener is attached once per
 * holder in onCreateViewHolder and reads holder.value at click time. onBindViewHolder refreshes
 * that value on every bind, so a recycled row reports its current item.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.library.tools.SizeUtils;

import me.drakeet.multitype.ItemViewBinder;

public class TextMenuViewBinder extends ItemViewBinder<Menu, TextMenuViewBinder.Holder> {

    /**
     * May be null, in which case taps on rows do nothing.
     */
    Consumer<Menu> consumer;

    public TextMenuViewBinder(Consumer<Menu> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(new TextView(inflater.getContext()));
        holder.itemView.setOnClickListener(view -> {
            if (consumer != null) {
                // Any exception from the consumer is caught and printed, so a failing handler does
                // not escape the click callback.
                try {
                    consumer.accept(holder.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Menu item) {
        holder.value = item;
        holder.tv.setText(item.title);
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView tv;

        protected Menu value;

        Holder(View itemView) {
            super(itemView);
            this.tv = (TextView) itemView;
            this.tv.setBackgroundResource(R.color.white);
            this.tv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Horizontal padding is p, and vertical padding is p / 2 with integer division. For
            // example, if dp2px returns 33, the sides get 33 px and the top and bottom get 16 px.
            int p = SizeUtils.dp2px(16.0f);
            this.tv.setPadding(p, p / 2, p, p / 2);
            this.tv.setGravity(Gravity.CENTER_VERTICAL);
            this.tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.subtitle));
            // Size is given in raw pixels because dp2px has already converted it; with
            // COMPLEX_UNIT_PX the text follows screen density, not the user's font scale.
            this.tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14.0f));
        }

    }

}
