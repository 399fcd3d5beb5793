/*
 * Displays FormItem entries as label and value rows: the title goes into the pure text part of a
 * PureRowTextView and the subtitle into its main text, with an optional arrow at the end. Rows are
 * created in code and styled once in the Holder constructor, while the per-item colour and arrow
 * are set again on every bind. A click passes the bound item to an optional Consumer.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.FormItem;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.PureRowTextView;

import me.drakeet.multitype.ItemViewBinder;

public class FormItemViewBinder extends ItemViewBinder<FormItem, FormItemViewBinder.Holder> {
    /**
     * Null when the no-argument constructor is used, and clicks then do nothing.
     */
    Consumer<FormItem> consumer;

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(new PureRowTextView(inflater.getContext()));
        holder.itemView.setOnClickListener(v -> {
            if (null != consumer) {
                consumer.accept(holder.value);
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull FormItem item) {
        holder.value = item;
        holder.itemView.setPureText(item.title);
        holder.itemView.setText(item.subTitle);
        // An item colour of 0 falls back to R.color.title, and any other value, such as opaque red
        // 0xFFFF0000, is applied as given.
        holder.itemView.setTextColor(item.subTitleColor != 0 ?
                item.subTitleColor :
                ContextCompat.getColor(holder.getContext(), R.color.title));
        // The arrow sits in the right compound drawable slot, and 0 clears that slot, so a
        // recycled row whose item has hasArrow false shows no arrow.
        holder.itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.hasArrow ? cn.com.norronix.dxalgjj.R.drawable.ic_right : 0, 0);
    }

    public FormItemViewBinder() {
    }

    public FormItemViewBinder(Consumer<FormItem> consumer) {
        this.consumer = consumer;
    }

    static class Holder extends RecyclerView.ViewHolder {
        FormItem value;
        PureRowTextView itemView;

        Holder(View itemView) {
            super(itemView);

            this.itemView = (PureRowTextView) itemView;
            // The main text is centred vertically and pushed to the right edge of the row.
            this.itemView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            this.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            // 10 dp on the left, top and bottom, and no right padding.
            int padding = SizeUtils.dp2px(10.0F);
            this.itemView.setPadding(padding, padding, 0, padding);
            this.itemView.setViewDivide(1);
            this.itemView.setPureTextColor(ContextCompat.getColor(getContext(), R.color.subtitle));
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
