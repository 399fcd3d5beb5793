/*
 * Drives the repayment services from Home through the loan history page to each service page, then
 * checks both the screens and the server's JSON that the app writes. Each test first sets the
 * loan's agreed repayment day on or off today, opens a page with open(), fills it with the dialog,
 * picker and upload helpers, and polls with waitFor until a text, toast or server record appears.
 * The server root is deep-copied before each test and its top-level members are put back after it,
 * so records that one test adds do not reach the next. The helpers find dialogs through
 * Robolectric's shadow lists, so each step expects its dialog to be showing already.
 */
package cn.com.norronix.gjj.fragment.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.library.widget.PureRowTextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 20, 21 and 22: the repayment services that Home recommends, each opened from its Home entry
 * through the loan history page, against the stand-in server.
 */
public class RepaymentServicesTest extends AppTest {
    static final String WANG_WU = "230103199011203451";

    /**
     * Deep copy of the server's root JSON, taken before each test.
     */
    private JsonObject saved;

    @Before
    public void keepServerData() {
        saved = server.root().deepCopy();
    }

    @After
    public void restoreServerData() {
        // Gson's add() replaces a member with the same key, so each top-level list or object that
        // existed at the start gets its saved copy back.
        for (String key : saved.keySet()) {
            server.root().add(key, saved.get(key));
        }
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void changesTheRepaymentAccountOfALoan() {
        // Moves the loan's repayment day off today; otherwise the submit step below would be
        // refused with the repayment-day message.
        repaymentDay("1001", false);
        Activity page = open(ZHANG_SAN, "zs123456", "还款账户变更", "GJJ2019060001");
        View root = root(page);
        waitFor(() -> texts(root).contains("6217000000000000011"));
        assertTrue(texts(root).containsAll(Arrays.asList("GJJ2019060001", "6217000000000000011", "(必传)身份证", "(必传)新还款银行卡")));

        // The first submit is made with the form empty, so that the prompt for the new account
        // shows before any field is filled.
        click(root, "提交");
        waitFor(() -> says("请输入新还款银行账户"));

        ((EditText) page.findViewById(R.id.xhkyhzhEt)).setText("6228480000000000099");
        page.findViewById(R.id.reasonRtv).performClick();
        // Index 0 of the reason picker is the reason that the record must carry below, 卡丢失或冻结.
        pick(0);
        upload(page, "(必传)身份证");
        upload(page, "(必传)新还款银行卡");
        click(root, "提交");
        // Only this test's submission can add to accountRecords, because the list is restored
        // after every test.
        waitFor(() -> server.root().getAsJsonArray("accountRecords").size() == 1);
        JsonObject record = server.root().getAsJsonArray("accountRecords").get(0).getAsJsonObject();
        assertEquals("6228480000000000099", record.get("bghgrhkkh").getAsString());
        assertEquals("张三", record.get("bghgrhkzhmc").getAsString());
        assertEquals("卡丢失或冻结", record.get("bgyy").getAsString());
        assertEquals(2, record.getAsJsonArray("materials").size());
        waitFor(() -> says("操作成功"));
        // The success dialog is the latest one shown, and tapping its button closes the page.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        assertTrue(page.isFinishing());
    }

    @Test
    public void paysALoanOffEarly() {
        Activity page = open(ZHANG_SAN, "zs123456", "提前还款", "GJJ2019060001");
        View root = root(page);
        waitFor(() -> texts(root).contains("6217000000000000011"));
        page.findViewById(R.id.tqhkRtv).performClick();
        pick(0);
        // Taking option 0 of the repayment-type picker makes the page show 0期 and 0.00元, and the
        // waits below depend on these texts.
        waitFor(() -> texts(root).contains("0期"));
        assertTrue(texts(root).toString(), texts(root).contains("0.00元") && texts(root).contains("(必传)身份证"));

        click(root, "提交");
        // Submitting without a verification code must fail first; smsCode then gets a real code by
        // tapping 获取验证码 for the borrower's mobile.
        waitFor(() -> says("请输入正确的验证码"));

        ((EditText) page.findViewById(R.id.verifyCodeEt)).setText(smsCode("13800000001", () -> click(root, "获取验证码")));
        upload(page, "(必传)身份证");
        click(root, "提交");
        waitFor(() -> says("提前还款申请已提交"));
        // The new application is the last entry of the applications list.
        JsonObject application = last("applications");
        assertEquals("318", application.get("ywlx").getAsString());
        assertEquals("817", application.get("hklx").getAsString());
        assertEquals("6217000000000000011", application.get("hkkh").getAsString());
    }

    @Test
    public void signsALoanUpForEntrustedDeduction() {
        // Loan 1004 belongs to WANG_WU and is not signed yet, so the page offers 下一步 rather than
        // 解除签约.
        repaymentDay("1004", false);
        Activity page = open(WANG_WU, "ww123456", "委托扣划", "GJJ2021090004");
        View root = root(page);
        waitFor(() -> texts(root).contains("GJJ2021090004"));
        // The summary must show the signing state 否, the overdue state and the 400000.00元 amount
        // before the signing flow starts.
        assertTrue(texts(root).toString(), texts(root).contains("否") && texts(root).contains("逾期") && texts(root).contains("400000.00元"));
        click(root, "下一步");

        protocolRead(page, root);
        // The relation row appears only after the agreement step, so the wait needs both a null
        // check and isShown().
        waitFor(() -> page.findViewById(R.id.gxRtv) != null && page.findViewById(R.id.gxRtv).isShown());
        page.findViewById(R.id.gxRtv).performClick();
        pick(0);
        waitFor(() -> texts(root).contains("(必传)身份证"));
        page.findViewById(R.id.sxRtv).performClick();
        pick(0);
        upload(page, "(必传)身份证");
        click(root, "提交");
        waitFor(() -> says("委托扣划签约申请已提交"));
        // The signing writes into the loan's own deduction object, and qyzt becomes 2.
        JsonObject deduction = loan("1004").getAsJsonObject("deduction");
        assertEquals("2", deduction.get("qyzt").getAsString());
        JsonObject signer = deduction.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", signer.get("seq").getAsString());
        assertEquals("1", signer.get("yjkrgx").getAsString());
        assertEquals(1, deduction.getAsJsonArray("fileList").size());
    }

    @Test
    public void cancelsASignedDeductionThroughItsCancellationAgreement() {
        // Loan 1001 is signed already, so the page offers 解除签约; its deduction qyzt starts at 1.
        repaymentDay("1001", false);
        Activity page = open(ZHANG_SAN, "zs123456", "委托扣划", "GJJ2019060001");
        View root = root(page);
        waitFor(() -> texts(root).contains("解除签约"));
        assertTrue(texts(root).toString(), texts(root).contains("已签约") && texts(root).contains("2049-06-15"));
        click(root, "解除签约");

        // The cancellation agreement has the same ten-second wait and read checkbox as the signing
        // one.
        protocolRead(page, root);
        waitFor(() -> page.findViewById(R.id.reasonEt) != null && page.findViewById(R.id.reasonEt).isShown());
        assertTrue(texts(root).contains("100000001"));
        click(root, "提交");
        // A submit without a reason must be refused before the reason is filled in.
        waitFor(() -> says("请填写解除原因"));
        ((EditText) page.findViewById(R.id.reasonEt)).setText("改为自行还款");
        TextView idcard = page.findViewById(R.id.idcardRtv);
        // The ID card row here is a plain TextView, so it is tapped directly and its getText() is
        // polled, not getPureText().
        pickPhotos(idcard::performClick, 1);
        waitFor(() -> "已上传(1张)".equals(idcard.getText().toString()));
        click(root, "提交");
        waitFor(() -> says("委托扣划已解约"));
        JsonObject deduction = loan("1001").getAsJsonObject("deduction");
        assertEquals("3", deduction.get("qyzt").getAsString());
        assertEquals("改为自行还款", deduction.get("xyjcyy").getAsString());
        assertEquals(1, deduction.getAsJsonArray("jcFileList").size());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void theAgreedRepaymentDayBlocksChangesSigningAndCancelling() {
        // With today as the agreed repayment day, the account change, the cancellation and the
        // signing must each be refused.
        repaymentDay("1001", true);
        Activity change = open(ZHANG_SAN, "zs123456", "还款账户变更", "GJJ2019060001");
        waitFor(() -> texts(root(change)).contains("6217000000000000011"));
        ((EditText) change.findViewById(R.id.xhkyhzhEt)).setText("6228480000000000099");
        click(root(change), "提交");
        waitFor(() -> says("今天为约定还款日不能办理该业务"));

        Activity cancel = open(ZHANG_SAN, "zs123456", "委托扣划", "GJJ2019060001");
        waitFor(() -> texts(root(cancel)).contains("解除签约"));
        click(root(cancel), "解除签约");
        waitFor(() -> says("贷款约定还款日当日不允许办理此业务"));

        repaymentDay("1004", true);
        Activity sign = open(WANG_WU, "ww123456", "委托扣划", "GJJ2021090004");
        waitFor(() -> texts(root(sign)).contains("下一步"));
        // The cancel step has already shown the same refusal text, so the toast and dialog records
        // are reset; without this, says() would match the earlier message and the wait would pass
        // at once.
        ShadowToast.reset();
        ShadowDialog.reset();
        click(root(sign), "下一步");
        waitFor(() -> says("贷款约定还款日当日不允许办理此业务"));
        // The refusals must leave the server as it was: no account records, and loan 1001 still
        // signed with qyzt 1.
        assertTrue(server.root().getAsJsonArray("accountRecords").size() == 0 && loan("1001").getAsJsonObject("deduction").get("qyzt").getAsString().equals("1"));
    }

    @Test
    public void loansOutOfRepaymentAreRefused() {
        // GJJ2010050002 is ZHANG_SAN's loan that is no longer being repaid, so each service
        // refuses it.
        Activity early = open(ZHANG_SAN, "zs123456", "提前还款", "GJJ2010050002");
        waitFor(() -> texts(root(early)).contains("目前贷款状态不能办理提前还款业务"));
        assertFalse(early.findViewById(R.id.tqhkRtv).isShown());

        Activity signing = open(ZHANG_SAN, "zs123456", "委托扣划", "GJJ2010050002");
        // The signing page refuses with a dialog; answering it finishes the page.
        waitFor(() -> says("该贷款不处于还款中的贷款记录，无法继续！"));
        answer("我知道了");
        assertTrue(signing.isFinishing());
    }

    @Test
    public void changeAccountNeedsItsMaterialsShowsRefusalsAndAPendingChange() {
        repaymentDay("1001", false);
        Activity page = open(ZHANG_SAN, "zs123456", "还款账户变更", "GJJ2019060001");
        waitFor(() -> texts(root(page)).contains("6217000000000000011"));
        ((EditText) page.findViewById(R.id.xhkyhzhEt)).setText("6217000000000000011");
        click(root(page), "提交");
        // The missing-materials check runs before the card comparison, so it is the first message
        // shown.
        waitFor(() -> says("请上传必传的材料"));

        upload(page, "(必传)身份证");
        upload(page, "(必传)新还款银行卡");
        click(root(page), "提交");
        waitFor(() -> says("新还款卡号与原卡号相同"));
        answer("我知道了");
        // Answering the refusal dialog leaves the page open so the input can be corrected.
        assertFalse(page.isFinishing());

        // A record in state 1 for loan 1001 and this borrower stands for a change awaiting review;
        // the page opened again must show it read-only, with no submit button.
        JsonObject pending = new JsonObject();
        pending.addProperty("stateid", "1001");
        pending.addProperty("idNum", ZHANG_SAN);
        pending.addProperty("sqzt", "1");
        pending.addProperty("bgqgrhkkh", "6217000000000000011");
        pending.addProperty("bghgrhkkh", "6228480000000000099");
        pending.addProperty("bghgrhkzhmc", "张三");
        pending.addProperty("sqsj", "2024-01-02 10:00:00");
        server.root().getAsJsonArray("accountRecords").add(pending);
        Activity again = open(ZHANG_SAN, "zs123456", "还款账户变更", "GJJ2019060001");
        waitFor(() -> texts(root(again)).contains("待审核"));
        assertTrue(texts(root(again)).contains("6228480000000000099"));
        assertFalse(texts(root(again)).contains("提交"));
    }

    @Test
    public void aLowerInstalmentIsTriedOnItsAmountAndAPendingApplicationShowsItsState() {
        Activity page = open(ZHANG_SAN, "zs123456", "提前还款", "GJJ2019060001");
        View root = root(page);
        waitFor(() -> texts(root).contains("6217000000000000011"));
        page.findViewById(R.id.tqhkRtv).performClick();
        // Option 1 is partial repayment, and it brings up the amount field.
        pick(1);
        waitFor(() -> page.findViewById(R.id.bfhkjeEt) != null);
        ((EditText) page.findViewById(R.id.bfhkjeEt)).setText("999999");
        waitFor(() -> says("部分提前还款金额须大于0且小于贷款余额"));
        answer("我知道了");
        // After a refusal the repayment-type row is cleared, so the type must be picked again.
        assertEquals("", ((TextView) page.findViewById(R.id.tqhkRtv)).getText().toString());

        page.findViewById(R.id.tqhkRtv).performClick();
        pick(1);
        waitFor(() -> page.findViewById(R.id.bfhkjeEt) != null && page.findViewById(R.id.bfhkjeEt).isShown());
        ((EditText) page.findViewById(R.id.bfhkjeEt)).setText("50000");
        waitFor(() -> texts(root).contains("50000.00元"));
        // A valid amount recalculates the result: the amount shows as 50000.00元 and a remaining
        // term shows as digits followed by 期.
        assertTrue(texts(root).toString(), texts(root).contains("(必传)身份证") && texts(root).stream().anyMatch(t -> t.matches("\\d+期")));
        // a cleared amount is not submitted on the last result
        ((EditText) page.findViewById(R.id.bfhkjeEt)).setText("");
        page.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> says("请填入还款金额"));

        // A pending application of type 318 for this loan (spzt 0) must replace the form with its
        // serial number and state.
        JsonObject pending = new JsonObject();
        pending.addProperty("ywlsh", "YW0001");
        pending.addProperty("ywlx", "318");
        pending.addProperty("stateid", "1001");
        pending.addProperty("idNum", ZHANG_SAN);
        pending.addProperty("spzt", "0");
        pending.addProperty("ywzt", "待审核");
        pending.addProperty("ywrq", "2024-01-02");
        server.root().getAsJsonArray("applications").add(pending);
        Activity again = open(ZHANG_SAN, "zs123456", "提前还款", "GJJ2019060001");
        waitFor(() -> texts(root(again)).contains("YW0001"));
        assertTrue(texts(root(again)).contains("待审核"));
        assertFalse(again.findViewById(R.id.tqhkRtv).isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, taps the recommended Home entry, picks the loan of the contract and returns the page it opens. */
    private static Activity open(String idNum, String password, String entry, String contract) {
        // Runs in order: log in, start the app, wait for Home's list, then open the entry and the
        // contract's loan page.
        login(idNum, password);
        MainActivity main = startApp();
        RecyclerView home = main.findViewById(R.id.recyclerView);
        waitFor(() -> home.getAdapter().getItemCount() > 0);
        // The recommended entries can sit at the end of the list, and RecyclerView creates views
        // only for positions it lays out, so the list is scrolled to its last item before texts()
        // can find the entry.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(home).contains(entry));
        click(home, entry);
        Activity history = next();
        // The history page lists loans as 合同编号： plus the contract, and tapping that text opens the
        // service page for the loan.
        waitFor(() -> texts(root(history)).contains("合同编号：" + contract));
        click(root(history), "合同编号：" + contract);
        return next();
    }

    /** Whether a showing dialog or the latest toast says the text. */
    private static boolean says(String text) {
        // The latest toast is checked first, and a toast that was shown earlier still counts; then
        // the texts of each showing dialog are joined with spaces and searched for the text.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast.contains(text)) {
            return true;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && String.join(" ", texts(dialog.getWindow().getDecorView())).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the button of the dialog that shows it. */
    private static void answer(String button) {
        // Only the first showing dialog that has the button is tapped. If no dialog has it, an
        // AssertionError fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), button) != null) {
                click(dialog.getWindow().getDecorView(), button);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + button);
    }

    /** Chooses the option at the index in the picker that is showing. */
    private static void pick(int index) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Each showing dialog is checked for a NumberPicker, and the first one found is used.
            // That dialog is taken to be an AlertDialog so that its positive button can be
            // pressed.
            NumberPicker picker = dialog.isShowing() ? firstPicker(dialog.getWindow().getDecorView()) : null;
            if (picker != null) {
                picker.setValue(index);
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // Idling the main looper runs the work that the confirm button posts, so callers
                // see the picked value at once.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no picker is showing");
    }

    /**
     * Taps a material row: the app opens the album, which hands back one picture as a person
     * would choose it; then waits until the row says it is uploaded.
     */
    private static void upload(Activity page, String row) {
        // The row is looked up by its label before the tap, so the same view can be polled once
        // its text has changed to the uploaded state.
        PureRowTextView view = (PureRowTextView) find(root(page), row);
        pickPhotos(() -> click(root(page), row), 1);
        waitFor(() -> "已上传(1张)".equals(view.getPureText()));
    }

    /** Waits out the agreement's ten seconds, ticks "read" and goes on. */
    private static void protocolRead(Activity page, View root) {
        waitFor(() -> page.findViewById(R.id.readCb) != null && page.findViewById(R.id.readCb).isShown());
        // Idling for eleven seconds takes the clock past the ten-second reading wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        click(root, "下一步");
        // The first 下一步 is pressed with the box unticked, which must be refused; only then is the
        // box ticked and 下一步 pressed again.
        waitFor(() -> says("请阅读并同意该协议"));
        ((CheckBox) page.findViewById(R.id.readCb)).setChecked(true);
        click(root, "下一步");
    }

    private static JsonObject loan(String stateid) {
        // Loans are searched one by one by stateid, and the first match is returned; an unknown id
        // fails the test.
        for (JsonElement e : server.root().getAsJsonArray("loans")) {
            if (stateid.equals(e.getAsJsonObject().get("stateid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no loan " + stateid);
    }

    private static JsonObject last(String list) {
        com.google.gson.JsonArray array = server.root().getAsJsonArray(list);
        // An empty list makes get(-1) throw, so callers use this only after something has been
        // added.
        return array.get(array.size() - 1).getAsJsonObject();
    }

    /** Moves the loan's release day (its agreed repayment day) onto today, or off it. */
    private static void repaymentDay(String stateid, boolean today) {
        // Only the day of the month follows today, while the year and month stay at 2019-07. day %
        // 28 + 1 always differs from today and stays within 1..28: day 15 gives 16, day 28 gives
        // 1, and day 31 gives 4.
        int day = LocalDate.now().getDayOfMonth();
        loan(stateid).addProperty("ydfkrq", LocalDate.of(2019, 7, today ? day : day % 28 + 1).toString());
    }
}
