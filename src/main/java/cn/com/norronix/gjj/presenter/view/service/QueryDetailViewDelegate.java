/*
 * Hosts a set of query detail pages in a ViewPager with tabs, one page per title supplied by the
 * owning fragment. The constructor fixes the title list and sizes the page array. initWidget fills
 * that array with new page fragments and attaches the pager and tabs. enableLoadMore sets a flag
 * that each page receives through its arguments. refreshCurrent reloads the visible page from page
 * 1.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.AbstractQueryDetailFragment;
import cn.com.norronix.gjj.fragment.service.QueryDetailPageFragment;
import cn.com.norronix.gjj.model.QueryDate;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;

public class QueryDetailViewDelegate extends AbstractViewDelegate<AbstractQueryDetailFragment> {

    @BindView(cn.com.norronix.dxalgjj.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    String[] titles;

    /**
     * One slot per title, filled in initWidget. refreshCurrent indexes it by the pager's current
     * position.
     */
    final QueryDetailPageFragment[] fragments;

    public QueryDate date = QueryDate.recentlyMonthDayByToday(12);

    boolean mLoadMore = false;

    public QueryDetailViewDelegate(AbstractQueryDetailFragment fragment) {
        super(fragment);
        titles = fragment.getTitles();
        // An empty title array is replaced by one blank title, so there is always at least one
        // page and the arrays are never zero-length.
        if (titles.length < 1) {
            titles = new String[]{""};
        }
        fragments = new QueryDetailPageFragment[titles.length];
    }

    @Override
    public int getRootLayoutId() {
        return cn.com.norronix.dxalgjj.R.layout.frag_query_detail;
    }

    @Override
    public void initWidget(View view) {
        super.initWidget(view);
        final Fragment[] fragments = getFragments();
        viewPager.setAdapter(new FragmentStatePagerAdapter(presenter.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragments[position];
                // The flag is copied when the pager asks for a page, so enableLoadMore only
                // affects pages requested after it is called. Pages without arguments get no flag.
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putBoolean("loadMore", mLoadMore);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        });

        // A limit equal to the page count keeps every page alive, so the fragments array keeps
        // pointing at the instances on screen.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
        // With a single page the tab strip is hidden.
        if (titles.length <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否支持加载更多
     */
    public void enableLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /**
     * Creates a fresh fragment for each index and stores it in the field, so each initWidget call
     * replaces any earlier instances.
     */
    private Fragment[] getFragments() {
        for (int i = 0; i < titles.length; i++) {
            fragments[i] = QueryDetailPageFragment.newFragment(i);
        }
        return fragments;
    }


    public void refreshCurrent() {
        // Reloads only the current page, from page 1. This assumes initWidget has already filled
        // the array.
        fragments[viewPager.getCurrentItem()].load(1);
    }
}
