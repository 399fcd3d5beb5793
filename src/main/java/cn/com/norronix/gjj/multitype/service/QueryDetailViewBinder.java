/*
 * Shows one QueryDetail per row on two PureRowTextViews. The top row pairs title with money and
 * the bottom row pairs subTitle with date, with each title as main text and the other value as
 * pure text. Both views are looked up once in the holder's constructor, and the holder keeps the
 * bound item in value.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.QueryDetail;
import cn.com.norronix.library.widget.PureRowTextView;

import me.drakeet.multitype.ItemViewBinder;

public class QueryDetailViewBinder extends ItemViewBinder<QueryDetail, QueryDetailViewBinder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycle_item_query_detail, parent, false);
        return new Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull QueryDetail item) {
        holder.value = item;
        holder.topCtv.setText(item.title);
        holder.topCtv.setPureText(item.money);
        holder.bottomCtv.setText(item.subTitle);
        holder.bottomCtv.setPureText(item.date);

    }

    static class Holder extends RecyclerView.ViewHolder {
        QueryDetail value;
        /**
         * Found with plain findViewById, so a layout without these ids leaves them null and the
         * first bind throws NullPointerException.
         */
        PureRowTextView topCtv, bottomCtv;

        Holder(View itemView) {
            super(itemView);
            topCtv = itemView.findViewById(R.id.topCtv);
            bottomCtv = itemView.findViewById(R.id.bottomCtv);
        }
    }
}
