/*
 * Shows one upload-material row per ExtractFileDesc and lets the user pick and upload up to nine
 * images for it. The binder owns a map from each item's field to its uploaded files and passes
 * that same map to every holder it creates. An upload recorded by one holder therefore shows up
 * whenever any holder later binds that field. A row tap runs onRowClick, which either opens choose
 * at once or first asks about an optional item that already has a result. choose then requests
 * permissions, opens the picker and passes the picked images to the presenter.
 */
package cn.com.norronix.gjj.multitype.service;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.UploadFile;
import cn.com.norronix.gjj.presenter.data.service.FileDataBinder;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.widget.PureRowTextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

public class MultiFileDescViewBinder extends ItemViewBinder<ExtractFileDesc, MultiFileDescViewBinder.ViewHolder> {

    FileDataBinder presenter;

    /**
     * Keyed by ExtractFileDesc.field. Each entry holds the list the presenter returned for that
     * field's last successful upload. The map is shared by reference with every holder this binder
     * creates.
     */
    public Map<String, List<UploadFile>> data = new HashMap<>();

    public MultiFileDescViewBinder(FileDataBinder presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.binder_extract_file_desc, parent, false);
        return new ViewHolder(root, presenter, data);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExtractFileDesc item) {
        // setValue must run before descTv gets its text, because it rebuilds descSs for the
        // current item.
        holder.setValue(item);
        holder.rowTv.setText(item.getItemTitle());
        // The description line is shown only when the item has a template URL; a null or empty
        // tempUrl hides it.
        boolean isF = TextUtils.isEmpty(item.tempUrl);
        holder.descTv.setVisibility(isF ? View.GONE : View.VISIBLE);
        holder.descTv.setText(holder.descSs);
        List<UploadFile> files = data.get(item.field);
        // A field with no entry in the shared map gets an empty status text. A field with three
        // recorded files shows the upload text with the count 3.
        if (files != null) {
            holder.rowTv.setPureText("已上传(" + files.size() + "张)");
            holder.rowTv.setPureTextColor(Color.parseColor("#333333"));
        } else {
            holder.rowTv.setPureText("");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rowTv)
        PureRowTextView rowTv;
        @BindView(R.id.descTv)
        TextView descTv;

        /**
         * The same map instance as the binder's data field, so the puts done after an upload are
         * seen by onBindViewHolder.
         */
        Map<String, List<UploadFile>> data;
        private ExtractFileDesc value;

        SpannableString descSs;

        FileDataBinder presenter;

        ViewHolder(View itemView, FileDataBinder presenter, Map<String, List<UploadFile>> data) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // LinkMovementMethod is what lets the ClickableSpan in descSs receive taps.
            descTv.setMovementMethod(LinkMovementMethod.getInstance());
            this.presenter = presenter;
            this.data = data;
        }

        public ExtractFileDesc getValue() {
            return value;
        }

        /**
         * Rebuilt on every bind because a recycled holder may now show a different item with a
         * different tempUrl.
         */
        public void setValue(ExtractFileDesc value) {
            this.value = value;
            descSs = new SpannableString("请下载模版填写完成后拍照上传。(点击下载)");
            if (!TextUtils.isEmpty(value.tempUrl)) {
                // The span covers characters 15 through 19 of the 21-character text, which is the
                // bracketed tail without its closing bracket. It is added only when tempUrl is
                // non-empty.
                descSs.setSpan(new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Paints the span text in an opaque colour and drops the default link
                        // underline.
                        ds.setColor(0xff3399ff);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                }, 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        @OnClick(R.id.rowTv)
        void onRowClick() {
            // The activity comes from ActivitiesManager rather than the item view. choose returns
            // early if that activity is null or destroyed.
            Activity activity = ActivitiesManager.getInstance().currentActivity();
            // Goes straight to the picker when nothing has been uploaded yet or the item is
            // mandatory. Only an optional item that already has a result gets the three-button
            // dialog.
            if (value.result == null || value.isMust) {
                choose(activity);
            } else {
                ViewHolder holder = this;
                new AlertDialog.Builder(activity)
                        .setMessage("检测到可选材料【" + value.title + "】已上传，您可对其进行以下操作")
                        .setPositiveButton("重新选择", (dialog, which) -> {
                            dialog.dismiss();
                            holder.choose(activity);
                        })
                        .setNeutralButton("再想想", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消上传", (dialog, which) -> {
                            dialog.dismiss();
                            holder.rowTv.setPureText("请上传");
                            holder.rowTv.setPureTextColor(Color.parseColor("#999999"));
                            // Clearing result means the next tap on this row skips the dialog and
                            // goes straight to choose.
                            value.localPath = "";
                            value.result = null;
                        })
                        .show();
            }

        }

        private void choose(Activity activity) {
            if (activity == null || activity.isDestroyed()) return;
            ViewHolder holder = this;

            // RxPermissions emits a single boolean that is true only when all three permissions
            // are granted. The picker opens only in that case; otherwise a toast is shown.
            new RxPermissions(activity).request(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            Album.image(activity) // Image selection.
                                    .multipleChoice()
                                    .camera(true)
                                    .selectCount(9)//最多可选张数
                                    .columnCount(3)
                                    .onResult(new Action<ArrayList<AlbumFile>>() {
                                        @Override
                                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                            if (!result.isEmpty()) {
                                                // Captures the item before the upload starts,
                                                // because the holder may be rebound to another item
                                                // while the request is running.
                                                ExtractFileDesc item = holder.value;
                                                // The first argument is 1 for a mandatory item and 0
                                                // for an optional one.
                                                holder.presenter.uploadPictures(item.isMust ? 1 : 0, item.field,
                                                        item.title, result, response -> {
                                                            if (response.isSuccess()) {
                                                                // The row text changes only if the holder still
                                                                // shows the same item. The map is updated either
                                                                // way, so a rebound row picks up the count on its
                                                                // next bind.
                                                                if (holder.value == item) {
                                                                    holder.rowTv.setPureText("已上传(" + response.body.size() + "张)");
                                                                    holder.rowTv.setPureTextColor(Color.parseColor("#333333"));
                                                                    // The returned file list is also kept as rowTv's
                                                                    // tag.
                                                                    holder.rowTv.setTag(response.body);
                                                                }
                                                                holder.data.put(item.field, response.body);
                                                            } else {
                                                                ToastUtils.showLong(response.msg);
                                                            }
                                                        });
                                            }

                                        }
                                    })
                                    .start();
                        } else {
                            ToastUtils.showLong(R.string.prompt_permission_open_camera_album);
                        }
                    });
        }
    }
}
