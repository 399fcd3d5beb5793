/*
 * Turns RowPicture items into tappable rows that show text and "pure" text. Tapping a row opens
 * LookPhotoFragment on the item's picture path. onCreateViewHolder builds the view and its click
 * listener once per holder. onBindViewHolder stores the current item in the holder, so the
 * listener always reads the item that the recycled row shows at the moment of the tap. A single
 * fragment instance is created lazily and kept in the binder, and every row shares it.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.model.RowPicture;
import cn.com.norronix.gjj.widget.LookPhotoFragment;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.widget.PureRowTextView;

import me.drakeet.multitype.ItemViewBinder;

public class RowPictureViewBinder extends ItemViewBinder<RowPicture, RowPictureViewBinder.Holder> {

    /**
     * Created on the first tap on any row and reused for later taps; each tap overwrites its path
     * before showing it.
     */
    LookPhotoFragment photoFragment;

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(new PureRowTextView(inflater.getContext(), null, R.attr.pureTextStyle));
        // The listener reads holder.value when the click happens rather than capturing an item
        // here, so it stays correct after the holder is rebound to another position.
        holder.itemView.setOnClickListener(view -> {
            if (photoFragment == null) {
                photoFragment = new LookPhotoFragment();
            }
            photoFragment.setPath(holder.value.picture);
            // The fragment manager comes from whatever ActivitiesManager reports as the current
            // activity. The cast means that activity must be an AppCompatActivity, or the tap
            // throws ClassCastException.
            photoFragment.show(((AppCompatActivity) ActivitiesManager.getInstance().currentActivity()).getFragmentManager(), "lookPhoto");
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RowPicture item) {
        holder.value = item;
        // Width matches the RecyclerView and height wraps the text; the params are replaced on
        // every bind.
        holder.tv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        holder.tv.setText(item.text);
        holder.tv.setPureText(item.pureText);
    }

    /**
     * Styling is applied once in the constructor; only value and the two texts change per bind.
     */
    static class Holder extends RecyclerView.ViewHolder {

        PureRowTextView tv;
        RowPicture value;

        Holder(PureRowTextView tv) {
            super(tv);
            this.tv = tv;
            this.tv.setBackgroundColor(Color.WHITE);
            this.tv.setTextColor(Color.parseColor("#333333"));
            this.tv.setViewDivide(1);
            this.tv.setPureTextColor(Color.parseColor("#666666"));
            this.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, cn.com.norronix.dxalgjj.R.drawable.ic_right, 0);
        }

        Context getContext() {
            return itemView.getContext();
        }

    }


}
