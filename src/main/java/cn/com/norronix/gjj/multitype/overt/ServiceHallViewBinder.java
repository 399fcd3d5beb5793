/*
 * Shows ServiceHall entries as collapsible cards with name, address, hotline and service hours.
 * Tapping the name flips the model's expand flag and shows or hides the detail rows. Tapping the
 * address opens a map app at the hall's coordinates, and tapping the hotline opens the dialer.
 * Each holder gets the binder's optional toast callback. onBindViewHolder stores the item and
 * redraws from its expand flag, so the expanded state follows the data through view recycling.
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
import cn.com.norronix.gjj.model.ServiceHall;
import cn.com.norronix.library.tools.IntentUtils;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.tools.util.ViewHelper;

import me.drakeet.multitype.ItemViewBinder;

public class ServiceHallViewBinder extends ItemViewBinder<ServiceHall, ServiceHallViewBinder.Holder> {

    /**
     * May be null; only the map failure path uses it, after a null check.
     */
    Consumer<String> toast;

    public ServiceHallViewBinder(Consumer<String> toast) {
        this.toast = toast;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.recycle_item_service_hall, parent, false), toast);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ServiceHall value) {
        holder.value = value;
        // Visibility is reapplied on every bind so that a recycled holder never keeps another
        // item's expanded state.
        ButterKnife.apply(holder.infos, value.expand ? ViewHelper.VISIBLE : ViewHelper.GONE);
        holder.titleTv.setText(value.name);
        holder.addressTv.setText("网点地址：" + value.address);
        holder.telephoneTv.setText("热线电话：" + value.telephone);
        // Joins the two time fields on separate lines after the label. For example, sbsj
        // "9:00-17:00" and gzsj "Mon-Fri" appear as two lines.
        holder.timeTv.setText("服务时间：" + value.sbsj + "\n" + value.gzsj);
        holder.titleTv.setSelected(value.expand);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.telephoneTv)
        TextView telephoneTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindViews({R.id.addressTv, R.id.telephoneTv, R.id.timeTv, R.id.fgx, R.id.fgx1, R.id.fgx2})
        View[] infos;

        Consumer<String> toast;
        ServiceHall value;

        Holder(View itemView, Consumer<String> toast) {
            super(itemView);
            // ButterKnife.bind assigns the annotated views and attaches the click handlers before
            // the toast field is set.
            ButterKnife.bind(this, itemView);
            this.toast = toast;
        }

        @OnClick({R.id.titleTv})
        void onTitleClick() {
            // Changes the model object itself, then updates the views in place; the adapter is not
            // notified, and later binds read the same flag.
            value.expand = !value.expand;
            ButterKnife.apply(infos, value.expand ? ViewHelper.VISIBLE : ViewHelper.GONE);
            titleTv.setSelected(value.expand);
        }

        @OnClick({R.id.addressTv})
        void onAddressClick() {
            try {
                // geo URI of latitude,longitude with the URL-encoded address as the query, e.g.
                // 30.5, 114.3 and "A B" give geo:30.5,114.3?q=A%20B.
                itemView.getContext().startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("geo:" + value.latitude + "," + value.longitude + "?q=" + Uri.encode(value.address))));
            } catch (ActivityNotFoundException e) {
                // No map app: the error is logged, and a toast is shown only when a callback was
                // given.
                LogUtils.e(e.getMessage(), e);
                if (toast != null)
                    toast.accept(itemView.getContext().getString(R.string.prompt_fail_activity_not_found_map));
            }
        }

        @OnClick({R.id.telephoneTv})
        void onTelephoneClick() {
            try {
                // Dial failure is logged only; no toast is shown here.
                itemView.getContext().startActivity(IntentUtils.getDialIntent(value.telephone));
            } catch (ActivityNotFoundException e) {
                LogUtils.e(e.getMessage(), e);
            }
        }

    }
}
