/*
 * Drives the file preview screen for FilePreviewActivity. It shows the activity's title, asks the
 * activity to download the file when the open button is pressed, and hands the resulting File to
 * another app through a FileProvider content URI. Opening and sharing both fall back to one
 * prebuilt alert dialog when no installed app can handle the intent. The dialog is created in
 * initWidget, so openFile and shareFile must run after it, and destroyWidget dismisses it.
 */
package cn.com.norronix.gjj.presenter.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.content.FileProvider4Util;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.FilePreviewActivity;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.FileUtils;

import java.io.File;

public class FilePreviewViewDelegate extends AbstractViewDelegate<FilePreviewActivity> {
    public FilePreviewViewDelegate(FilePreviewActivity presenter) {
        super(presenter);
    }

    @BindView(R.id.nameTv)
    TextView nameTv;

    AlertDialog dialog;

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // 标题
        nameTv.setText(this.presenter.title);
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.txt_dialog_tips)
                .setMessage(R.string.prompt_fail_share_file)
                .setPositiveButton(R.string.sure, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    @OnClick(R.id.openBtn)
    void onOpenClick() {
        // A successful response's body is cast to File, so download must put a File there. On
        // failure, 3 and the message go to showTips.
        presenter.download(response -> {
            if (response.isSuccess()) {
                openFile((File) response.body);
            } else {
                showTips(3, response.msg);
            }
        });
    }

    public void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext() is not an Activity. The
        // read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider4Util.getFileUri(file), FileUtils.getMIMEType(file.getAbsolutePath()));
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            dialog.show();
        }
    }

    public void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider4Util.getFileUri(file));
        // setFlags replaces every flag set earlier, so it must come before addFlags. Swapping the
        // two would drop the read grant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(FileUtils.getMIMEType(file.getAbsolutePath()));
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            dialog.show();
        }
    }

    @Override
    public void destroyWidget() {
        super.destroyWidget();
        // The dialog is null if initWidget never ran.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.act_file_preview;
    }
}
