/*
 * Binds PureRow items to PureRowTextViews created with the pureTextStyle theme attribute. Every
 * display property, namely main text and colour, pure text and colour, and divider, comes from the
 * item and is applied again on each bind. A recycled row therefore keeps nothing from its earlier
 * item except the white background set once in the holder.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.library.widget.PureRowTextView;

import me.drakeet.multitype.ItemViewBinder;

public class PureRowViewBinder extends ItemViewBinder<PureRow, PureRowViewBinder.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null attribute set with R.attr.pureTextStyle as the default style attribute lets the
        // theme style the row.
        Holder holder = new Holder(new PureRowTextView(inflater.getContext(), null, R.attr.pureTextStyle));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull PureRow item) {
        holder.value = item;
        // Set on each bind so the row fills the list width and wraps its content height.
        holder.tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.tv.setText(item.text);
        holder.tv.setTextColor(item.textColor);
        holder.tv.setViewDivide(item.viewDivide);
        holder.tv.setPureText(item.pureText);
        holder.tv.setPureTextColor(item.pureTextColor);
    }

    static class Holder extends RecyclerView.ViewHolder {
        PureRow value;
        PureRowTextView tv;

        Holder(PureRowTextView tv) {
            super(tv);
            this.tv = tv;
            this.tv.setBackgroundColor(Color.WHITE);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }

}
