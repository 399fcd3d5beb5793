/*
 * Lists upload materials as rows showing whether files are uploaded, and lets the user pick images
 * to upload for a row. One UploadDataBinder, built from the activity, is shared by every holder
 * and released through destroy. Each holder subscribes once to clicks on its row, behind a camera
 * and storage permission check. When the permissions are granted, it opens the album picker, sends
 * the chosen images through the data binder, and on success updates the row and the item's file
 * list.
 */
package cn.com.norronix.gjj.multitype.service;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.UploadMaterial;
import cn.com.norronix.gjj.presenter.data.service.UploadDataBinder;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.library.widget.PureRowTextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Album;

import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.ItemViewBinder;

public class UploadMaterialViewBinder extends ItemViewBinder<UploadMaterial, UploadMaterialViewBinder.ViewHolder> {
    UploadDataBinder dataBinder;

    public UploadMaterialViewBinder(AppCompatActivity activity) {
        // The activity must implement IPresenter, or this cast throws ClassCastException.
        dataBinder = new UploadDataBinder((IPresenter) activity);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.recycle_item_upload_material, viewGroup, false);
        return new ViewHolder(root, dataBinder);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull UploadMaterial data) {
        viewHolder.value = data;
        viewHolder.rowTv.setText(data.getTitle());

        viewHolder.descTv.setVisibility(View.GONE);
        viewHolder.descTv.setText(viewHolder.descSs);
        // The status reads "please upload" when the item has no files and "uploaded" otherwise;
        // files must not be null here.
        viewHolder.rowTv.setPureText(data.files.isEmpty() ? "请上传" : "已上传");
    }

    public void destroy() {
        // Forwards to the shared data binder, which every holder created by this binder also uses.
        if (dataBinder != null) {
            dataBinder.destroy();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowTv)
        PureRowTextView rowTv;
        @BindView(R.id.descTv)
        TextView descTv;
        UploadDataBinder dataBinder;
        private UploadMaterial value;
        Disposable disposable;
        SpannableString descSs;

        ViewHolder(View itemView, UploadDataBinder dataBinder) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.dataBinder = dataBinder;
            // LinkMovementMethod lets clickable spans in the description respond to taps.
            descTv.setMovementMethod(LinkMovementMethod.getInstance());
            // RxPermissions is built from the activity that is current when the holder is created.
            // ensure emits one boolean per click, which is true only when all three permissions
            // are granted.
            disposable = RxView.clicks(rowTv).compose(new RxPermissions(ActivitiesManager.getInstance().currentActivity())
                    .ensure(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)).subscribe(granted -> {
                // 用户已经同意该权限
                if (granted) {
                    // The item is captured at click time, so the upload still goes to the clicked
                    // item even if the holder is rebound while the picker is open.
                    UploadMaterial item = value;
                    // Allows up to nine images, shown three per row, with the camera option
                    // enabled.
                    Album.image(getContext())
                            .multipleChoice()
                            .camera(true)
                            .selectCount(9)
                            .columnCount(3)
                            .onResult(result -> {
                                // An empty selection uploads nothing and leaves the row unchanged.
                                if (!result.isEmpty()) {
                                    // isbc, clid and name are read from the item bound when the
                                    // row was clicked.
                                    dataBinder.uploadPictures(item.isbc, item.clid, item.name, result, response -> {
                                        if (response.isSuccess()) {
                                            // The row text changes only if the holder still shows
                                            // the uploaded item. After scrolling, the holder may
                                            // display another item, whose row must stay as it is.
                                            if (value == item) {
                                                // For example, three chosen images give "uploaded (3
                                                // images)".
                                                rowTv.setPureText("已上传(" + result.size() + "张)");
                                                rowTv.setPureTextColor(ContextCompat.getColor(getContext(), cn.com.norronix.api.R.color.title));
                                            }
                                            // The file list is updated even when the holder has
                                            // moved on, so a later bind of this item shows it as
                                            // uploaded.
                                            item.files = response.body;
                                        } else {
                                            // On failure the server message is shown and the
                                            // item's files are left unchanged.
                                            ToastUtils.showLong(response.msg);
                                        }
                                    });
                                }
                            })
                            .start();

                } else { //用户拒绝当前权限
                    // If any permission is refused, a prompt to enable camera and album access is
                    // shown and the picker is not opened.
                    ToastUtils.showLong(R.string.prompt_permission_open_camera_album);
                }
            });

        }

        private Context getContext() {
            return itemView.getContext();
        }

        public UploadMaterial getValue() {
            return value;
        }
    }


}
