/*
 * Renders a Filler as a plain coloured View whose size and colour come entirely from the item,
 * padding space between other list entries.
 */
package cn.com.norronix.gjj.multitype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.norronix.gjj.model.Filler;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 空白填充部件
 */
public class FillerViewBinder extends ItemViewBinder<Filler, FillerViewBinder.Holder> {


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(inflater.getContext());
        return new Holder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Filler filler) {
        // Layout params are replaced on each bind rather than in the holder because width and
        // height vary per Filler; the values pass straight through, so -1 and -2 act as
        // match-parent and wrap-content.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(filler.width, filler.height));
        holder.itemView.setBackgroundColor(filler.color);
    }


    class Holder extends RecyclerView.ViewHolder {

        Holder(View itemView) {
            super(itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
