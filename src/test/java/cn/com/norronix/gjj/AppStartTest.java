/*
 * Drives the app from its first screen against the test server that AppTest holds. Each test
 * starts MainActivity with startApp() and uses waitFor() until views that fill asynchronously are
 * ready. It then acts on a view found by id or by its shown text, and takes the page that action
 * started with next(). The one test that edits the server's data, the version record, sets it back
 * in a finally block.
 */
package cn.com.norronix.gjj;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.activity.WebActivity;
import cn.com.norronix.gjj.fragment.overt.InterestQueryFragment;
import cn.com.norronix.gjj.fragment.overt.LoginFragment;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.widget.NoticeViewFlipper;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.route.RouterUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics makes views draw real pixels, which the screenshot in the first test needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void startsOnThreeTabsAndHomeShowsTheFeed() {
        MainActivity activity = startApp();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        RecyclerView home = activity.findViewById(R.id.recyclerView);
        // The home list fills from the server after start, so its texts are read only once the
        // adapter has at least one item.
        waitFor(() -> home.getAdapter().getItemCount() > 0);
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The printout and the saved image are there for a person to inspect; no assertion depends
        // on them.
        System.out.println("First screen: " + shown);
        screenshot(activity.getWindow().getDecorView(), "target/first-screen.png");
        // Passing the list as the message puts every visible text into the failure report.
        assertTrue(shown.toString(), shown.contains("贷款申请") && shown.contains("利率查询"));
    }

    @Test
    public void aHomeMenuOpensItsPageThroughTheRouter() {
        MainActivity activity = startApp();
        // The menu labels come with the home data, so the click waits until the label is on
        // screen.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("利率查询"));
        click(activity.getWindow().getDecorView(), "利率查询");
        Activity page = next();
        // A menu opened through the router lands in a SimpleActivity that hosts the menu's
        // fragment.
        assertTrue(((SimpleActivity) page).getCurrentFragment() instanceof InterestQueryFragment);
        // the title bar takes the app's colour, under its white title
        int primary = ContextCompat.getColor(page, R.color.colorPrimary);
        // The cast assumes the toolbar's background is a plain ColorDrawable and throws if it is
        // not.
        assertEquals(primary, ((ColorDrawable) page.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void aHomeNoticeOpensItsPage() {
        MainActivity activity = startApp();
        // The flipper may not be inflated yet, so the null check guards the child count.
        waitFor(() -> activity.findViewById(R.id.noticeVf) != null
                && ((NoticeViewFlipper) activity.findViewById(R.id.noticeVf)).getChildCount() > 0);
        TextView notice = (TextView) ((NoticeViewFlipper) activity.findViewById(R.id.noticeVf)).getChildAt(0);
        // If no news title matches the first notice, id stays null and the URL check below fails
        // with "null" in place of an id.
        String id = null;
        for (JsonElement news : server.root().getAsJsonArray("news")) {
            if (notice.getText().toString().equals(news.getAsJsonObject().get("title").getAsString())) {
                id = news.getAsJsonObject().get("id").getAsString();
            }
        }
        notice.performClick();
        Activity page = next();
        assertTrue(page instanceof WebActivity);
        // The expected URL is built from the server's base URL and the matched id, e.g. id n1
        // gives baseUrl + "web/news/n1.html".
        assertEquals(server.baseUrl() + "web/news/" + id + ".html", page.getIntent().getStringExtra(RouterUtil.Params.WEB_URL));
    }

    @Test
    public void aPageThatNeedsLoginOpensTheLoginPage() {
        MainActivity activity = startApp();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The third tab (index 2) holds the password item, and with no user logged in, clicking it
        // must route to the login page.
        activity.findViewById(R.id.passwordCtv).performClick();
        assertTrue(((SimpleActivity) next()).getCurrentFragment() instanceof LoginFragment);
    }

    @Test
    public void aNewerVersionOnTheServerAsksToUpdate() {
        JsonObject version = server.root().getAsJsonObject("version");
        // Raising the server's aVersionCode to 2 is what makes the app find a newer version at
        // start.
        version.addProperty("aVersionCode", 2);
        try {
            startApp();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AlertDialog);
            assertTrue(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        } finally {
            // Resetting in finally keeps a failed assertion from leaving later tests facing the
            // update dialog.
            version.addProperty("aVersionCode", 1);
        }
    }

    @Test
    public void logOutClearsTheUser() {
        // Logging in before startApp makes the app open with a user already present.
        login(ZHANG_SAN, "zs123456");
        MainActivity activity = startApp();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        View me = activity.findViewById(R.id.loginOutTv);
        // The logout entry becomes visible only after the user's page has loaded.
        waitFor(() -> me.getVisibility() == View.VISIBLE);
        me.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The user is cleared after the confirm button's handler runs, so the test waits for it
        // before checking the login entry.
        waitFor(() -> !User.get().isLoggedIn());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginTv).getVisibility());
    }
}
