/*
 * Displays a Notices item as a header image beside a flipper that cycles through the notice list,
 * and routes clicks on a notice to the consumer. Unlike the other binders that take a consumer,
 * this one uses RxJava's Consumer type and hands it straight to the flipper instead of setting a
 * click listener on the item view. The holder loads the flip animations once; each bind swaps the
 * list and the header image.
 */
package cn.com.norronix.gjj.multitype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.model.Notices;
import cn.com.norronix.gjj.widget.NoticeViewFlipper;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class NoticeViewBinder extends ItemViewBinder<Notices, NoticeViewBinder.Holder> {

    private Consumer<Menu> consumer;

    public NoticeViewBinder(Consumer<Menu> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_home_notice, parent, false));
        // Registered once per holder. The flipper itself reports which Menu was clicked.
        holder.viewFlipper.setOnNoticeViewFlipperListener(consumer);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Notices notices) {
        // Items are replaced and flipping started on every bind, so a recycled holder cycles
        // through the newly bound list.
        holder.viewFlipper.setItems(notices.list);
        holder.viewFlipper.startFlipping();
        // notices.picture is used as a drawable resource id, not a URL.
        holder.headIv.setImageResource(notices.picture);
    }

    static class Holder extends RecyclerView.ViewHolder {

        ImageView headIv;
        NoticeViewFlipper viewFlipper;

        Holder(View itemView) {
            super(itemView);
            viewFlipper = itemView.findViewById(R.id.noticeVf);
            headIv = itemView.findViewById(R.id.headIv);

            // The in and out animations are loaded once per holder rather than on each bind.
            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_up_in));
            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_up_out));
        }

        Context getContext() {
            return itemView.getContext();
        }
    }

}
