/*
 * Renders a LinkedHashMap as a vertical stack of PureRowTextView rows, one per entry, in the map's
 * iteration order. Each row shows the key as its pure text and the value as its main text. The
 * holder's LinearLayout is built in code rather than inflated. onBindViewHolder reuses its
 * children by position and adds or removes rows so the count matches the map. Keys must be Strings
 * and values CharSequences, or the casts throw ClassCastException.
 */
package cn.com.norronix.gjj.multitype.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.norronix.api.R;
import cn.com.norronix.library.widget.PureRowTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

public class MultiRowViewBinder extends ItemViewBinder<LinkedHashMap, MultiRowViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new LinearLayout(inflater.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull MultiRowViewBinder.ViewHolder holder, @NonNull LinkedHashMap item) {
        int index = 0;
        for (Object obj : item.entrySet()) {
            PureRowTextView textView;
            // Children are reused by position; a child is added when the map has more entries than
            // the holder has rows, and rows left over after the last entry are removed below.
            if (index >= holder.itemView.getChildCount()) {
                // New rows take their default style from the theme's pureTextStyle attribute.
                textView = new PureRowTextView(holder.getContext(), null, R.attr.pureTextStyle);
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.itemView.addView(textView);
            } else {
                textView = (PureRowTextView) holder.itemView.getChildAt(index);
            }
            textView.setPureText((String) ((Map.Entry) obj).getKey());
            textView.setText((CharSequence) ((Map.Entry) obj).getValue());
            index++;
        }
        // A holder last bound to five entries and now bound to three ends with index 3, so
        // removeViews(3, 2) drops the last two rows. An empty map removes every row.
        if (index < holder.itemView.getChildCount()) {
            holder.itemView.removeViews(index, holder.itemView.getChildCount() - index);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the base class's itemView with the LinearLayout type, so children can be added
         * and counted without casts.
         */
        LinearLayout itemView;

        public ViewHolder(@NonNull LinearLayout itemView) {
            super(itemView);
            this.itemView = itemView;
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        Context getContext() {
            return itemView.getContext();
        }
    }
}
