/*
 * Shows HalfwayBusiness items as a nine-row card with a submit button, and passes the item to a
 * Consumer when that button is pressed. Only the button reacts to taps, not the whole row. The
 * listener is handed to each Holder when the holder is created. The button's click binding calls
 * Holder.onSubmitClick, which reads the value field that onBindViewHolder set.
 */
package cn.com.norronix.gjj.multitype.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.HalfwayBusiness;
import cn.com.norronix.library.widget.PureRowTextView;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class HalfwayBusinessViewBinder extends ItemViewBinder<HalfwayBusiness, HalfwayBusinessViewBinder.Holder> {

    Consumer<HalfwayBusiness> listener;

    public HalfwayBusinessViewBinder(Consumer<HalfwayBusiness> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The binder's listener is copied into each holder here, so reassigning the binder's
        // listener field later does not reach holders already created.
        return new Holder(inflater.inflate(R.layout.recycle_item_halfway_business, parent, false), listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HalfwayBusiness business) {
        // This must be updated on every bind because holders are recycled and onSubmitClick reads
        // value only when the button is pressed.
        holder.value = business;
        holder.ywlshTv.setText(business.ywlsh);
        holder.ywztTv.setText(business.ywzt);
        // The type row shows the name of ywlx and the detail row shows ywlxmx.
        holder.ywlxTv.setText(business.getYwlxCn());
        holder.ywlxmxTv.setText(business.ywlxmx);
        holder.ywrqTv.setText(business.ywrq);
        holder.ywzyTv.setText(business.ywzy);
        // The amount gets a unit suffix, e.g. fse 200 shows as "200元".
        holder.fseTv.setText(business.fse + "元");
        // The row with id ywqdTv is filled from ywlymc.
        holder.ywqdTv.setText(business.ywlymc);
        // TextUtils.isEmpty is true for both null and "", so either case shows "-" and the row is
        // never blank.
        holder.thyyTv.setText(TextUtils.isEmpty(business.thyy) ? "-" : business.thyy);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ywlshTv)
        PureRowTextView ywlshTv;
        @BindView(R.id.ywztTv)
        PureRowTextView ywztTv;
        @BindView(R.id.ywlxTv)
        PureRowTextView ywlxTv;
        @BindView(R.id.ywlxmxTv)
        PureRowTextView ywlxmxTv;
        @BindView(R.id.ywrqTv)
        PureRowTextView ywrqTv;
        @BindView(R.id.ywzyTv)
        PureRowTextView ywzyTv;
        @BindView(R.id.fseTv)
        PureRowTextView fseTv;
        @BindView(R.id.ywqdTv)
        PureRowTextView ywqdTv;
        @BindView(R.id.thyyTv)
        PureRowTextView thyyTv;

        Consumer<HalfwayBusiness> listener;
        HalfwayBusiness value;

        public Holder(@NonNull View itemView, Consumer<HalfwayBusiness> listener) {
            super(itemView);
            // bind must run before the fields are touched. It also installs the handler that calls
            // onSubmitClick.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.submitBtn)
        void onSubmitClick() {
            // A null listener makes the button a no-op. Exceptions from the consumer are printed
            // and not rethrown.
            if (listener != null) {
                try {
                    listener.accept(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
