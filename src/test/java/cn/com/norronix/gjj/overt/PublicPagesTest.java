/*
 * Opens the public pages the way a person reaches them, from the home page, a tab or the search
 * box, and checks the texts they show and the intents they start. The helpers read the whole
 * window as one list of texts. scrollTo keeps scrolling every visible list to its end until the
 * text appears, because rows out of view are not laid out. Dial and map intents are read back from
 * the application's record of started activities with nextStarted.
 */
package cn.com.norronix.gjj.overt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.activity.WebActivity;
import cn.com.norronix.gjj.fragment.overt.NewsItemFragment;
import cn.com.norronix.tools.activity.SimpleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The public pages, each opened from the app's start as a person opens it, against the stand-in
 * server.
 */
public class PublicPagesTest extends AppTest {

    /**
     * The activity's texts as one list, which the tests search and compare by index.
     */
    static List<String> shown(Activity activity) {
        return texts(root(activity));
    }

    static void waitForText(Activity activity, String text) {
        waitFor(() -> shown(activity).contains(text));
    }

    /** Scrolls the lists on the screen to their ends (a list lays out only the rows in view). */
    static void scrollDown(View view) {
        // Only lists that are shown are scrolled; other view groups are walked child by child, and
        // a RecyclerView is not descended into, since its rows are reached by scrolling.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
        // Idling the main looper lets the scroll's layout and any posted work run before texts are
        // read; it runs on every recursive call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the text to show, scrolling the lists down while it doesn't (they may fill late). */
    static void scrollTo(Activity activity, String text) {
        waitFor(() -> {
            // Scrolling only while the text is missing leaves a list alone once the text is in
            // view, and repeated passes catch lists that fill after a server reply.
            if (!shown(activity).contains(text)) {
                scrollDown(root(activity));
            }
            return shown(activity).contains(text);
        });
    }

    /** Taps a menu of the home page (served by the stand-in) and starts the page it opens. */
    static Activity openFromHome(String menu) {
        tapOnHome(menu);
        return next();
    }

    static void tapOnHome(String menu) {
        MainActivity main = startApp();
        // 利率查询 is used as the sign that the home menus have loaded before looking for the wanted
        // one.
        waitForText(main, "利率查询");
        scrollTo(main, menu);
        click(root(main), menu);
    }

    /**
     * tab is a position in the main TabLayout, selected before the menu is looked for.
     */
    static Activity openFromTab(int tab, String menu) {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        scrollTo(main, menu);
        click(root(main), menu);
        return next();
    }

    static void search(Activity page, String key) {
        EditText searchEt = page.findViewById(R.id.searchEt);
        searchEt.setText(key);
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard's search key
        // would.
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static Intent nextStarted() {
        // Each call takes the next intent the application started, so calls must follow the taps
        // in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void searchFindsServicesAndNews() {
        MainActivity main = startApp();
        main.findViewById(R.id.searchTv).performClick();
        Activity page = next();
        // Before any search the page shows its title and the empty message.
        assertTrue(shown(page).toString(), shown(page).contains("搜索") && shown(page).contains("没有找到相关内容"));

        // A key that matches nothing must show the no-data text.
        search(page, "火星");
        waitForText(page, "暂无数据");

        search(page, "贷款");
        waitForText(page, "新闻资讯");
        List<String> rows = shown(page);
        // For 贷款, services are listed before news, and the first news title is the text right
        // after the news header.
        assertTrue(rows.toString(), rows.indexOf("服务") < rows.indexOf("贷款信息查询")
                && rows.contains("偿还公积金贷款") && rows.indexOf("贷款信息查询") < rows.indexOf("新闻资讯"));
        String news = rows.get(rows.indexOf("新闻资讯") + 1);
        click(root(page), news);
        Activity article = next();
        assertTrue(article instanceof WebActivity);
        assertTrue(article.getIntent().getStringExtra("url").startsWith(server.baseUrl() + "web/news/"));
    }

    @Test
    public void newsOfOneTypeSearchedAndOpened() {
        Activity page = openFromHome("新闻资讯");
        waitForText(page, "住房公积金提取管理办法");
        List<String> rows = shown(page);
        // The list holds only one news type: the notice of another type is absent, and the two
        // policy items come in a fixed order.
        assertTrue(rows.toString(), rows.contains("政策法规") && rows.contains("住房公积金贷款管理办法修订")
                && rows.indexOf("住房公积金贷款管理办法修订") < rows.indexOf("住房公积金提取管理办法")
                && !rows.contains("系统升级维护公告"));

        search(page, "火星");
        waitForText(page, "暂无数据");
        search(page, "提取");
        waitForText(page, "住房公积金提取管理办法");
        // Searching narrows the list, so the other policy item must disappear.
        assertFalse(shown(page).contains("住房公积金贷款管理办法修订"));

        click(root(page), "住房公积金提取管理办法");
        Activity article = next();
        // The article opens a URL built from the server's base URL and the news file.
        assertEquals(server.baseUrl() + "web/news/n0102.html", article.getIntent().getStringExtra("url"));
    }

    @Test
    public void newsTabsListEachType() {
        Activity page = openFromHome("新闻动态");
        waitForText(page, "业内新闻");
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText());
        // After tab 3 is selected, the test waits until the type 03 fragment's view shows more
        // than one text.
        tabs.getTabAt(3).select();
        waitFor(() -> notices(page) != null && notices(page).size() > 1);
        List<String> notices = notices(page);
        assertTrue(notices.toString(), notices.contains("系统升级维护公告") && !notices.contains("住房公积金提取管理办法"));
    }

    /** The rows of the notices tab (type 03). */
    static List<String> notices(Activity page) {
        // Walks the news fragment's child fragments and returns null until one of type 03 has a
        // view, so callers must wait on it.
        Fragment news = ((SimpleActivity) page).getCurrentFragment();
        for (Fragment tab : news.getChildFragmentManager().getFragments()) {
            if (tab instanceof NewsItemFragment && "03".equals(tab.getArguments().getString("type")) && tab.getView() != null) {
                return texts(tab.getView());
            }
        }
        return null;
    }

    @Test
    public void serviceMenuOfOneSectionOpensItsPages() {
        Activity page = openFromHome("工具箱");
        waitForText(page, "营业网点");
        List<String> rows = shown(page);
        // The section's title is the first text, and only that section's entries are listed.
        assertEquals(rows.toString(), "工具箱", rows.get(0));
        assertTrue(rows.toString(), rows.contains("合作银行") && rows.contains("还款计算器") && !rows.contains("查询"));
        click(root(page), "合作银行");
        Activity banks = next();
        waitForText(banks, "建设银行示例市分行");
    }

    @Test
    public void loanBuildingsSearchedAndShown() {
        Activity page = openFromHome("可贷楼盘");
        waitForText(page, "光明家园");
        assertTrue(shown(page).contains("和平花园"));

        search(page, "火星");
        waitForText(page, "暂无数据");
        search(page, "光明");
        waitForText(page, "光明家园");
        // A narrower key must drop the other building.
        assertFalse(shown(page).contains("和平花园"));

        click(root(page), "光明家园");
        Activity detail = next();
        List<String> rows = shown(detail);
        assertTrue(rows.toString(), rows.contains("贷款楼盘") && rows.contains("开发商：光明房地产开发有限公司")
                && rows.contains("楼盘幢号：A1-A4栋") && rows.contains("公告日期：2024-10-15"));
    }

    @Test
    public void interestRatesShown() {
        Activity page = openFromHome("利率查询");
        List<String> rows = shown(page);
        assertEquals("利率查询", rows.get(0));
        // The second text holds the rates, which must include the rate for over five years.
        assertTrue(rows.toString(), rows.get(1).contains("五年以上 3.25%"));
    }

    @Test
    public void hallsAndBanksOpenTheirDetailsDialAndMap() {
        Activity halls = openFromTab(1, "营业网点");
        waitForText(halls, "东区管理部");
        // The hall's details start collapsed; clicking its name shows the address, hours and
        // hotline.
        assertFalse(shown(halls).toString().contains("热线电话"));
        click(root(halls), "住房公积金管理中心营业部");
        List<String> rows = shown(halls);
        assertTrue(rows.toString(), rows.contains("网点地址：示例市示例区中山路100号")
                && rows.contains("服务时间：周一至周五 8:30-16:30\n周一至周五 8:30-17:00"));

        click(root(halls), "热线电话：0451-12329");
        // Tapping the hotline starts an ACTION_DIAL intent with a tel: URI, so the dialer opens
        // without calling.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0451-12329", dial.getDataString());

        // no map app on this device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an activity that nothing resolves throws, so tapping
        // the address leads to the app's no-map-app dialog; it is switched off in finally so later
        // starts are not checked.
        try {
            click(root(halls), "网点地址：示例市示例区中山路100号");
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
        // The dialog may show only after the click returns, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("没有找到可以打开地图的应用"));

        Activity banks = openFromTab(1, "合作银行");
        waitForText(banks, "建设银行示例市分行");
        click(root(banks), "建设银行示例市分行");
        // A bank's name opens its details, whose two phone rows each start a dial intent with
        // their own number.
        click(root(banks), "咨询电话：0451-95533");
        assertEquals("tel:0451-95533", nextStarted().getDataString());
        click(root(banks), "贷款电话：0451-80010001");
        assertEquals("tel:0451-80010001", nextStarted().getDataString());
    }

    @Test
    public void aboutUsDialsAndOpensTheHalls() {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Idling lets the Me tab lay out before its about row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.aboutUsCtv).performClick();
        Activity about = next();
        List<String> rows = shown(about);
        // These texts are checked without waiting, so they must be there as soon as the page
        // starts.
        assertTrue(rows.toString(), rows.contains("关于我们") && rows.contains("公积金  V1.0") && rows.contains("服务热线：0457-12329"));

        click(root(about), "服务热线：0457-12329");
        assertEquals("tel:0457-12329", nextStarted().getDataString());
        // The service-hall row opens the halls list, which then waits for the server's data.
        about.findViewById(R.id.serviceHallCtv).performClick();
        Activity halls = next();
        waitForText(halls, "住房公积金管理中心营业部");
    }
}
