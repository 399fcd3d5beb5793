/*
 * Shows a Banners item as an auto-rotating image carousel in a list, and turns a tap on a slide
 * into a Menu passed to the consumer given at construction. The holder builds the carousel once,
 * fixing its full-width layout and a Glide image loader with the app's placeholder. Each bind
 * supplies the images, the delay and the tap mapping and then starts playback, and recycling stops
 * playback again.
 */
package cn.com.norronix.gjj.multitype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.norronix.gjj.model.Banners;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.library.tools.SizeUtils;
import cn.com.norronix.tools.glide.GlideApp;

import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import me.drakeet.multitype.ItemViewBinder;

public class BannersViewBinder extends ItemViewBinder<Banners, BannersViewBinder.Holder> {

    private Consumer<Menu> consumer;

    public BannersViewBinder(Consumer<Menu> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Banner banner = new Banner(inflater.getContext());
        return new Holder(banner);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Banners banners) {
        holder.banners = banners;
        holder.itemView.setImages(banners.getImages());
        // A single image gets a delay of 300000, sixty times the 5000 used otherwise, so a lone
        // slide effectively stays put.
        holder.itemView.setDelayTime(banners.getImages().size() == 1 ? 300000 : 5000);
        // The listener is replaced on each bind so a slide position is resolved against the
        // Banners bound now, not an earlier one.
        holder.itemView.setOnBannerListener(position -> consumer.accept(banners.getIndex(position)));
        holder.itemView.start();
    }

    @Override
    protected void onViewRecycled(@NonNull Holder holder) {
        super.onViewRecycled(holder);
        // Stops auto-play when the holder is recycled; the next bind calls start again.
        holder.itemView.stopAutoPlay();
    }

    class Holder extends RecyclerView.ViewHolder {

        Banner itemView;
        Banners banners;

        Holder(Banner itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setDelayTime(5000);
            this.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1,
                    SizeUtils.getPercentWidthSize(390)));
            this.itemView.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideApp.with(context)
                            .load(path)
                            .placeHolder()
                            .into(imageView);
                }
            });
        }
    }

}
