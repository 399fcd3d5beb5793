/*
 * Adds a second waiting withdrawal to the server, logs in as the approver and walks the list, the
 * detail and the approval form. It checks that only the chosen record is changed. The other test
 * hides the menu from a citizen and reloads the list for a date range. ExtractTest puts the
 * server's records back after each test.
 */
package cn.com.norronix.gjj.extract;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.Menu;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An approver (spqx 1) opens the withdrawals waiting in the unit from the Service tab,
 * reads the detail tabs and a photo of the materials, and returns one.
 */
public class ApproveBusinessTest extends ExtractTest {

    @Test
    public void approverReadsAWithdrawalAndReturnsIt() {
        // Besides 王五's, a withdrawal of 张三 waits in the same unit
        JsonObject waiting = applications().get(0);
        // The copy is deep so that changing it leaves the first record untouched, and a new ywlsh
        // gives it its own business number.
        JsonObject other = waiting.deepCopy();
        other.addProperty("ywlsh", "YW202400000099");
        other.addProperty("idNum", ZHANG_SAN);
        other.addProperty("grzh", "100000001");
        other.addProperty("ywzy", "偿还本地公积金住房贷款本息，提取3000.00元");
        // The copy goes to the end of the server's array, so it is the last entry that
        // applications() returns.
        server.root().getAsJsonArray("applications").add(other);

        login(LI_SI, "ls123456");
        Activity list = openFromService("业务审批");
        // At least two rows are needed, one for each waiting withdrawal.
        RecyclerView rows = rows(list, R.id.moreRv, 2);
        String mine = other.get("ywzy").getAsString();
        // A RecyclerView binds only the rows near the screen, so the list is scrolled one position
        // at a time until the wanted summary is laid out, waiting for layout after each step.
        for (int i = 0; i < rows.getAdapter().getItemCount() && !texts(rows).contains(mine); i++) {
            rows.scrollToPosition(i);
            waitFor(() -> !rows.isLayoutRequested());
        }
        click(rows, mine);

        Activity detail = next();
        View root = detail.getWindow().getDecorView();
        // The detail tabs fill from the server, so the test waits for the detail's data before
        // reading the tabs.
        waitFor(() -> texts(root).contains("捌仟元整"));
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        // Index 4 is the last of the five tabs, the one that lists the materials.
        tabs.getTabAt(4).select();
        waitFor(() -> labelled(root, "要件名称") != null);
        labelled(root, "要件名称").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog photo = ShadowDialog.getLatestDialog();
        ImageView image = photo.findViewById(R.id.photoView);
        // The photo loads after the dialog shows, so the test waits for a drawable.
        waitFor(() -> image.getDrawable() != null);
        // Closing the photo first keeps it from being the latest dialog when the form's tips are
        // looked up.
        photo.findViewById(R.id.closeIv).performClick();

        shadowOf(detail).clickMenuItem(R.id.approveMenu);
        tap(detail, R.id.submitBtn);
        // Submitting with no conclusion chosen must stop at this tip.
        waitTip("请选择审批结论");
        // Back leaves the form for the detail, and the approve action shows again
        detail.onBackPressed();
        waitFor(() -> detail.findViewById(R.id.submitBtn) == null || !detail.findViewById(R.id.submitBtn).isShown());
        // Back must leave the form only, not finish the detail page.
        assertFalse(detail.isFinishing());
        assertTrue(shadowOf(detail).getOptionsMenu().findItem(R.id.approveMenu).isVisible());
        shadowOf(detail).clickMenuItem(R.id.approveMenu);

        tap(detail, R.id.typeRtv);
        // Position 1 in the conclusion picker is the return option, as the next line confirms.
        pick(1);
        assertEquals("退回", text(detail, R.id.typeRtv));
        type(detail, R.id.contentEt, "身份证照片不清晰");
        tap(detail, R.id.submitBtn);
        waitTip("已退回");
        waitFor(detail::isFinishing);
        JsonObject returned = applications().get(applications().size() - 1);
        // The returned record gets spzt "3" and the reason typed into the form.
        assertEquals("3", returned.get("spzt").getAsString());
        assertEquals("身份证照片不清晰", returned.get("thyy").getAsString());
        // The first record still has spzt "0", so only the chosen application was changed.
        assertEquals("0", applications().get(0).get("spzt").getAsString());
    }

    @Test
    public void onlyApproversHaveTheListAndItFollowsTheChosenDates() {
        login(ZHANG_SAN, "zs123456");
        List<String> titles = new ArrayList<>();
        // Only Menu items are collected; other item types in the adapter are skipped.
        for (Object item : ((MultiTypeAdapter) serviceMenus().getAdapter()).getItems()) {
            if (item instanceof Menu) {
                titles.add(((Menu) item).title);
            }
        }
        assertTrue(titles.contains("还款计算器"));
        // A citizen account sees the ordinary menus but not the approval list.
        assertFalse(titles.contains("业务审批"));

        login(LI_SI, "ls123456");
        Activity list = openFromService("业务审批");
        // The first load has to show a row before the filter is opened.
        rows(list, R.id.moreRv, 1);
        shadowOf(list).clickMenuItem(R.id.filterMenu);
        Activity dates = next();
        type(dates, R.id.startTimeEt, "2020-01-01");
        type(dates, R.id.endTimeEt, "2020-12-31");
        tap(dates, R.id.confirmBtn);
        // The date page was started for a result, so its result is handed back to the list by
        // hand.
        returnResult(list, dates);
        // Back on the list, which loads the range again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // With the dates set, the list shows its empty text.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("暂无数据"));
    }
}
