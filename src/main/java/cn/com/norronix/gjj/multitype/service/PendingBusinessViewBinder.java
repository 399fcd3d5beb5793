/*
 * Shows one PendingBusiness per row across seven PureRowTextView rows and reports row taps to a
 * Consumer given at construction. The click listener is attached once per holder in
 * onCreateViewHolder. It reads holder.value at tap time, so a tap reports the item most recently
 * bound by onBindViewHolder.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.PendingBusiness;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class PendingBusinessViewBinder extends ItemViewBinder<PendingBusiness, PendingBusinessViewBinder.Holder> {

    /**
     * May be null; the click handler checks it before calling.
     */
    Consumer<PendingBusiness> listener;

    public PendingBusinessViewBinder(Consumer<PendingBusiness> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycle_item_pending_business, parent, false);
        Holder holder = new Holder(root);
        root.setOnClickListener(v -> {
            // Consumer.accept is declared to throw Exception, so the call is wrapped. A failure is
            // printed and the tap has no other effect.
            try {
                if (listener != null) listener.accept(holder.value);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull PendingBusiness item) {
        holder.value = item;
        // Only the first row sets both texts, with ywlsh as pure text and ywzt as main text. The
        // other rows set main text only.
        holder.oneTv.setPureText(item.ywlsh);
        holder.oneTv.setText(item.ywzt);
        holder.twoTv.setText(item.getYwlxCn());
        holder.threeTv.setText(item.ywlxmx);
        holder.fourTv.setText(item.ywlymc);
        holder.fiveTv.setText(item.ywzy);
        holder.sixTv.setText(item.ywrq);
        // A fixed suffix is added by string concatenation, so a null fse shows as the word null
        // followed by the suffix.
        holder.sevenTv.setText(item.fse + "元");
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.oneTv)
        PureRowTextView oneTv;
        @BindView(R.id.twoTv)
        PureRowTextView twoTv;
        @BindView(R.id.threeTv)
        PureRowTextView threeTv;
        @BindView(R.id.fourTv)
        PureRowTextView fourTv;
        @BindView(R.id.fiveTv)
        PureRowTextView fiveTv;
        @BindView(R.id.sixTv)
        PureRowTextView sixTv;
        @BindView(R.id.sevenTv)
        PureRowTextView sevenTv;
        PendingBusiness value;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
