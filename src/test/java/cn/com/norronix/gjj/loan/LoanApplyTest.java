/*
 * Walks one full loan application for LI_SI from Home: the house, the main applicant and spouse,
 * two co-applicants, the loan terms and three materials. It then checks the form fields that the
 * server received. The static helpers work on whichever step fragment is visible, find rows by
 * their label text and drive their pickers, and LoanApplyRulesTest imports them. The test removes
 * the applications it added, so the server's list is the same for later tests.
 */
package cn.com.norronix.gjj.loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.fragment.service.LoanApplyFragment;
import cn.com.norronix.library.widget.PureRowTextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import static cn.com.norronix.gjj.loan.LoanCalculatorTest.pick;
import static cn.com.norronix.gjj.loan.LoanCalculatorTest.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoanApplyTest extends AppTest {

    @Test
    public void applyFromHomeWithTwoCoApplicants() {
        JsonArray applications = server.root().getAsJsonArray("applications");
        // Applications added by this test are removed in the finally block, even when an assertion
        // fails, so the list keeps its original size.
        int before = applications.size();
        try {
            apply();
        } finally {
            while (applications.size() > before) {
                applications.remove(before);
            }
        }
    }

    private void apply() {
        login(LI_SI, "ls123456");
        MainActivity main = startApp();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("贷款申请"));
        click(main.getWindow().getDecorView(), "贷款申请");
        FragmentActivity page = (FragmentActivity) next();
        waitFor(() -> texts(step(page)).contains("二手房"));
        click(step(page), "二手房");

        click(step(page), "下一步");
        // Pressing 下一步 before any section is filled must give this tip.
        assertEquals("请完成信息的录入", tip());

        row(page, "房屋信息");
        pickRow(page, "房屋所在地", 0);
        type(page, R.id.fwtsTv, "1");
        type(page, R.id.fwdzTv, "示例市南区黄河路8号");
        pickRow(page, "购房日期", -1);
        row(page, "竣工日期");
        // The completion-date picker gets the current year minus ten as its index.
        pick(Calendar.getInstance().get(Calendar.YEAR) - 10);
        String bought = text(page, R.id.gfrqTv);
        String built = text(page, R.id.fwjgrqTv);
        type(page, R.id.fwzjTv, "1000000");
        type(page, R.id.fwjzmjTv, "100");
        type(page, R.id.fwtnmjTv, "90");
        // The unit price comes from the total and the building area: 1000000 / 100 gives 10000.00.
        assertEquals("10000.00", text(page, R.id.fwdjTv));
        type(page, R.id.gfsfkTv, "300000");
        type(page, R.id.sfdwmcTv, "示例置业有限公司");
        click(step(page), "保存");

        row(page, "参贷人信息");
        row(page, "主贷人");
        waitFor(() -> "李四".equals(text(page, R.id.jkrxmTv)));
        pickRow(page, "缴存地", 0);
        type(page, R.id.jkrnlTv, "38");
        // Option 1 of the marital status needs spouse details, so the first save is refused until
        // the spouse name is filled in.
        pickRow(page, "婚姻状况", 1);
        click(step(page), "保存");
        assertEquals("需完善配偶姓名信息", tip());
        type(page, R.id.poxmTv, "周敏");
        pickRow(page, "配偶缴存地", 0);
        pickRow(page, "配偶证件类型", 0);
        type(page, R.id.pozjhmTv, "230102198805050028");
        type(page, R.id.ponlTv, "36");
        pickRow(page, "配偶性别", 1);
        click(step(page), "保存");
        row(page, "共同申请人");
        addPerson(page, "王明", "230103198801010011", "13900000011");
        click(step(page), "添加");
        addPerson(page, "赵丽", "230103198902020022", "13900000022");
        List<String> persons = texts(step(page));
        assertTrue(persons.toString(), persons.contains("王明") && persons.contains("赵丽"));
        // Two back presses leave the co-applicant list and the applicant section and return to the
        // section overview.
        page.onBackPressed();
        page.onBackPressed();
        waitFor(() -> true);

        row(page, "贷款信息");
        pickRow(page, "贷款类型", 1);
        type(page, R.id.dkjeTv, "300000");
        // The amount is also written out in Chinese capital numerals.
        assertEquals("叁拾万元整", text(page, R.id.dxdkjeTv));
        type(page, R.id.sqdkqsTv, "240");
        pickRow(page, "起始日期", -1);
        waitFor(() -> !text(page, R.id.yhkeTv).isEmpty());
        assertEquals("3.25", text(page, R.id.nllTv));
        // 1701.59 is the equal monthly instalment for 300000 over 240 months at 3.25% a year.
        assertEquals("1701.59", text(page, R.id.yhkeTv));
        pickRow(page, "贷款支付给", 0);
        pickRow(page, "受托银行", 0);
        String end = text(page, R.id.jkqsjsrqTv);
        click(step(page), "保存");
        row(page, "贷款信息");
        assertEquals("公积金贷款", text(page, R.id.dklxTv));
        // Opening the section again must show the saved loan type by name and the same end date.
        assertEquals(end, text(page, R.id.jkqsjsrqTv));
        page.onBackPressed();

        click(step(page), "下一步");
        waitFor(() -> texts(step(page)).contains("(可选)收入证明"));
        for (String material : new String[]{"(必传)身份证", "(必传)婚姻状况证明", "(必传)房屋产权证"}) {
            upload(page, material);
        }
        click(step(page), "提交申请");
        Activity result = next();
        List<String> shown = texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("贷款申请已提交，业务流水号")));
        JsonArray applications = server.root().getAsJsonArray("applications");
        JsonObject form = applications.get(applications.size() - 1).getAsJsonObject().getAsJsonObject("form");
        assertEquals(bought, form.get("pDate").getAsString());
        assertEquals(built, form.get("houseCreateYear").getAsString());
        // Marital option 1 is sent as code 20, and the form holds no situation member.
        assertEquals("20", form.get("jkrhyzk").getAsString());
        assertEquals("周敏", form.get("poxm").getAsString());
        assertEquals("300000", form.get("applyAmount").getAsString());
        assertEquals("叁拾万元整", form.get("bigDkAmount").getAsString());
        assertEquals("30", form.get("applyScale").getAsString());
        assertFalse(form.has("situation"));
        // gtjkr and list are sent as JSON strings, holding the two co-applicants and the three
        // materials.
        JsonArray gtjkr = JsonParser.parseString(form.get("gtjkr").getAsString()).getAsJsonArray();
        assertEquals(2, gtjkr.size());
        assertEquals(3, JsonParser.parseString(form.get("list").getAsString()).getAsJsonArray().size());
    }

    private static void addPerson(FragmentActivity page, String name, String idNum, String mobile) {
        type(page, R.id.jkrxmTv, name);
        pickRow(page, "缴存地", 0);
        pickRow(page, "证件类型", 0);
        type(page, R.id.jkrzjhmTv, idNum);
        type(page, R.id.lxdhTv, mobile);
        pickRow(page, "与借款人关系", 2);
        click(step(page), "保存");
    }

    /** The page of the application that is shown. */
    static View step(FragmentActivity page) {
        // Every visible step fragment is checked and the last one wins, while LoanApplyFragment
        // itself is skipped. The result is null when none is visible.
        waitFor(() -> true);
        View shown = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof LoanApplyFragment) && fragment.isVisible()) {
                shown = fragment.getView();
            }
        }
        return shown;
    }

    static String text(FragmentActivity page, int id) {
        return ((TextView) step(page).findViewById(id)).getText().toString();
    }

    static void type(FragmentActivity page, int id, String text) {
        ((TextView) step(page).findViewById(id)).setText(text);
        // Waits after each edit, so that any work the text change starts has run before the next
        // step.
        waitFor(() -> true);
    }

    /** Taps the row that the label names. */
    static void row(FragmentActivity page, String label) {
        PureRowTextView row = labelled(step(page), label);
        // Fails the test with the label as its message when no visible row carries it.
        assertTrue(label, row != null);
        row.performClick();
        waitFor(() -> true);
    }

    /** Opens the row's picker and takes the option at the index (-1: the one it shows). */
    static void pickRow(FragmentActivity page, String label, int index) {
        row(page, label);
        // With -1 the picker is not moved, and its positive button accepts the value it already
        // shows.
        if (index < 0) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> true);
        } else {
            pick(index);
        }
    }

    private static PureRowTextView labelled(View root, String label) {
        // A row is matched by its getPureText() value, not by the full text it shows.
        return (PureRowTextView) first(root, v -> v instanceof PureRowTextView && label.equals(((PureRowTextView) v).getPureText()));
    }

    private static View first(View view, Predicate<View> test) {
        // Walks the tree depth-first, in order, and skips any subtree that is not VISIBLE, so
        // hidden rows with the same label are not found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a material row; the album that the app opens hands back one picture. */
    private static void upload(FragmentActivity page, String material) {
        pickPhotos(() -> click(step(page), material), 1);
        // The row is found by its label text after the album hands back the picture, and its
        // getPureText() is then polled until it reports one uploaded picture.
        PureRowTextView row = (PureRowTextView) first(step(page), v -> v instanceof TextView && material.equals(((TextView) v).getText().toString()));
        waitFor(() -> "已上传(1张)".equals(row.getPureText()));
    }
}
