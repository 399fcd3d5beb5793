/*
 * Displays one image full screen in a zoomable PhotoView dialog that has a close button. The image
 * is either a drawable resource or a path loaded with Glide. As in the other dialog fragments, the
 * dialog is built once. Setters store their value and, if the PhotoView already exists, apply it
 * at once. While a path loads, the current BaseActivity's progress indicator is shown and is
 * cleared when the load ends.
 */
package cn.com.norronix.gjj.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.com.norronix.library.BaseActivity;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.tools.glide.GlideApp;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

public class LookPhotoFragment extends DialogFragment {

    /**
     * Cached so that repeated onCreateDialog calls return the same dialog and PhotoView.
     */
    AppCompatDialog mDialog;

    String path;
    @DrawableRes
    int drawable;

    PhotoView photoView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {
            mDialog = new AppCompatDialog(getActivity(), cn.com.norronix.api.R.style.Dialog);

            View view = LayoutInflater.from(getActivity()).inflate(cn.com.norronix.dxalgjj.R.layout.dialog_look_photo, null);
            photoView = view.findViewById(cn.com.norronix.dxalgjj.R.id.photoView);
            LookPhotoFragment frag = this;
            view.findViewById(cn.com.norronix.dxalgjj.R.id.closeIv).setOnClickListener(view1 -> frag.dismiss());

            // A non-zero resource wins over a path when both have been set, because
            // setImageResource never clears the path.
            if (drawable != 0) {
                photoView.setImageResource(drawable);
            } else if (!TextUtils.isEmpty(path)) {
                load(path);
            }

            mDialog.setContentView(view);

            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            // MATCH_PARENT in both directions makes the dialog cover the whole screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            mDialog.getWindow().setAttributes(params);
        }
        return mDialog;
    }

    public void setImageResource(@DrawableRes int drawable) {
        this.drawable = drawable;
        if (photoView != null) {
            photoView.setImageResource(drawable);
        }
    }

    /**
     * Before the dialog exists, the path is only stored and is loaded later in onCreateDialog.
     */
    public void setPath(String path) {
        this.path = path;
        if (photoView != null) {
            load(path);
        }
    }

    /**
     * Takes the activity from ActivitiesManager rather than getActivity and casts it to
     * BaseActivity, so the current activity must be a BaseActivity. Both callbacks hide the
     * progress only while that activity is not destroyed. A failed load also shows a tip.
     */
    private void load(String path) {
        final BaseActivity activity = (BaseActivity) ActivitiesManager.getInstance().currentActivity();
        activity.showProgress(true);
        GlideApp.with(activity).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (activity != null && !activity.isDestroyed()) {
                    activity.showProgress(false);
                    activity.showTips(-1, "加载失败，请检查网络后重试");
                    // Returning false leaves the outcome to Glide's normal handling of the target.
                    return false;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (activity != null && !activity.isDestroyed()) {
                    activity.showProgress(false);
                    // Returning false lets Glide place the loaded drawable into the PhotoView
                    // itself.
                    return false;
                }
                return false;
            }
        }).into(photoView);
    }

}
