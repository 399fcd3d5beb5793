/*
 * Shows a list of BaseValue entries as single-line, clickable rows and hands the tapped entry to a
 * listener. Rows are PureRowTextViews built in code, not inflated, and the Holder gives each one
 * its layout parameters, padding, pressed background and divider. The click listener is attached
 * once when the holder is created and reads holder.value at click time, so it reports the item
 * bound most recently.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class BaseValueViewBinder extends ItemViewBinder<BaseValue, BaseValueViewBinder.Holder> {
    /**
     * May be null, and clicks are then ignored.
     */
    Consumer<BaseValue> listener;

    public BaseValueViewBinder(Consumer<BaseValue> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        PureRowTextView textView = new PureRowTextView(inflater.getContext());
        Holder holder = new Holder(textView);
        // Exceptions thrown by the Consumer are caught and printed, so a failing listener does not
        // end the click handling with a crash.
        textView.setOnClickListener(v -> {
            if (null != listener) {
                try {
                    listener.accept(holder.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BaseValue item) {
        holder.value = item;
        holder.itemView.setText(item.name);
    }

    static class Holder extends RecyclerView.ViewHolder {
        BaseValue value;
        PureRowTextView itemView;

        /**
         * itemView must be a PureRowTextView, or the cast below throws ClassCastException.
         */
        public Holder(View itemView) {
            super(itemView);

            this.itemView = (PureRowTextView) itemView;

            this.itemView.setGravity(Gravity.CENTER_VERTICAL);
            this.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sel_white_click));
            // 16 dp of padding on the left, top and bottom, and none on the right.
            int padding = SizeUtils.dp2px(16.0F);
            this.itemView.setPadding(padding, padding, 0, padding);
            this.itemView.setViewDivide(1);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
