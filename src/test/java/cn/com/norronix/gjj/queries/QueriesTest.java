package cn.com.norronix.gjj.queries;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the query tests: open a menu of the Service tab, read what a page or a tip shows, and
 * hand a page's result back to the page that asked for it.
 */
abstract class QueriesTest extends AppTest {

    static Activity openService(String menu) {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View root = root(main);
        waitFor(() -> texts(root).contains(menu));
        click(root, menu);
        return next();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until a page shows the text. */
    static void waitForText(View page, String text) {
        waitFor(() -> texts(page).contains(text));
    }

    /** Waits until the newest dialog (a tip or an alert) shows the text. */
    static Dialog waitForDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** Hands the result that a finished page set back to the page that started it. */
    static void returnResult(Activity finished, Activity caller) {
        waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
