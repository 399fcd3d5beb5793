/*
 * Drives the loan query pages as a signed-in user. Each test logs in, opens a menu of the Service
 * tab through openService, taps a contract by its shown text and asserts on the texts of the page
 * that opens next. Before reading a page, each test waits for a text that page should show, so
 * assertions run against loaded content. The last test also reaches the detail and progress routes
 * directly through ARouter to check what each page does on its own with a loan the list hides, or
 * with no loan at all.
 */
package cn.com.norronix.gjj.queries;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoanQueriesTest extends QueriesTest {

    @Test
    public void loanInformationThenItsRepaymentPlanPageByPage() {
        login(ZHANG_SAN, "zs123456");
        View loans = root(openService("贷款信息查询"));
        // Waiting for one contract number before tapping another confirms the list has loaded
        // before the tap.
        waitForText(loans, "合同编号：GJJ2010050002");
        click(loans, "合同编号：GJJ2019060001");
        View info = root(next());
        waitForText(info, "6200190600001");
        List<String> shown = texts(info);
        // The message is the whole list of shown texts, so a failing check prints everything the
        // page held.
        assertTrue(shown.toString(), shown.contains("等额本息") && shown.contains("300000.00元") && shown.contains("360期")
                && shown.contains("建设银行示例市分行"));

        click(info, "查看还款计划");
        Activity plan = next();
        View page = root(plan);
        waitForText(page, "总还款期数：360期");
        RecyclerView list = plan.findViewById(R.id.recyclerView);
        // The first page of the plan holds 20 rows, and the first of them is the July 2019
        // instalment of 812.50.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(texts(page).toString(), texts(page).contains("2019-07-15") && texts(page).contains("812.50"));
        // the end of the list asks for the next page
        list.scrollToPosition(19);
        // 20 + 20: the next page is appended to the rows already shown rather than replacing them,
        // so the count doubles to 40.
        waitFor(() -> list.getAdapter().getItemCount() == 40);
    }

    @Test
    public void repaymentDetailsOfALoan() {
        login(ZHANG_SAN, "zs123456");
        View loans = root(openService("还款明细"));
        waitForText(loans, "合同编号：GJJ2010050002");
        click(loans, "合同编号：GJJ2019060001");
        View details = root(next());
        // More than one line starting with 本金： means several repayment entries have loaded, not
        // just the first.
        waitFor(() -> texts(details).stream().filter(t -> t.startsWith("本金：")).count() > 1);
        // The trailing space is part of the expected prefix of a normal repayment entry.
        assertTrue(texts(details).toString(), texts(details).stream().anyMatch(t -> t.startsWith("正常还款 ")));
    }

    @Test
    public void progressOfALoan() {
        login(ZHANG_SAN, "zs123456");
        View loans = root(openService("贷款进度查询"));
        waitForText(loans, "合同编号：GJJ2019060001");
        click(loans, "合同编号：GJJ2019060001");
        View steps = root(next());
        waitForText(steps, "申请受理");
        List<String> shown = texts(steps);
        assertTrue(shown.toString(), shown.contains("GJJ2019060001") && shown.contains("完成"));
    }

    @Test
    public void loansOutsideTheQueryableStatesAreHiddenOrRefused() {
        login("230103199011203451", "ww123456");
        // 王五: an overdue loan (72) is listed, one still being granted (50) is not
        View loans = root(openService("贷款信息查询"));
        waitForText(loans, "合同编号：GJJ2021090004");
        // The check follows the wait on the overdue loan, so this absence is tested on a list that
        // has already loaded.
        assertFalse(texts(loans).contains("合同编号：GJJ2024110005"));

        // a link to the details of the loan being granted shows why it cannot be seen
        MainActivity main = startApp();
        // The loan in state 50 is passed straight to the detail route, so the refusal is checked
        // in the page itself and not only in the list.
        ARouter.getInstance().build(RouterUtil.getUri("/service/loanDetail")).withString("id", "1005").withString("dkzt", "50").navigation(main);
        View refused = root(next());
        waitForText(refused, "该贷款状态为放款确认，不能查看");

        // the progress page without a loan closes and lets the user pick one first
        ARouter.getInstance().build(RouterUtil.getUri("/service/query/loanProgress")).navigation(main);
        Activity progress = next();
        waitFor(progress::isFinishing);
        // After the progress page finishes, the next activity is the list from which a loan is
        // picked.
        View pick = root(next());
        waitForText(pick, "合同编号：GJJ2021090004");
        click(pick, "合同编号：GJJ2021090004");
        View steps = root(next());
        waitForText(steps, "申请受理");
        assertTrue(texts(steps).toString(), texts(steps).contains("GJJ2021090004"));
    }
}
