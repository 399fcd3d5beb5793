/*
 * Fragment that defers loading until its view exists and it has been made visible to the user,
 * then calls lazyData once both are true.
 */
package cn.com.norronix.library;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.norronix.library.presenter.IViewDelegate;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

public abstract class LazyFragment<V extends IViewDelegate, T extends AbstractDataBinder> extends BaseFragment<V, T> {
    private boolean isViewCreated; // 界面是否已创建完成
    private boolean isUIVisible;    // 是否可见状态

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isUIVisible = false;
    }

    /**
     * Both flags must be set, so whichever of onViewCreated and setUserVisibleHint(true) comes
     * second triggers the load. Afterwards isUIVisible is reset, so the next load needs another
     * visible hint. With forceRefresh() true, the default, isViewCreated stays set and each later
     * visible hint reloads; with false, loading waits for a newly created view.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            lazyData();
            if(!forceRefresh()){
                isViewCreated=false;
            }
            isUIVisible = false;
        }
    }
    protected boolean forceRefresh(){
        return  true;
    }
    protected void lazyData() {
    }
    public void manualLoad(){

    }
}
