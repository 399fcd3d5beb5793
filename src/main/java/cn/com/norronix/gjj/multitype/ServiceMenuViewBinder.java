/*
 * Binds a Menu to a service row with picture, title and, for one menu type, a text description,
 * and forwards taps to an optional listener. The click handler is attached once per holder and
 * reads holder.menu, which each bind overwrites, so it reports the current item; a null listener
 * makes taps do nothing.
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
import cn.com.norronix.tools.glide.GlideApp;

import me.drakeet.multitype.ItemViewBinder;

public class ServiceMenuViewBinder extends ItemViewBinder<Menu, ServiceMenuViewBinder.Holder> {

    private Consumer<Menu> listener;

    public ServiceMenuViewBinder(Consumer<Menu> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_service_menu, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.accept(holder.menu);
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Menu menu) {
        holder.menu = menu;
        // An empty title blanks the row: both texts cleared, and picture and description hidden so
        // a recycled row shows nothing from its previous item.
        if (TextUtils.isEmpty(menu.title)) {
            holder.titleTv.setText("");
            holder.contentTv.setText("");
            holder.pictureIv.setVisibility(View.GONE);
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.titleTv.setText(menu.title);
            // 类型为 2 时显示文字描述
            boolean showContent = menu.type() == 2;
            // For any type other than 2 the subtitle is still set as text below, but its view
            // stays hidden.
            holder.contentTv.setVisibility(showContent ? View.VISIBLE : View.GONE);
            holder.contentTv.setText(menu.subTitle);
            holder.pictureIv.setVisibility(View.VISIBLE);
            // Uses the holder's context, the same as itemView's, and the app's placeholder while
            // the picture loads.
            GlideApp.with(holder.getContext())
                    .load(menu.picture)
                    .placeHolder()
                    .into(holder.pictureIv);
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        Menu menu;
        public ImageView pictureIv;
        public TextView titleTv;
        public TextView contentTv;

        Holder(@NonNull View view) {
            super(view);
            pictureIv = view.findViewById(R.id.pictureIv);
            titleTv = view.findViewById(R.id.titleTv);
            contentTv = view.findViewById(R.id.contentTv);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }
}
