/*
 * Logs in, opens the second tab of the main screen, scrolls its service list to the end and opens
 * the repayment calculator, then fills in two loans and checks what the calculator shows. The tip
 * and pick helpers read the latest dialog through Robolectric's ShadowDialog, so each must run
 * right after the action that opens that dialog.
 */
package cn.com.norronix.gjj.loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.fragment.ServiceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoanCalculatorTest extends AppTest {

    @Test
    public void repaymentsOfBothLoansFromTheServiceToolbox() {
        login(LI_SI, "ls123456");
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The tab's text appearing shows its fragment has laid out before the list is looked up.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("个人信息查询"));
        RecyclerView menus = null;
        // Only a ServiceFragment holds the list; if none is attached, menus stays null and the
        // scroll below throws.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ServiceFragment) {
                menus = tab.getView().findViewById(R.id.recyclerView);
            }
        }
        // A RecyclerView lays out only the rows in view, so scrolling to the last item is what
        // brings the calculator row into the texts.
        menus.scrollToPosition(menus.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("还款计算器"));
        click(main.getWindow().getDecorView(), "还款计算器");
        Activity page = next();
        View root = page.getWindow().getDecorView();
        type(page, R.id.dkjeEt, "120000");
        type(page, R.id.dkqsEt, "120");
        type(page, R.id.dkllEt, "3.6");
        type(page, R.id.sydkjeEt, "60000");
        type(page, R.id.sydkqsEt, "60");
        type(page, R.id.sydkllEt, "4.8");

        // Calculating before a repayment method is chosen must stop at a tip.
        click(root, "计算");
        assertEquals("请选择还款方式", tip());

        page.findViewById(R.id.hkfsEt).performClick();
        // Index 1 of the picker is the method that the next line expects to read back.
        pick(1);
        assertEquals("等额本金", ((TextView) page.findViewById(R.id.hkfsEt)).getText().toString());
        click(root, "计算");
        // Both totals follow from equal-principal repayment: 120000 over 120 months is 1000 a
        // month, and at 3.6% / 12 = 0.3% a month the interest is 0.003 × 1000 × (120 + 119 + … +
        // 1) = 0.003 × 1000 × 7260 = 21780; the second loan gives 0.004 × 1000 × 1830 = 7320.
        waitFor(() -> texts(root).contains("公积金利息合计：21780.00元"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("商贷利息合计：7320.00元"));
        // The six texts after the first period's label form its row: for each loan in turn, the
        // principal, the interest on the full balance (120000 × 0.003 = 360, 60000 × 0.004 = 240)
        // and the balance left after one payment.
        int first = shown.indexOf("1期");
        assertEquals(shown.toString(), "1000.00元", shown.get(first + 1));
        assertEquals("360.00元", shown.get(first + 2));
        assertEquals("119000.00元", shown.get(first + 3));
        assertEquals("1000.00元", shown.get(first + 4));
        assertEquals("240.00元", shown.get(first + 5));
        assertEquals("59000.00元", shown.get(first + 6));
        assertTrue(shown.toString(), shown.contains("2期"));
    }

    /** The text of the tip on screen (the latest dialog). */
    static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tip's message is taken to be the last text in the dialog's view tree.
        List<String> shown = texts(dialog.getWindow().getDecorView());
        return shown.get(shown.size() - 1);
    }

    /** Chooses the option at the index in the picker on screen and confirms it. */
    static void pick(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = firstPicker(dialog.getWindow().getDecorView());
        picker.setValue(index);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }
}
