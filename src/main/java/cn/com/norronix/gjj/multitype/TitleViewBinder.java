/*
 * Renders a Title section header: sets its text, optionally recolours one layer of the header
 * background, and optionally adds a top margin from a dimension resource.
 */
package cn.com.norronix.gjj.multitype;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.Title;

import me.drakeet.multitype.ItemViewBinder;

public class TitleViewBinder extends ItemViewBinder<Title, TitleViewBinder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.recycle_item_title, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Title title) {
        // marginTop, applied below only when non-zero, is a dimension resource id, not pixels; it
        // is converted with getDimensionPixelOffset and written into the item's RecyclerView
        // layout params.
        holder.titleTv.setText(title.title);
        // A textColor of 0 leaves the background untouched; otherwise the background must be a
        // LayerDrawable, or the cast throws, and its layer with id R.id.color is swapped for a
        // ColorDrawable of that colour.
        if (title.textColor != 0) {//设置标题颜色
            LayerDrawable layerDrawable = (LayerDrawable) holder.titleTv.getBackground();
            if (layerDrawable != null) {
                layerDrawable.setDrawableByLayerId(R.id.color, new ColorDrawable(title.textColor));
            }
        }
        //设置 MarginTop
        if (title.marginTop != 0) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams())
                    .topMargin = holder.itemView.getResources().getDimensionPixelOffset(title.marginTop);
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView titleTv;

        Holder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.titleTv);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }

}
