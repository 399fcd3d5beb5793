/*
 * Binds Menu entries to a cell with a Glide-loaded icon and a title, and reports taps to the
 * consumer given at construction. The click listener is attached once when the holder is created
 * and reads holder.value, which every bind overwrites, so a tap reports the Menu currently shown
 * in that cell.
 */
package cn.com.norronix.gjj.multitype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.tools.glide.GlideApp;

import me.drakeet.multitype.ItemViewBinder;

public class MenuViewBinder extends ItemViewBinder<Menu, MenuViewBinder.Holder> {

    private Consumer<Menu> consumer;

    public MenuViewBinder(Consumer<Menu> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_home_menu, parent, false));
        holder.itemView.setOnClickListener(v -> consumer.accept(holder.value));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Menu menu) {
        Context context = holder.itemView.getContext();
        // Stored first, unconditionally, so a tap on a blank cell still reports the Menu bound
        // here.
        holder.value = menu;
        //如果标题是空的，那么显示空白
        if (TextUtils.isEmpty(menu.title)) {
            // An empty or null title makes a blank slot: text cleared and the icon removed from
            // layout.
            holder.titleTv.setText("");
            holder.iconIv.setVisibility(View.GONE);
        } else {
            // A present title means a real entry: the picture loads with the app's placeholder and
            // the icon is made visible again, since an earlier blank bind on this holder may have
            // hidden it.
            GlideApp.with(context)
                    .load(menu.picture)
                    .placeHolder()
                    .into(holder.iconIv);
            holder.iconIv.setVisibility(View.VISIBLE);
            holder.titleTv.setText(menu.title);
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        ImageView iconIv;
        TextView titleTv;
        Menu value;

        Holder(@NonNull View view) {
            super(view);
            iconIv = view.findViewById(R.id.iconIv);
            titleTv = view.findViewById(R.id.titleTv);

            //设置 icon 大小
            int iconSize = SizeUtils.getPercentWidthSize(120);
            // Width and height are both set from the same SizeUtils value, keeping the icon
            // square.
            iconIv.getLayoutParams().width = iconSize;
            iconIv.getLayoutParams().height = iconSize;
        }

    }
}
