/*
 * Builds a tab-and-pager screen for the loan calculator fragment. initWidget puts a
 * FragmentStatePagerAdapter over the fixed fragments array, links the TabLayout to the ViewPager
 * and then hides the tabs. getCurrentFragment uses the pager's current index as an index into that
 * same array. The page count comes from fragments, so titles is only read at indexes below
 * fragments.length.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.overt.LoanCalculatedFragment;
import cn.com.norronix.gjj.fragment.overt.calculate.RepayFormFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public class LoanCalculatedViewDelegate extends AbstractViewDelegate<LoanCalculatedFragment> {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Each page is created once with the delegate, and getItem returns these same instances rather
     * than new ones. The array's length, one here, is the page count.
     */
    final Fragment[] fragments = {new RepayFormFragment()};
    final String[] titles = {"贷款计算", "还款计算"};

    public LoanCalculatedViewDelegate(LoanCalculatedFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(presenter.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive when the user swipes away from
        // it.
        viewPager.setOffscreenPageLimit(fragments.length);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.GONE);
    }

    // 获取显示的 Fragment
    public Fragment getCurrentFragment() {
        if (viewPager.getCurrentItem() >= 0) {
            return fragments[viewPager.getCurrentItem()];
        } else {
            return null;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.ep_library_ui_toolbar_viewpager;
    }
}
