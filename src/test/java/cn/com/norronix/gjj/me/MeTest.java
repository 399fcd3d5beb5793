package cn.com.norronix.gjj.me;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.EncryptUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the Me area's tests share: the Me tab's rows, filling fields, and the tips and toasts that
 * the screens show.
 */
public abstract class MeTest extends AppTest {
    /** 王五: one account. */
    static final String WANG_WU = "230103199011203451";
    /** 赵六: a depositor who has not registered yet. */
    static final String ZHAO_LIU = "230104199205054569";

    /** Each test starts logged out (the store keeps the user in memory across tests). */
    @Before
    public void logOut() {
        User.get().loginOut(RuntimeEnvironment.getApplication());
    }

    /** Starts the app, opens the Me tab and taps one of its rows; returns the page it opens. */
    static Activity openFromMe(int row) {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        View view = main.findViewById(row);
        waitFor(() -> view.isShown());
        view.performClick();
        return next();
    }

    /** Waits until a dialog (a tip, or the loading one) has shown the text. */
    static void waitTip(String text) {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (texts(dialog.getWindow().getDecorView()).contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The depositor's record on the stand-in server. */
    static JsonObject citizen(String idNum) {
        for (JsonElement c : server.root().getAsJsonArray("citizens")) {
            if (idNum.equals(c.getAsJsonObject().get("idNum").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(idNum);
    }

    /** Whether the server lets the depositor log in with this password (sent as the app does). */
    static boolean canLogIn(String idNum, String password) {
        return UserApi.request().login(idNum, EncryptUtils.encryptMD5ToString(password).toLowerCase())
                .blockingFirst().isSuccess();
    }
}
