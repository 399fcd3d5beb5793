/*
 * Shows ServiceBank entries as collapsible cards. Tapping the title flips an expand flag on the
 * model, which shows or hides the address and phone rows. Tapping the address opens a map app, and
 * tapping either number opens the dialer. The binder hands its optional toast callback to every
 * holder it creates. onBindViewHolder stores the item and redraws the card from the model's expand
 * flag, so the open or closed state stays with the data and survives view recycling.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.Consumer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.ServiceBank;
import cn.com.norronix.library.tools.IntentUtils;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.tools.util.ViewHelper;

import me.drakeet.multitype.ItemViewBinder;

public class ServiceBankViewBinder extends ItemViewBinder<ServiceBank, ServiceBankViewBinder.Holder> {

    /**
     * May be null; holders check before calling it, and it is used only when no map app is found.
     */
    Consumer<String> toast;

    public ServiceBankViewBinder(Consumer<String> toast) {
        this.toast = toast;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.recycle_item_service_bank, parent, false), toast);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ServiceBank value) {
        holder.value = value;
        // Visibility is set from the model on every bind, because a recycled holder may still show
        // the previous item's state.
        ButterKnife.apply(holder.infos, value.expand ? ViewHelper.VISIBLE : ViewHelper.GONE);
        holder.titleTv.setText(value.title);
        holder.addressTv.setText("银行地址：" + value.address);
        holder.telephoneTv.setText("贷款电话：" + value.dkdh);
        holder.phoneTv.setText("咨询电话：" + value.zxdh);
        // Matches the title's selected state to expand, the same way onTitleClick sets it.
        holder.titleTv.setSelected(value.expand);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.telephoneTv)
        TextView telephoneTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindViews({R.id.addressTv, R.id.telephoneTv, R.id.phoneTv, R.id.fgx, R.id.fgx1, R.id.fgx2})
        View[] infos;

        Consumer<String> toast;
        ServiceBank value;

        Holder(View itemView, Consumer<String> toast) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields and attaches the click handlers, so they
            // are ready before the constructor returns.
            ButterKnife.bind(this, itemView);
            this.toast = toast;
        }

        @OnClick({R.id.titleTv})
        void onTitleClick() {
            // Flips the flag on the shared model object and updates the views directly, without
            // notifying the adapter; the next bind reads the same flag and redraws the card the
            // same way.
            value.expand = !value.expand;
            ButterKnife.apply(infos, value.expand ? ViewHelper.VISIBLE : ViewHelper.GONE);
            titleTv.setSelected(value.expand);
        }

        @OnClick({R.id.addressTv})
        void onAddressClick() {
            try {
                // Builds a geo URI from the coordinates with the encoded address as the query. For
                // example, latitude 30.5, longitude 114.3 and address "A B" give
                // geo:30.5,114.3?q=A%20B.
                itemView.getContext().startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("geo:" + value.latitude + "," + value.longitude + "?q=" + Uri.encode(value.address))));
            } catch (ActivityNotFoundException e) {
                // If no app can take the geo intent, the error is logged and, when a toast
                // callback exists, a string-resource message is shown.
                LogUtils.e(e.getMessage(), e);
                if (toast != null)
                    toast.accept(itemView.getContext().getString(R.string.prompt_fail_activity_not_found_map));
            }
        }

        @OnClick({R.id.telephoneTv})
        void onTelephoneClick() {
            try {
                // Uses the loan number dkdh; when no app handles the intent, the failure is only
                // logged, with no toast.
                itemView.getContext().startActivity(IntentUtils.getDialIntent(value.dkdh));
            } catch (ActivityNotFoundException e) {
                LogUtils.e(e.getMessage(), e);
            }
        }

        @OnClick({R.id.phoneTv})
        void onPhoneClick() {
            try {
                // Same as onTelephoneClick but with the consultation number zxdh.
                itemView.getContext().startActivity(IntentUtils.getDialIntent(value.zxdh));
            } catch (ActivityNotFoundException e) {
                LogUtils.e(e.getMessage(), e);
            }
        }
    }
}
