/*
 * Drives pages reached from the Me tab of a logged-in user and checks both the screens and the
 * server's JSON data. Because server.root() is changed in place, each test that writes to it
 * undoes the change in a finally block, so later tests see the same data.
 */
package cn.com.norronix.gjj.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.EncryptUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 30 to 32 from the Me tab of a logged-in user: change the password, and the messages left
 * to the centre (list, look-up by number, reply and rating).
 */
public class AccountTest extends MeTest {

    @Test
    public void changesTheLoginPassword() {
        // The original password element is kept so that the finally block can put it back whatever
        // the test's outcome.
        JsonObject wangWu = citizen(WANG_WU);
        JsonElement password = wangWu.get("password");
        // The screen takes six-character passwords
        wangWu.addProperty("password", EncryptUtils.encryptMD5ToString("123456").toLowerCase());
        try {
            login(WANG_WU, "123456");
            Activity change = openFromMe(R.id.passwordCtv);
            type(change, R.id.oldPasswordEt, "123456");
            type(change, R.id.passwordEt, "654321");
            // The two new-password fields differ here, so submitting must stop at a toast before
            // anything is sent.
            type(change, R.id.newPasswordEt, "654320");
            tap(change, R.id.submitBtn);
            waitToast("两次输入的密码不一致");

            type(change, R.id.newPasswordEt, "654321");
            tap(change, R.id.submitBtn);
            waitTip("密码修改成功");
            // canLogIn asks the server directly, proving the new password was stored and not only
            // accepted by the screen.
            assertTrue(canLogIn(WANG_WU, "654321"));
            assertTrue(User.get().isLoggedIn());
        } finally {
            wangWu.add("password", password);
        }
    }

    @Test
    public void readsTheRepliesAndRatesOne() {
        login(ZHANG_SAN, "zs123456");
        Activity list = openFromMe(R.id.feedbackCtv);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waiting on both counts ensures the adapter holds the two records and both rows are laid
        // out, so clicking a row by its text can find it.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);

        // A number that matches no message must give a tip rather than an empty list.
        type(list, R.id.searchEt, "LY000");
        tap(list, R.id.queryTv);
        waitTip("未查询到该留言");

        click(rows, "LY202400000001");
        Activity detail = next();
        View rate = detail.findViewById(R.id.evaluateBtn);
        waitFor(rate::isShown);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("解除劳动关系且账户封存满六个月后，可办理解除劳动关系提取。"));
        ((RadioButton) detail.findViewById(R.id.evaluateRg).findViewWithTag("2")).setChecked(true);
        rate.performClick();
        try {
            waitFor(() -> detail.findViewById(R.id.fractionTv).isShown());
            assertEquals(View.GONE, rate.getVisibility());
            assertTrue(texts(detail.getWindow().getDecorView()).contains("基本满意"));
        } finally {
            // Removes the csrValue field from the first feedback record so the message is unrated
            // again for other tests.
            server.root().getAsJsonArray("feedback").get(0).getAsJsonObject().remove("csrValue");
        }
    }
}
