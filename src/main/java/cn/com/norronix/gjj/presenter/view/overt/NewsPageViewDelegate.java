/*
 * Sets up the news tab screen. A FragmentPagerAdapter creates one NewsItemFragment per tab from
 * the parallel mTitles and mTypes arrays, and the TabLayout takes its labels from getPageTitle.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.overt.NewsItemFragment;
import cn.com.norronix.gjj.fragment.overt.NewsPageFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public class NewsPageViewDelegate extends AbstractViewDelegate<NewsPageFragment> {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private final String[] mTitles = {"全部", "政策法规", "中心动态", "通知公告", "业内新闻"};
    /**
     * Matched to mTitles by index, so the tab at position 2 loads type "02". getCount reads
     * mTitles, so this array must be at least as long.
     */
    private final String[] mTypes = {"00", "01", "02", "03", "04"};

    public NewsPageViewDelegate(NewsPageFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View rootView) {
        super.initWidget(rootView);
        viewPager.setAdapter(new FragmentPagerAdapter(presenter.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the child fragment manager does not
                // already hold a fragment for the position.
                return NewsItemFragment.newFragment(mTypes[position]);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // A limit of five, equal to the tab count, creates and keeps every tab, so each one starts
        // loading without being visited.
        viewPager.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public int getRootLayoutId() {
        return cn.com.norronix.dxalgjj.R.layout.frag_news_page;
    }
}
