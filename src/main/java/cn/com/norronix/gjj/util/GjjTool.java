/*
 * Static helpers for screens. One builds the app-version dialog, whose needUpdate flag turns it
 * into a forced update. The others check text views for empty input and show a tip through the
 * presenter naming the missing field. The field label comes from a PureRowTextView's own text or
 * from a parent LeftTextLayout's left text. Otherwise the label is empty.
 */
package cn.com.norronix.gjj.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.AppVersion;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.widget.LeftTextLayout;
import cn.com.norronix.library.widget.PureRowTextView;

public class GjjTool {
    /**
     * When needUpdate is true, the dialog cannot be cancelled, has no cancel button, and
     * confirming exits the app after trying to open the download url. When it is false, a cancel
     * button simply dismisses the dialog.
     */
    public static AlertDialog createVersionUpdateDialog(Activity activity, boolean needUpdate, AppVersion version) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("版本提示")
                .setMessage(version.aContent)
                .setPositiveButton(R.string.sure, (dialog1, which) -> {
                    dialog1.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.aDownUrl));
                    // If no installed app can view the download url, nothing is opened.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                    // A forced update exits the app even when the download url could not be
                    // opened.
                    if (needUpdate) {
                        ActivitiesManager.getInstance().appExit(activity);
                    }
                });
        if (needUpdate) {
            dialog
                    .setCancelable(false);
        } else {
            dialog
                    .setNegativeButton(R.string.cancel, (dialog12, which) -> {
                        dialog12.dismiss();
                    });
        }
        // The dialog is returned unshown, so the caller must show it.
        return dialog.create();
    }

    /**
     * Shows a hint naming the field when the text view is empty.
     *
     * @return true if the text view is empty
     */
    public static boolean showNullTextView(IPresenter presenter, TextView text) {
        String value = text.getText().toString();
        String prompt = "";
        // The label is looked up before the emptiness check, so it is ready for the tip. With
        // neither widget type, the tip carries no field name.
        if (text instanceof PureRowTextView) {
            prompt = ((PureRowTextView) text).getPureText();
        } else if (text.getParent() instanceof LeftTextLayout) {
            prompt = ((LeftTextLayout) text.getParent()).getLeftText();
        }
        boolean empty = TextUtils.isEmpty(value);
        if (empty) {
            // The tip is the label wrapped in fixed text, passed with code 4.
            presenter.showTips(4, "需完善" + prompt + "信息");
        }
        return empty;
    }

    /**
     * Shows a hint for the first empty text view.
     *
     * @return true if any of the text views is empty
     */
    public static boolean showNullTextViews(IPresenter presenter, TextView... textView) {
        // Stops at the first empty view, so only one tip is shown. For example, with a filled view
        // A and empty views B and C, only B's tip appears and the method returns true. With no
        // views passed, it returns false.
        for (TextView text : textView) {
            String value = text.getText().toString();
            String prompt = "";
            if (text instanceof PureRowTextView) {
                prompt = ((PureRowTextView) text).getPureText();
            } else if (text.getParent() instanceof LeftTextLayout) {
                prompt = ((LeftTextLayout) text.getParent()).getLeftText();
            }
            if (TextUtils.isEmpty(value)) {
                presenter.showTips(4, "需完善" + prompt + "信息");
                return true;
            }
        }
        return false;
    }
}
