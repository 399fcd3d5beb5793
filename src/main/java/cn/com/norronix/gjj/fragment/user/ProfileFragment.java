/*
 * Lets the user view and edit their profile and avatar, with fetching and saving done by
 * ProfileDataBinder and the form kept by ProfileViewDelegate. The toolbar save item hands control
 * to the view delegate, and save forwards the edited fields to the binder. Changing the avatar is
 * a chain: pickAvatar opens a picker, the picked image goes to a square crop tagged with
 * REQUEST_CODE_CROP_PICTURE, and onActivityResult uploads the crop and refreshes the view. Back
 * presses are held behind a confirmation dialog while the delegate's isChange flag is set.
 */
package cn.com.norronix.gjj.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.presenter.data.user.ProfileDataBinder;
import cn.com.norronix.gjj.presenter.view.user.ProfileViewDelegate;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.tools.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;

@Route(path = "/user/profile")
public class ProfileFragment extends ToolbarFragment<ProfileViewDelegate, ProfileDataBinder> {

    /**
     * Tags the crop activity so that onActivityResult acts only on its result and ignores every
     * other request code.
     */
    public static final int REQUEST_CODE_CROP_PICTURE = 100;

    @Override
    protected Class<ProfileDataBinder> getDataBinderClass() {
        return ProfileDataBinder.class;
    }

    @Override
    protected Class<ProfileViewDelegate> getViewDelegateClass() {
        return ProfileViewDelegate.class;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the save action to the toolbar. Its item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is consumed here and passed to the view delegate, which holds the edited
        // values. Other items fall through to the base class.
        if (item.getItemId() == R.id.saveMenu) {
            getViewDelegate().onSaveClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void load(ApiFunction<User> callback) {
        getDataBinder().load(callback);
    }

    /**
     * Forwards all twelve fields to the binder in order, unchanged. Every parameter is a String,
     * so swapping two arguments would still compile; the order must match the binder's save
     * signature.
     */
    public void save(String maritalStatus, String address, String email, String zipCode, String unitPhone, String phone, String unitAddress,
                     String mainAccount, String lxrname, String lxrdiz, String lxrphone, String lxraddress, ApiFunction<JsonElement> callback) {
        getDataBinder().save(maritalStatus, address, email, zipCode, unitPhone, phone, unitAddress, mainAccount, lxrname, lxrdiz, lxrphone, lxraddress, callback);
    }


    /**
     * Picks one picture, then crops it square; the crop comes back in onActivityResult.
     */
    public void pickAvatar() {
        // With singleChoice the result list carries the single chosen image, which is read at
        // index 0.
        Album.image(getContext())
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(result -> Durban.with(getActivity())
                        .inputImagePaths(result.get(0).getPath())
                        .aspectRatio(1, 1)
                        .requestCode(REQUEST_CODE_CROP_PICTURE)
                        .start())
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, or any other request code, falls through and does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CROP_PICTURE) {
            ArrayList<String> pathList = Durban.parseResult(data);
            // If no cropped path comes back, there is nothing to upload and the method stops.
            if (pathList == null || pathList.isEmpty()) return;
            getDataBinder().uploadAvatar(pathList.get(0), response -> {
                if (response.isSuccess()) {
                    // On success the view shows whatever avatar User.get() holds after the upload;
                    // the response body is not read here.
                    getViewDelegate().handleAvatar(User.get().getAvatar());
                } else {
                    // On failure the server message from the response is shown as a long toast.
                    ToastUtils.showLong(response.msg);
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        // The dialog appears only when the delegate reports unsaved edits. Returning true right
        // away holds the back press while the user decides.
        if (getViewDelegate() != null && getViewDelegate().isChange) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.txt_dialog_tips)
                    .setMessage("您还未保存用户信息，确定要退出吗？")
                    .setPositiveButton(R.string.sure, (dialog, which) -> {
                        dialog.dismiss();
                        // Confirming runs the base back handling, so the screen closes without
                        // saving.
                        super.onBackPressed();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
            return true;
        }
        // With no pending edits, or before the view delegate exists, back is handled normally.
        return super.onBackPressed();
    }

    @Override
    protected String getTitle() {
        return "个人信息";
    }
}
