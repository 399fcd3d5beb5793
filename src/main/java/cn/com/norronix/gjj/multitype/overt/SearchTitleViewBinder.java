/*
 * Shows a Category as a section title by inflating recycle_item_search_title and setting the
 * category's title as its text. The holder treats the layout's root view as the title TextView
 * itself, so that root must stay a TextView.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.Category;

import me.drakeet.multitype.ItemViewBinder;

public class SearchTitleViewBinder extends ItemViewBinder<Category, SearchTitleViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.recycle_item_search_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Category item) {
        holder.titleTv.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // No child lookup is done; if the inflated root is not a TextView, this cast throws
            // ClassCastException.
            titleTv = (TextView) itemView;
        }
    }

}
