/*
 * Displays one PictureAddView.Picture per RecyclerView row for the MultiType adapter. A row shows
 * either a loaded picture with a remove control, or an icon with a title. Every tap goes to the
 * OnMediaClickListener passed to the binder, and each Holder keeps its own reference to that
 * listener. onBindViewHolder stores the bound item in the holder, so later taps report the picture
 * that the row currently shows.
 */
package cn.com.norronix.gjj.widget.multitype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.widget.PictureAddView;
import cn.com.norronix.tools.glide.GlideApp;
import cn.com.norronix.tools.util.ViewHelper;

import me.drakeet.multitype.ItemViewBinder;

public class PictureViewBinder extends ItemViewBinder<PictureAddView.Picture, PictureViewBinder.Holder> {
    OnMediaClickListener listener;
    public PictureViewBinder(OnMediaClickListener listener) {
        this.listener=listener;
    }
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout parameters resolve.
        return new Holder(inflater.inflate(R.layout.recycle_item_add_icon,viewGroup,false),listener);
    }
    @Override
    protected void onBindViewHolder(@NonNull PictureViewBinder.Holder holder, @NonNull PictureAddView.Picture picture) {
        holder.value=picture;
        // A non-null album selects picture mode: the album path is loaded through Glide with a
        // placeholder, the remove button and picture are shown, and the icon and title are hidden.
        // Otherwise the icon resource fills iconIv and the two groups swap visibility.
        if (picture.album!=null){
            GlideApp.with(holder.getContext())
                    .load(picture.album.getPath())
                    .placeHolder()
                    .into(holder.pictureIv);
            ButterKnife.apply(holder.pictureViews, ViewHelper.VISIBLE);
            ButterKnife.apply(holder.iconViews,ViewHelper.INVISIBLE);
        }else{
            holder.iconIv.setImageResource(picture.icon);
            ButterKnife.apply(holder.iconViews,ViewHelper.VISIBLE);
            ButterKnife.apply(holder.pictureViews,ViewHelper.INVISIBLE);
        }
        // The title is cleared as well as set because holders are recycled; without the else
        // branch a row would keep the previous item's title.
        if(!TextUtils.isEmpty(picture.title)) {
            holder.titleTv.setText(picture.title);
        }else{
            holder.titleTv.setText(null);
        }
    }

    /**
     * Look and remove taps carry the row's Picture, which is null if the row was never bound; add
     * taps carry no item.
     */
    public interface OnMediaClickListener {
        void onRemove(PictureAddView.Picture picture);
        void onLook(PictureAddView.Picture picture);
        void onAdd();
    }

    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.iconIv) ImageView iconIv;
        @BindView(R.id.pictureIv) ImageView pictureIv;
        @BindView(R.id.titleTv) TextView titleTv;
        @BindViews({R.id.iconIv,R.id.titleTv}) View[] iconViews;
        @BindViews({R.id.removeIv,R.id.pictureIv}) View[] pictureViews;
        /**
         * The item last bound to this holder, read by the click handlers.
         */
        PictureAddView.Picture value;
        OnMediaClickListener listener;
        public Holder(@NonNull View itemView, OnMediaClickListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.listener=listener;
        }

        Context getContext() {
            return itemView.getContext();
        }

        @OnClick(R.id.pictureIv)
        void onLookClick() {
            // The listener may be null, and in that case taps are ignored.
            if (listener!=null){
                listener.onLook(value);
            }
        }
        @OnClick(R.id.removeIv)
        void onRemoveClick() {
            if (listener!=null){
                listener.onRemove(value);
            }
        }
        @OnClick(R.id.pictureLl)
        void onAddClick() {

            if (listener!=null){
                listener.onAdd();
            }
        }
    }
}
