/*
 * Binds a Menu to a recommendation card with icon, title and optional subtitle, reporting taps to
 * the consumer passed at construction. The holder sizes the icon once, and the click listener
 * attached at creation reads holder.value, which each bind refreshes. An empty title turns the
 * card into a blank slot: both texts are cleared and the icon hidden.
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

public class RecommendViewBinder extends ItemViewBinder<Menu, RecommendViewBinder.Holder> {

    private Consumer<Menu> consumer;

    public RecommendViewBinder(Consumer<Menu> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_home_recommend, parent, false));
        holder.itemView.setOnClickListener(v -> consumer.accept(holder.value));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Menu value) {
        holder.value = value;

        // Both texts are cleared rather than left alone because a recycled holder would otherwise
        // still show the previous card's text.
        if (TextUtils.isEmpty(value.title)) {
            holder.titleTv.setText("");
            holder.subTitleTv.setText("");
            holder.iconIv.setVisibility(View.GONE);
        } else {
            Context context = holder.itemView.getContext();
            holder.titleTv.setText(value.title);
            holder.subTitleTv.setText(value.subTitle);
            // An empty or null subtitle hides its view entirely instead of showing an empty line.
            holder.subTitleTv.setVisibility(TextUtils.isEmpty(value.subTitle) ? View.GONE : View.VISIBLE);

            holder.iconIv.setVisibility(View.VISIBLE);
            // A non-zero pictureRes takes priority and the local resource loads without a
            // placeholder; only when it is 0 is the remote picture loaded, with the placeholder.
            if (value.pictureRes != 0) {
                GlideApp.with(context).load(value.pictureRes).into(holder.iconIv);
            } else {
                GlideApp.with(context)
                        .load(value.picture)
                        .placeHolder()
                        .into(holder.iconIv);
            }
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView iconIv;
        TextView titleTv;
        TextView subTitleTv;
        public Menu value;

        Holder(View view) {
            super(view);
            iconIv = view.findViewById(R.id.iconIv);
            titleTv = view.findViewById(R.id.titleTv);
            subTitleTv = view.findViewById(R.id.subTitleTv);

            //设置 icon 大小
            int iconSize = SizeUtils.getPercentWidthSize(120);
            // Same square icon sizing as in MenuViewBinder, computed from SizeUtils.
            iconIv.getLayoutParams().width = iconSize;
            iconIv.getLayoutParams().height = iconSize;
        }
    }

}
