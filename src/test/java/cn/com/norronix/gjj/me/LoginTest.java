/*
 * Exercises login, registration, password reset and the return from a face check, each started
 * from the Me tab's login page, against the server's JSON data. Tests that change a citizen or
 * account record restore it in finally. The face-check tests take the biz_no kept in EPApi's
 * store, get the return link from the server's confirm page with confirmFaceCheck, and hand it to
 * openReturnPage, which checks that the manifest routes it to AppEntryActivity before starting
 * that activity.
 */
package cn.com.norronix.gjj.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.AppEntryActivity;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.suport.rx.RxBus;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 25 to 28: log in choosing an account, register by SMS code, reset the password by face
 * check, and the face check's return into the app; then the rules they rest on.
 */
public class LoginTest extends MeTest {

    @Test
    public void logsInChoosingTheSecondOfTwoAccounts() {
        Activity login = openFromMe(R.id.loginTv);
        // Dropping the first character makes the ID number one character short, which the screen
        // must reject before any request.
        type(login, R.id.accountEt, ZHANG_SAN.substring(1));
        type(login, R.id.passwordEt, "zs123456");
        tap(login, R.id.loginBtn);
        waitTip("请输入18位身份证号码");

        type(login, R.id.accountEt, ZHANG_SAN);
        tap(login, R.id.loginBtn);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        // This ID number has two accounts, so the app asks which to use; the second one's label
        // starts with its account number and status.
        assertEquals(2, accounts.getListView().getAdapter().getCount());
        assertTrue(accounts.getListView().getAdapter().getItem(1).toString().startsWith("100000002(封存)"));
        // Clicking position 1 selects the second account, whose number the logged-in user's info
        // must then carry.
        accounts.getListView().performItemClick(null, 1, 1);

        waitTip("登录成功");
        assertTrue(next() instanceof MainActivity);
        assertTrue(User.get().isLoggedIn());
        assertEquals("100000002", User.get().getInfo().grzh);
    }

    @Test
    public void registersWithAnSmsCode() {
        Activity login = openFromMe(R.id.loginTv);
        tap(login, R.id.registerTv);
        Activity register = next();
        type(register, R.id.idCardEt, ZHAO_LIU);
        type(register, R.id.nameEt, "赵六");
        type(register, R.id.phoneEt, "13800000004");
        // The code comes from smsCode, which wraps the tap that requests it for this phone.
        type(register, R.id.verifyCodeEt, smsCode("13800000004", () -> tap(register, R.id.getVerifyCodeTv)));
        tap(register, R.id.nextStepBtn);

        // Only the second step of registration has newPasswordEt, so its appearing means the first
        // step was accepted.
        waitFor(() -> register.findViewById(R.id.newPasswordEt) != null);
        type(register, R.id.passwordEt, "zl123456");
        type(register, R.id.newPasswordEt, "zl654321");
        tap(register, R.id.submitBtn);
        waitToast("两次输入的密码不一致");

        type(register, R.id.newPasswordEt, "zl123456");
        tap(register, R.id.submitBtn);
        waitTip("注册成功");
        // Logging in through the API with the new password confirms the account exists on the
        // server.
        assertTrue(canLogIn(ZHAO_LIU, "zl123456"));
    }

    @Test
    public void resetsAForgottenPasswordByFaceCheck() throws Exception {
        JsonObject liSi = citizen(LI_SI);
        // The stored password string is kept to be put back in finally, since the reset overwrites
        // it.
        String password = liSi.get("password").getAsString();
        try {
            Activity login = openFromMe(R.id.loginTv);
            tap(login, R.id.forgetPasswordTv);
            Activity reset = next();
            type(reset, R.id.idCardEt, LI_SI);
            // A one-character name must be refused with the name-length tip before the face check
            // starts.
            type(reset, R.id.nameEt, "李");
            type(reset, R.id.phoneEt, "13800000002");
            tap(reset, R.id.facePageTv);
            waitTip("请输入2至10位的姓名");

            type(reset, R.id.nameEt, "李四");
            tap(reset, R.id.facePageTv);
            // The app keeps a BizNo under "biz_no" once a face check has been opened; its value
            // identifies the check for the confirm page.
            waitFor(() -> EPApi.getStore().getObject(BizNo.class, "biz_no") != null);
            // The person passes the face check on the service's page, which ends at the app's returnPage
            Activity entry = openReturnPage(confirmFaceCheck(EPApi.getStore().getObject(BizNo.class, "biz_no").value));

            // AppEntryActivity finishes after handling the link, handing control back to the reset
            // page.
            waitFor(entry::isFinishing);
            // The new-password step appears only after the passed check reaches the reset page.
            waitFor(() -> reset.findViewById(R.id.newPasswordEt) != null);
            type(reset, R.id.passwordEt, "ls654321");
            type(reset, R.id.newPasswordEt, "ls654321");
            tap(reset, R.id.submitBtn);
            waitTip("密码已重置，请使用新密码登录");
            assertTrue(canLogIn(LI_SI, "ls654321"));
        } finally {
            liSi.addProperty("password", password);
        }
    }

    @Test
    public void aFaceCheckNotPassedPostsNothingAndTellsWhy() {
        // The app asks for a face check of 王五 but the person leaves the page unfinished
        EPApi.getStore().set(false, "biz_no", new BizNo("unknown", WANG_WU, "王五"));
        // Every BizNo posted on the RxBus is collected; the list must stay empty, and the
        // subscription is disposed before the assert so it does not outlive the test.
        List<BizNo> posted = new ArrayList<>();
        Disposable bus = RxBus.singleton().toObservable(BizNo.class).subscribe(posted::add);
        // The biz_no in the link matches the stored one, yet the server knows no such check, so
        // the app must report the number as invalid.
        openReturnPage("ep-gjj://app/public/appEntry?biz_no=unknown");
        waitTip("认证编号无效");
        bus.dispose();
        assertTrue(posted.isEmpty());
    }

    @Test
    public void anAccountThatIsNeitherNormalNorSealedCannotLogIn() {
        // Index 1 is the second of the two accounts; its grzhzt is set to "06" for this test and
        // to "02" in finally.
        JsonObject account = server.root().getAsJsonArray("accounts").get(1).getAsJsonObject();
        account.addProperty("grzhzt", "06");
        try {
            Activity login = openFromMe(R.id.loginTv);
            type(login, R.id.accountEt, ZHANG_SAN);
            // A wrong password must fail before any account choice is offered.
            type(login, R.id.passwordEt, "zs000000");
            tap(login, R.id.loginBtn);
            waitTip("证件号码或密码错误");

            type(login, R.id.passwordEt, "zs123456");
            tap(login, R.id.loginBtn);
            // Once the account dialog shows, the second account (the changed one) is chosen, and
            // the login must be refused.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            waitTip("登陆账户为冻结，不可登陆");
        } finally {
            account.addProperty("grzhzt", "02");
        }
    }

    @Test
    public void registerAndResetCheckWhetherTheUserHasRegistered() {
        Activity login = openFromMe(R.id.loginTv);
        tap(login, R.id.registerTv);
        Activity register = next();
        type(register, R.id.idCardEt, WANG_WU);
        type(register, R.id.nameEt, "王五");
        type(register, R.id.phoneEt, "13800000003");
        // Requesting a code for an ID number that is already registered must be stopped with a
        // tip.
        tap(register, R.id.getVerifyCodeTv);
        waitTip("用户信息已注册");

        JsonObject zhaoLiu = citizen(ZHAO_LIU);
        // Removing the password makes this citizen look unregistered to the server; remove returns
        // null when there was none, which the finally block checks before adding it back.
        JsonElement password = zhaoLiu.remove("password");
        try {
            // The login activity is still alive, so its link to the reset page can be tapped
            // again.
            tap(login, R.id.forgetPasswordTv);
            Activity reset = next();
            type(reset, R.id.idCardEt, ZHAO_LIU);
            type(reset, R.id.nameEt, "赵六");
            type(reset, R.id.phoneEt, "13800000004");
            // A fixed code is typed without requesting one; the tip expected is about
            // registration, not about the code.
            type(reset, R.id.verifyCodeEt, "1234");
            tap(reset, R.id.nextStepBtn);
            waitTip("用户信息未注册");
        } finally {
            if (password != null) {
                zhaoLiu.add("password", password);
            }
        }
    }

    /** Opens the page's link on the stand-in service; returns where it sends the browser back to. */
    private static String confirmFaceCheck(String bizNo) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + "web/face-check/confirm?biz_no=" + bizNo).openConnection();
        // Redirects are not followed, so the 302 and its Location header, the link back into the
        // app, can be read.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        return page.getHeaderField("Location");
    }

    /** The system opens the returnPage with the activity whose filter takes it. */
    private static Activity openReturnPage(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Resolving the intent checks that the app's manifest routes the link to AppEntryActivity,
        // as the system would.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        assertEquals(AppEntryActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // setup() takes the activity through create, start and resume with the link as its intent.
        return Robolectric.buildActivity(AppEntryActivity.class, intent).setup().get();
    }
}
