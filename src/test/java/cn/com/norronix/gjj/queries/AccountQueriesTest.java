/*
 * Checks account query pages: logged out they show the login fragment, and logged in as ZHANG_SAN
 * they show masked personal data, balances that lead to transactions, and a transaction list with
 * tabs and a date filter. `pick` uses the real date picker, turning its first NumberPicker back
 * one year per step through accessibility scroll actions, so a reversed range can be entered.
 */
package cn.com.norronix.gjj.queries;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.LoginFragment;
import cn.com.norronix.gjj.model.QueryDate;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.tools.activity.SimpleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountQueriesTest extends QueriesTest {

    @Test
    public void personalInformation() {
        // not logged in: the app asks to log in first
        User.get().loginOut(RuntimeEnvironment.getApplication());
        assertTrue(SimpleActivity.getFragment(openService("个人信息查询")) instanceof LoginFragment);

        login(ZHANG_SAN, "zs123456");
        View page = root(openService("个人信息查询"));
        // The page fills in after the response, so the account number is waited for before all
        // texts are read at once.
        waitForText(page, "100000001");
        List<String> shown = texts(page);
        // The ID number and phone are shown masked; the full text list is the failure message.
        assertTrue(shown.toString(), shown.contains("示例科技有限公司") && shown.contains("2301**********1232")
                && shown.contains("138****0001") && shown.contains("150000"));
    }

    @Test
    public void accountInformationLeadsToItsTransactions() {
        login(ZHANG_SAN, "zs123456");
        View page = root(openService("个人账户信息"));
        waitForText(page, "100000001");
        List<String> shown = texts(page);
        // "null元" would mean a missing amount was printed with its unit.
        assertTrue(shown.toString(), shown.contains("960.00元") && shown.contains("8000.00元") && shown.contains("12%") && !shown.contains("null元"));
        // the balance row opens the transactions
        click(page, shown.get(shown.indexOf("示例科技有限公司") + 1));
        View detail = root(next());
        waitFor(() -> texts(detail).stream().anyMatch(t -> t.endsWith(" 汇缴")));
    }

    @Test
    public void transactionsByTabAndChosenDates() {
        login(ZHANG_SAN, "zs123456");
        Activity detail = openService("个人明细查询");
        View page = root(detail);
        QueryDate year = QueryDate.recentlyMonthDayByToday(12);
        // With no filter the header shows the last 12 months as "start 至 end期间明细".
        waitForText(page, year.start + " 至 " + year.end + "期间明细");
        waitFor(() -> texts(page).stream().filter(t -> t.endsWith(" 汇缴")).count() > 1);
        // 支出: this account has paid nothing out
        click(page, "支出");
        waitForText(page, "暂无数据");

        click(page, "筛选");
        Activity filter = next();
        View form = root(filter);
        // start today, end a year earlier: refused
        tap(filter.findViewById(R.id.startTimeEt));
        // `pick(0)` confirms today for the start and `pick(-1)` puts the end one year earlier, so
        // the range is reversed.
        pick(0);
        tap(filter.findViewById(R.id.endTimeEt));
        pick(-1);
        click(form, "确定");
        waitForDialog("结束时间不能小于开始时间");
        assertFalse(filter.isFinishing());

        click(form, "近3个月");
        click(form, "确定");
        // The filter's result is handed to the transactions page, which reloads and shows the
        // three-month range in its header.
        returnResult(filter, detail);
        QueryDate quarter = QueryDate.recentlyMonthDayByToday(3);
        waitForText(page, quarter.start + " 至 " + quarter.end + "期间明细");
    }

    /** Picks a date in the open date picker, years from the one it shows. */
    static void pick(int years) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker year = firstPicker(dialog.getWindow().getDecorView());
        // Runs -years times, so 0 only confirms, -1 steps once and a positive count does nothing.
        for (int i = 0; i > years; i--) {
            // one step of the wheel, as a screen reader scrolls it, then the frame that ends it
            year.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
            // Moves the main looper clock a second forward so the scroll's time passes;
            // `computeScroll` then settles the wheel on the new year.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            year.computeScroll();
        }
        tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
