/*
 * Hosts a single fragment in a generic activity reached through a router path. The intents built
 * here carry the fragment's class name under "fragmentClz", and initData passes those extras to
 * the data binder's loadData. setPage puts a fragment into R.id.container and keeps a weak
 * reference to it. The static helpers read that reference across the activities tracked by
 * ActivitiesManager to find or finish the ones showing a given fragment class. Back presses and
 * activity results go to the held fragment first.
 */
package cn.com.norronix.tools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.com.norronix.api.R;
import cn.com.norronix.library.BaseActivity;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.tools.presenter.module.SimpleDataBinder;
import cn.com.norronix.tools.presenter.view.SimpleViewDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 简单布局
 */
@Route(path = "/base/simple")
public class SimpleActivity extends BaseActivity<SimpleViewDelegate, SimpleDataBinder> {

    /**
     * Router path that setPage loads when it is given a null fragment.
     */
    public static final String FRAGMENT_NOT_FOUND = "/base/notFound";
    /**
     * A weak reference, so this field does not keep a removed fragment alive; it is null until
     * setPage runs, and get() may return null later.
     */
    private WeakReference<Fragment> mFragment;

    /**
     * Returns true if any SimpleActivity in the manager's stack holds a fragment of exactly class
     * c.
     */
    public static boolean isExistFragment(Class<?> c) {
        if (ActivitiesManager.getInstance().getActivityStack() != null) {
            for (Activity activity : ActivitiesManager.getInstance().getActivityStack()) {
                if (showsFragment(activity, c)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean showsFragment(Activity activity, Class<?> c) {
        if (!(activity instanceof SimpleActivity)) return false;
        WeakReference<Fragment> ref = ((SimpleActivity) activity).mFragment;
        Fragment fragment = ref != null ? ref.get() : null;
        // Needs an exact class match, so a subclass of c does not count.
        return fragment != null && fragment.getClass().equals(c);
    }

    /**
     * Returns null only when the manager has no stack; when nothing matches, the result is an
     * empty stack.
     */
    private static Stack<Activity> getActivitesByFragment(Class<?> c) {
        if (ActivitiesManager.getInstance().getActivityStack() != null) {
            Stack<Activity> temp = new Stack<>();
            for (Activity activity : ActivitiesManager.getInstance().getActivityStack()) {
                if (showsFragment(activity, c)) {
                    temp.push(activity);
                }
            }
            return temp;
        }
        return null;
    }

    // 获取activity中的fragment
    public static Fragment getFragment(Context context) {
        if (context instanceof SimpleActivity) {
            return ((SimpleActivity) context).getCurrentFragment();
        }
        return null;
    }

    /**
     * 根据关联的fragment类finish activity
     *
     * @param c
     */
    public static void finishInCls(Class<?> c) {
        Stack<Activity> temp = getActivitesByFragment(c);
        if (temp != null && !temp.empty()) {
            // Leaves the front activity open; for example, if three activities show c and one of
            // them is in front, only the other two are finished.
            temp.remove(ActivitiesManager.getInstance().currentActivity());
            ActivitiesManager.getInstance().finishActivity(temp);
        }
    }

    /**
     * 跳转到该框架页面
     *
     * @param context
     * @param clz     具体的Fragmnet
     * @return
     */
    public static Intent newIntent(Context context, Class<?> clz) {
        Intent intent = new Intent(context, SimpleActivity.class);
        Bundle bundle = new Bundle();
        // Only the class name is stored, and the data binder reads it from the extras in initData.
        bundle.putString("fragmentClz", clz.getName());
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent newIntent(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, SimpleActivity.class);
        // Writes into the caller's bundle, which must not be null, so that bundle also gains the
        // "fragmentClz" entry.
        bundle.putString("fragmentClz", clz.getName());
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            throw new RuntimeException("you must provide a page info to display");
        }
        // getExtras can be null when the intent carries no extras.
        getDataBinder().loadData(intent.getExtras());
    }

    /**
     * 切换到指定的fragment
     *
     * @param fragment
     */
    public void setPage(Fragment fragment, Bundle args) {
        if (fragment == null)
            fragment = (Fragment) ARouter.getInstance().build(FRAGMENT_NOT_FOUND)
                    .navigation();
        // Arguments are set before the transaction is committed.
        fragment.setArguments(args);
        FragmentTransaction tx =
                getSupportFragmentManager()
                        .beginTransaction();
        // Each swap uses the tag "simpleFrag", and replace removes whatever was in the container.
        tx.replace(R.id.container, fragment, "simpleFrag");
        tx.commit();
        // Updated right after commit, which runs asynchronously, so callers see the new fragment
        // before it is attached.
        mFragment = new WeakReference<>(fragment);
    }

    @Override
    protected Class getDataBinderClass() {
        return SimpleDataBinder.class;
    }

    @Override
    protected Class<SimpleViewDelegate> getViewDelegateClass() {
        return SimpleViewDelegate.class;
    }

    @Override
    public void onBackPressed() {
        // Only a BaseFragment can take the back press, and it does so by returning true, which
        // keeps the activity open.
        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof BaseFragment) {
            if (((BaseFragment) mFragment.get()).onBackPressed())
                return;
        }
        // Swaps in an empty Fragment so the shown fragment is removed before super.onBackPressed
        // handles the press.
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.container, new Fragment(), "simpleFrag");
        tx.commit();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result reaches the held fragment after the activity's own handling.
        if (mFragment != null && mFragment.get() != null)
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        else
            super.onBackPressed();
    }

    /**
     * Returns the fragment from the last setPage call while it is still reachable.
     */
    public Fragment getCurrentFragment() {
        if (mFragment != null)
            return mFragment.get();
        super.onBackPressed();
        return null;
    }
}
