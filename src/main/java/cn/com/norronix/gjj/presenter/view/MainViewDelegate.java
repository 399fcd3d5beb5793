/*
 * Builds the main screen: a ViewPager over three fixed fragments (home, service, me) linked to a
 * TabLayout whose tabs get custom icon-and-text views. initWidget must run first, because it
 * creates the adapter that getCurrentFragment reads. The fragments array is made once per
 * delegate, and the adapter hands back those same instances for every position, so tab index, page
 * index and array index always match. MainActivity serves both as the source of the fragment
 * manager and as the context for the tab views.
 */
package cn.com.norronix.gjj.presenter.view;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.fragment.HomeFragment;
import cn.com.norronix.gjj.fragment.MeFragment;
import cn.com.norronix.gjj.fragment.ServiceFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public class MainViewDelegate extends AbstractViewDelegate<MainActivity> {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Stays null until initWidget runs; getCurrentFragment checks for that.
     */
    FragmentStatePagerAdapter adapter;
    private final Fragment[] fragments = new Fragment[]{
            //首页
            new HomeFragment(),
            //服务
            new ServiceFragment(),
            //我的
            new MeFragment(),
    };

    public MainViewDelegate(MainActivity rootView) {
        super(rootView);
    }

    @Override
    public int getRootLayoutId() {
        return cn.com.norronix.dxalgjj.R.layout.act_main;
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        adapter = new FragmentStatePagerAdapter(presenter.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three pages alive off screen, so switching
        // tabs does not recreate a fragment.
        viewPager.setOffscreenPageLimit(fragments.length);
        // setupWithViewPager creates one tab per adapter page, which is why getTabAt(0..2) below
        // returns a tab for each fragment; these calls must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // createTab returns its tab so the first one can be selected in the same statement, which
        // shows the home tab in its selected state at start.
        createTab(tabLayout.getTabAt(0), cn.com.norronix.dxalgjj.R.string.nav_home, cn.com.norronix.dxalgjj.R.drawable.sel_nav_home).select();
        createTab(tabLayout.getTabAt(1), cn.com.norronix.dxalgjj.R.string.nav_service, cn.com.norronix.dxalgjj.R.drawable.sel_nav_service);
        createTab(tabLayout.getTabAt(2), cn.com.norronix.dxalgjj.R.string.nav_me, cn.com.norronix.dxalgjj.R.drawable.sel_nav_me);
    }

    /**
     * Replaces the tab's content with a TextView that shows the icon above the title at 12sp. Text
     * color and icon come from selector resources, so both follow the tab's selected state.
     */
    private TabLayout.Tab createTab(TabLayout.Tab tab, @StringRes int titleRes, @DrawableRes int iconRes) {
        TextView view = new TextView(presenter);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ContextCompat.getColorStateList(presenter, cn.com.norronix.dxalgjj.R.color.sel_nav_color));
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        view.setText(titleRes);
        tab.setCustomView(view);
        return tab;
    }

    public Fragment getCurrentFragment() {
        // Returns null before initWidget or when there are no pages; otherwise returns the
        // fragment at the pager's current index, e.g. index 2 gives the MeFragment.
        if (adapter == null || adapter.getCount() <= 0) {
            return null;
        }
        return adapter.getItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        // Calls made before the view is bound are ignored instead of failing.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
