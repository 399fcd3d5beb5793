/*
 * Shows a detail screen as five tabs in a ViewPager, each backed by a DataDetailFragment that is
 * told which section it is through an "index" argument. initWidget creates the page fragments,
 * installs an adapter on the presenter's child fragment manager, keeps every page alive, and links
 * the tab strip to the pager. View ids come from the api module's R, while the layout comes from
 * the app's R.
 */
package cn.com.norronix.gjj.presenter.view.service.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.fragment.service.business.DataDetailFragment;
import cn.com.norronix.gjj.fragment.service.business.ExtractDetailFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.LogUtils;

public class ExtractDetailViewDelegate extends AbstractViewDelegate<ExtractDetailFragment> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The titles set the page count, and their order sets each page's index. For example, "审批信息"
     * is position 3 and gets index 3.
     */
    String[] titles = new String[]{
            "基础信息", "被提取人信息", "提取人信息", "审批信息", "要件列表"
    };
    /**
     * The array's runtime type is DataDetailFragment[], so storing any other Fragment subtype in
     * it throws ArrayStoreException.
     */
    Fragment[] fragments = new DataDetailFragment[titles.length];


    public ExtractDetailViewDelegate(ExtractDetailFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // All pages are created up front; getItem hands back these same instances instead of
        // building new ones.
        for (int i = 0; i < titles.length; i++) {
            fragments[i] = new DataDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragments[i].setArguments(bundle);

        }
        // Using the child fragment manager keeps the pages inside the presenter fragment's
        // lifecycle.
        viewPager.setAdapter(new FragmentStatePagerAdapter(presenter.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragments[position];
                LogUtils.i("切换界面" + position);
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
        // With five pages, a limit of five covers every neighbour on either side, so no page is
        // torn down while swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
        // Hides the tab strip only when there is a single title or none; with the five titles here
        // it is always shown.
        if (titles.length <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getRootLayoutId() {
        return cn.com.norronix.dxalgjj.R.layout.frag_extract_detail;
    }
}
