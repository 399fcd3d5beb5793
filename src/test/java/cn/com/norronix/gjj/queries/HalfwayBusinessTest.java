/*
 * Adds two applications of ZHANG_SAN to the server's shared "applications" array, checks how the
 * in-progress list shows them and which one the app lets be withdrawn, then removes both in a
 * finally block. `application` builds one record with a fixed person, account, amount and source.
 * `withdraw` taps a row's button and confirms the dialog.
 */
package cn.com.norronix.gjj.queries;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.norronix.api.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class HalfwayBusinessTest extends QueriesTest {

    /**
     * `ywlxmx` and `ywzy` both take `name`; `idNum` and `grzh` are fixed, so the records are
     * listed for ZHANG_SAN's login.
     */
    static JsonObject application(String ywlsh, String ywlx, String name, String spzt, String ywzt, String ywrq) {
        JsonObject a = new JsonObject();
        a.addProperty("ywlsh", ywlsh);
        a.addProperty("idNum", ZHANG_SAN);
        a.addProperty("grzh", "100000001");
        a.addProperty("ywlx", ywlx);
        a.addProperty("ywlxmx", name);
        a.addProperty("ywrq", ywrq);
        a.addProperty("fse", "5000.00");
        a.addProperty("spzt", spzt);
        a.addProperty("ywzt", ywzt);
        a.addProperty("ywlymc", "手机APP");
        a.addProperty("ywzy", name);
        return a;
    }

    @Test
    public void listedBusinessIsWithdrawnOnlyWhenItsTypeAndStateAllow() {
        // 张三 has a returned account closing (107, may be withdrawn) and a pending change of the
        // repayment account (415, may not)
        JsonArray applications = server.root().getAsJsonArray("applications");
        // The closing is type 107 in state 3 (退回); the change is type 415 in state 0 (待审核).
        JsonObject closing = application("YWQ000000001", "107", "销户提取", "3", "退回", "2024-01-02");
        JsonObject change = application("YWQ000000002", "415", "还款账户变更", "0", "待审核", "2024-01-03");
        applications.add(closing);
        applications.add(change);
        try {
            login(ZHANG_SAN, "zs123456");
            Activity activity = openService("在途业务查询");
            View page = root(activity);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // The count of two holds only while these are this person's only applications in the
            // served data.
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            waitForText(page, "YWQ000000002");
            // the type row shows the name of the type, the detail row the server's detail
            list.scrollToPosition(1);
            // The type row shows the short name 销户 and the detail row the full 销户提取.
            waitForText(page, "销户");
            waitForText(page, "销户提取");

            // the newest, the account change, comes first: refused by the app
            withdraw(list, 0);
            waitForDialog("操作失败");

            // Row 1 is the returned account closing, a type and state the app allows.
            withdraw(list, 1);
            waitForDialog("业务已撤回");
            // the list is read again once the tip has closed
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            // Only the account change is left after the closing is withdrawn.
            list.scrollToPosition(0);
            waitForText(page, "YWQ000000002");
        } finally {
            // The array is the server's live data, so these exact objects are removed to leave it
            // as other tests expect.
            applications.remove(closing);
            applications.remove(change);
        }
    }

    static void withdraw(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // `scrollToPosition` binds the row only at the next layout, so the holder is waited for
        // before its button is used.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(cn.com.norronix.dxalgjj.R.id.submitBtn));
        // The confirm dialog must show exactly this text; its positive button sends the
        // withdrawal.
        AlertDialog confirm = (AlertDialog) waitForDialog("确认撤回该业务吗？\n（只有业务状态为待审核、退回，且业务类型为部分提取、销户、贷款类时才可撤回业务）");
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
