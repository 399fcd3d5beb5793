// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves.
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks for runtime permissions through the activity and emits true only when all of them are
 * granted. Permissions already granted are not asked for again; the others are asked for through
 * a headless fragment added to the activity, on the main thread.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks once, when subscribed.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TAG).compose(ensure(permissions));
    }

    /**
     * Asks each time the upstream emits, and emits the answer in place of the item.
     */
    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        return upstream -> upstream.concatMap(item -> requestNow(permissions));
    }

    private Observable<Boolean> requestNow(String[] permissions) {
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before runtime permissions, a permission not granted at install is never granted.
            return Observable.just(false);
        }
        return Observable.<Boolean>create(emitter -> fragment().request(permissions, emitter))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks for permissions and hands each answer to the emitter that waits
     * for its request code.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
