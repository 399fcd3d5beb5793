/*
 * Shows a News item as a row with its title and timestamp text, and passes the tapped News to the
 * consumer given at construction.
 */
package cn.com.norronix.gjj.multitype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.News;

import me.drakeet.multitype.ItemViewBinder;

public class NewsViewBinder extends ItemViewBinder<News, NewsViewBinder.Holder> {

    private Consumer<News> consumer;

    public NewsViewBinder(Consumer<News> consumer) {
        this.consumer = consumer;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.recycle_item_news, parent, false));
        // Attached once per holder; the lambda reads holder.value at tap time, so after recycling
        // it reports whichever News was bound last.
        holder.itemView.setOnClickListener(v -> consumer.accept(holder.value));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull News value) {
        // Kept in step with the texts below, as this is what the click listener reports.
        holder.value = value;
        holder.titleTv.setText(value.title);
        // The timestamp is shown as-is, with no formatting here.
        holder.timeTv.setText(value.timestamp);
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView timeTv;
        News value;

        Holder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.titleTv);
            timeTv = view.findViewById(R.id.timeTv);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }

}
