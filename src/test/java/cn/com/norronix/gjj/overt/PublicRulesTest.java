/*
 * Drives the date-range filter page, the result page that other jobs route to, and two paged lists
 * against the test server, whose JSON root each test edits in place and puts back in a finally
 * block. `waitForTip` checks only the newest dialog. `open` routes with a request code so that the
 * opened page's result code and intent can be read from its shadow. The paging tests ask the API
 * directly for the server's error text, so that the text is never written into the test.
 */
package cn.com.norronix.gjj.overt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.model.QueryDate;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.widget.MoreRecyclerView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static cn.com.norronix.gjj.overt.PublicPagesTest.openFromHome;
import static cn.com.norronix.gjj.overt.PublicPagesTest.openFromTab;
import static cn.com.norronix.gjj.overt.PublicPagesTest.root;
import static cn.com.norronix.gjj.overt.PublicPagesTest.scrollDown;
import static cn.com.norronix.gjj.overt.PublicPagesTest.shown;
import static cn.com.norronix.gjj.overt.PublicPagesTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the public pages rest on: the date-range page and the result page that other
 * jobs open, paging, and the answers to a failing server.
 */
public class PublicRulesTest extends AppTest {

    /**
     * True only while the latest dialog is showing and one of its texts equals `text` exactly,
     * since the check is list membership and not a substring; dialogs opened earlier are not
     * looked at.
     */
    static void waitForTip(String text) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
        });
    }

    /**
     * Navigating with a request code opens the page for a result, so
     * `shadowOf(page).getResultCode()` and `getResultIntent()` hold what it sets when it finishes.
     */
    static Activity open(MainActivity from, String path, int requestCode) {
        ARouter.getInstance().build(RouterUtil.getUri(path)).navigation(from, requestCode);
        return next();
    }

    @Test
    public void dateRangeIsCheckedThenReturned() {
        Activity page = open(startApp(), "/public/filterDate", 1);
        TextView start = page.findViewById(R.id.startTimeEt);
        TextView end = page.findViewById(R.id.endTimeEt);

        // The checks run in order: an empty start is reported first, then an empty end, then an
        // end before the start (2024-05-01 to 2024-01-31 is refused).
        click(root(page), "确定");
        waitForTip("请输入开始时间");
        start.setText("2024-05-01");
        click(root(page), "确定");
        waitForTip("请选择结束时间");
        end.setText("2024-01-31");
        click(root(page), "确定");
        waitForTip("结束时间不能小于开始时间");

        click(root(page), "近6个月");
        // The expected range is computed with the same call the page uses, so the assertions hold
        // on any day the test runs.
        QueryDate half = QueryDate.recentlyMonthDayByToday(6);
        assertEquals(half.start, start.getText().toString());
        assertEquals(half.end, end.getText().toString());

        // the picker puts the chosen day in the field
        start.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive-button click before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is confirmed without moving it, so it gives back the day it opened on, today,
        // in the yyyy-MM-dd form.
        String today = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        assertEquals(today, start.getText().toString());

        click(root(page), "确定");
        assertTrue(page.isFinishing());
        // The confirmed range goes back as RESULT_OK with a Parcelable `QueryDate` under
        // "queryDate"; the start is the picked day and the end is still the six-month end.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        QueryDate range = shadowOf(page).getResultIntent().getParcelableExtra("queryDate");
        assertEquals(today, range.start);
        assertEquals(half.end, range.end);
    }

    @Test
    public void resultPageClosesOrEndsTheSessionOfAClosedAccount() {
        MainActivity main = startApp();
        ARouter.getInstance().build(RouterUtil.getUri("/public/handleResult")).withString("title", "申请成功").navigation(main);
        Activity done = next();
        assertTrue(shown(done).contains("申请成功"));
        click(root(done), "完成");
        assertTrue(done.isFinishing());

        // A logged-in user is needed so that the logout done by the closed-account result can be
        // seen through `User.get()`.
        login(ZHANG_SAN, "zs123456");
        ARouter.getInstance().build(RouterUtil.getUri("/public/handleResult")).withBoolean("loginOut", true).navigation(main);
        Activity closed = next();
        assertTrue(shown(closed).contains("提交成功"));
        click(root(closed), "完成");
        waitForTip("您当前账户已销户，谢谢您的使用");
        assertFalse(User.get().isLoggedIn());
        // With `loginOut` the page logs out and shows the tip but does not finish at once, so
        // finishing is checked as false first and then waited for.
        assertFalse(closed.isFinishing());
        waitFor(closed::isFinishing);
    }

    /**
     * Going back to the top and idling the looper first lets `scrollDown` reach the list's end
     * again, which can start another page request.
     */
    static void scrollAgain(Activity page, MoreRecyclerView list) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        scrollDown(root(page));
    }

    @Test
    public void pagesFollowUntilAShortOneAndAFailedPageIsAskedAgain() {
        // Pads the list to 25 entries with deep copies of the first one, so renaming a copy leaves
        // the original unchanged. With pages of 20 this gives one full page and a short page of 5;
        // for example, 3 stored entries gain 22 copies.
        JsonArray buildings = server.root().getAsJsonArray("loanBuildings");
        int before = buildings.size();
        for (int i = before; i < 25; i++) {
            JsonObject b = buildings.get(0).getAsJsonObject().deepCopy();
            b.addProperty("lpmc", "楼盘" + i);
            buildings.add(b);
        }
        try {
            Activity page = openFromHome("可贷楼盘");
            MoreRecyclerView list = page.findViewById(R.id.moreRv);
            waitFor(() -> list.getAdapter().getItemCount() == 20);

            // the server fails on its data: the rows stay, and the next scroll asks for the page again
            server.root().addProperty("loanBuildings", "");
            // Replacing the array with a string breaks the data. The same page-2 request made here
            // returns the error message that the page should show.
            String message = OvertApi.request().getLoanBuildings("", 2, 20).blockingFirst().msg;
            scrollDown(root(page));
            waitForTip(message);
            assertEquals(20, list.getAdapter().getItemCount());

            // With the 25 entries back, the next scroll asks for page 2 again and adds its 5 rows.
            server.root().add("loanBuildings", buildings);
            scrollAgain(page, list);
            waitFor(() -> list.getAdapter().getItemCount() == 25);
            // After the short page of 5 another scroll adds nothing, so the count stays 25.
            scrollAgain(page, list);
            assertEquals(25, list.getAdapter().getItemCount());
        } finally {
            // The array object is the server's own data, so it is put back in case it is still a
            // string and trimmed from the end back to its first size.
            server.root().add("loanBuildings", buildings);
            while (buildings.size() > before) {
                buildings.remove(buildings.size() - 1);
            }
        }
    }

    @Test
    public void aFailedFirstPageShowsTheServersMessageAndRetries() {
        JsonArray halls = server.root().getAsJsonArray("serviceHalls");
        server.root().addProperty("serviceHalls", "");
        try {
            // The same first-page request, page 1 of 20, gives the message that the page shows in
            // place of its rows.
            String message = OvertApi.request().getServiceHall(1, 20).blockingFirst().msg;
            Activity page = openFromTab(1, "营业网点");
            waitForText(page, message);
            // The data is put back before the message is clicked, so the retry it starts succeeds
            // and the hall name appears.
            server.root().add("serviceHalls", halls);
            click(root(page), message);
            waitForText(page, "住房公积金管理中心营业部");
        } finally {
            // Putting the same array back twice only replaces the property, so this also covers a
            // failure before the restore above.
            server.root().add("serviceHalls", halls);
        }
    }
}
