/*
 * Shows one IPersonInfo per row as its name, id card and expand text, and forwards taps and long
 * presses on the row to two Consumers passed to the constructor. Both listeners are set once per
 * holder in onCreateViewHolder. They read holder.value when fired, so they act on whichever item
 * was bound last. Neither consumer is checked for null.
 */
package cn.com.norronix.gjj.multitype.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.inter.IPersonInfo;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class PersonInfoViewBinder extends ItemViewBinder<IPersonInfo, PersonInfoViewBinder.ViewHolder> {

    Consumer<IPersonInfo> click;
    Consumer<IPersonInfo> longClick;

    public PersonInfoViewBinder(Consumer<IPersonInfo> click, Consumer<IPersonInfo> longClick) {
        this.click = click;
        this.longClick = longClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycle_item_person_info, parent, false);
        ViewHolder holder = new ViewHolder(root);
        root.setOnClickListener(v -> {
            try {
                // A null click consumer, or one that throws, lands in this catch. The exception is
                // printed and the tap has no other effect.
                click.accept(holder.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        root.setOnLongClickListener(v -> {
            try {
                longClick.accept(holder.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true marks the long press as handled, so no ordinary click is delivered
            // after it, even if longClick failed.
            return true;
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IPersonInfo item) {
        // Stored so both row listeners pass the current item rather than the one bound when the
        // holder was created.
        holder.value = item;
        holder.xmTv.setText(item.getName());
        holder.zjhmTv.setText(item.getIdCard());
        holder.gxTv.setText(item.getExpand());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xmTv)
        PureRowTextView xmTv;
        @BindView(R.id.zjhmTv)
        PureRowTextView zjhmTv;
        @BindView(R.id.gxTv)
        PureRowTextView gxTv;

        IPersonInfo value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        Context getContext() {
            return itemView.getContext();
        }
    }
}
