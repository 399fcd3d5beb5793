/*
 * Checks the rules of the loan application: a borrower with an unsettled loan is stopped, a term
 * above 360 is refused both by the application's loan step and by the loan calculator, and the
 * LoanApply model counts saved sections only for the house type they were saved under. The UI
 * tests reuse LoanApplyTest's step, row and picker helpers and LoanCalculatorTest's tip.
 */
package cn.com.norronix.gjj.loan;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static cn.com.norronix.gjj.loan.LoanApplyTest.pickRow;
import static cn.com.norronix.gjj.loan.LoanApplyTest.row;
import static cn.com.norronix.gjj.loan.LoanApplyTest.step;
import static cn.com.norronix.gjj.loan.LoanApplyTest.text;
import static cn.com.norronix.gjj.loan.LoanApplyTest.type;
import static cn.com.norronix.gjj.loan.LoanCalculatorTest.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoanApplyRulesTest extends AppTest {
    /**
     * The server's refusal text, which both the application's loan step and the calculator must
     * show for 400 instalments.
     */
    private static final String TERM_REFUSED = "公积金贷款金额、期数（1-360）或利率不正确";

    private static FragmentActivity openApplication(String idNum, String password) {
        // Logs in first, so Home shows the 贷款申请 entry; the page it opens is a FragmentActivity
        // whose steps are fragments.
        login(idNum, password);
        MainActivity main = startApp();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("贷款申请"));
        click(main.getWindow().getDecorView(), "贷款申请");
        return (FragmentActivity) next();
    }

    @Test
    public void anUnsettledLoanStopsTheApplication() {
        FragmentActivity page = openApplication(ZHANG_SAN, "zs123456");
        // ZHANG_SAN still has a loan in repayment, so the first step shows the notice and offers
        // no house types.
        waitFor(() -> texts(step(page)).contains("您存在未结清的贷款\n请还清全部贷款本息后再申请贷款；"));
        assertFalse(texts(step(page)).contains("商品房"));
    }

    @Test
    public void aTermTheServerRefusesIsShownByTheLoanStepAndTheCalculator() {
        FragmentActivity page = openApplication(LI_SI, "ls123456");
        waitFor(() -> texts(step(page)).contains("二手房"));
        click(step(page), "二手房");
        row(page, "贷款信息");
        // The 二手房 choice is kept as the tag 16 on the house-type view.
        assertEquals("16", step(page).findViewById(R.id.gfzlTv).getTag());
        pickRow(page, "贷款类型", 1);
        type(page, R.id.dkjeTv, "300000");
        type(page, R.id.sqdkqsTv, "400");
        pickRow(page, "起始日期", -1);
        pickRow(page, "贷款支付给", 0);
        pickRow(page, "受托银行", 0);
        // The monthly payment stays empty because the 400-month term is not accepted.
        assertEquals("", text(page, R.id.yhkeTv));
        click(step(page), "保存");
        List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The refusal comes as a dialog with a 重试 button.
        assertTrue(dialog.toString(), dialog.contains(TERM_REFUSED) && dialog.contains("重试"));

        // The calculator is opened through the router over the same page, with the same amount and
        // term, so both screens can be checked against the one refusal text.
        ARouter.getInstance().build(RouterUtil.getUri("/service/loanCalculated")).navigation(page);
        FragmentActivity calculator = (FragmentActivity) next();
        View root = calculator.getWindow().getDecorView();
        LoanCalculatorTest.type(calculator, R.id.dkjeEt, "300000");
        LoanCalculatorTest.type(calculator, R.id.dkqsEt, "400");
        LoanCalculatorTest.type(calculator, R.id.dkllEt, "3.25");
        calculator.findViewById(R.id.hkfsEt).performClick();
        LoanCalculatorTest.pick(0);
        click(root, "计算");
        waitFor(() -> TERM_REFUSED.equals(tip()));
    }

    @Test
    public void aSectionCountsForTheHouseTypeItWasSavedUnder() {
        LoanApply apply = new LoanApply();
        // The loan and house sections are filled while the type is 商品房, so they count only under
        // that type.
        apply.situation.type = "商品房";
        apply.setLoanInput("01", "01", "300000", "叁拾万元整", null, "240", "2027-01-01", "2047-01-01", "3.25", "1701.59", "1", "01", "01");
        apply.setHouseInfo("1", null, null, null, null, null, null, null, null, null, null, "黄河路8号", "2026-12-01",
                "1000000", "100", "90", "10000.00", "300000", "1", "示例置业有限公司", null, null, null, null, null, null);
        assertTrue(apply.situation.hasDkxx() && apply.situation.hasFwxx());
        // The next step stays closed until the applicant section is marked done as well.
        assertFalse(apply.situation.allowNext());

        apply.situation.hasCdrZdr = true;
        assertTrue(apply.situation.allowNext());
        apply.situation.type = "二手房";
        // Changing the type to 二手房 makes the loan and house sections uncount, while the applicant
        // section still counts.
        assertFalse(apply.situation.hasDkxx() || apply.situation.hasFwxx() || apply.situation.allowNext());
        assertTrue(apply.situation.hasCdrxx());

        // The scale is the loan as a share of the house price: 300000 of 1000000 gives 30, and the
        // result is the same when the price is written as 1000000.00.
        apply.completeCalculation();
        assertEquals("30", apply.applyScale);
        apply.totalprice = "1000000.00";
        apply.completeCalculation();
        assertEquals("30", apply.applyScale);
    }
}
