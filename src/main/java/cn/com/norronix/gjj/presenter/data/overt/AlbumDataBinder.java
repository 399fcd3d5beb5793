/*
 * Asks for camera and storage permissions through RxPermissions and then opens the Album
 * multi-image picker. The picked files are delivered to the caller as an EPResponse. If the
 * permissions are refused, the caller gets an error response with a localized prompt.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import android.Manifest.permission;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AlbumDataBinder extends AbstractDataBinder<BaseFragment> {
    public AlbumDataBinder(BaseFragment fragment) {
        super(fragment);
    }

    public void multipleChoice(ApiFunction<ArrayList<AlbumFile>> function) {
        // Observable.just(1) only acts as a trigger: ensure turns it into a single boolean that is
        // true only when all three permissions are granted.
        recycleDisposable("choice", Observable.just(1)
                .compose(new RxPermissions(getContext()).ensure(permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The picker allows up to 9 images in a 3-column grid with a camera entry.
                        // Its result reaches the callback from the picker's own onResult, not
                        // through the registered disposable.
                        Album.image(getContext())
                                .multipleChoice()
                                .camera(true)
                                .selectCount(9)
                                .columnCount(3)
                                .onResult(result -> function.onResult(new EPResponse<>(result)))
                                .start();
                    } else {
                        // On refusal no picker is opened, and the callback gets code "9999999"
                        // with the permission prompt string.
                        function.onResult(new EPResponse<ArrayList<AlbumFile>>("9999999", string(R.string.prompt_permission_open_camera_album)));
                    }
                }));
    }
}
