package cn.com.norronix.gjj.queries;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.library.tools.ActivitiesManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the query tests: open a menu of the Service tab, read what a page or a tip shows, and
 * hand a page's result back to the page that asked for it.
 */
abstract class QueriesTest extends AppTest {

    /** Each test starts like a new process of the app: no activity of an earlier test is open. */
    @Before
    public void noOpenActivities() {
        ActivitiesManager.getInstance().getActivityStack().clear();
    }

    static Activity openService(String menu) {
        return openMenu(1, menu);
    }

    /** Starts the app, shows a tab, scrolls its list to the menu with the title and taps it. */
    static Activity openMenu(int tab, String menu) {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        View root = root(main);
        waitFor(() -> scrollTo(root, menu));
        waitFor(() -> texts(root).contains(menu));
        click(root, menu);
        return next();
    }

    private static boolean scrollTo(View view, String menu) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof MultiTypeAdapter) {
            List<?> items = ((MultiTypeAdapter) ((RecyclerView) view).getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof Menu && menu.equals(((Menu) items.get(i)).title)) {
                    ((RecyclerView) view).scrollToPosition(i);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollTo(((ViewGroup) view).getChildAt(i), menu)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(Looper.getMainLooper()).idle();
    }
}
