package cn.com.norronix.gjj.extract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.norronix.AppTest;
import cn.com.norronix.api.EPApi;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.constants.StoreConstants;
import cn.com.norronix.gjj.model.Menu;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.widget.PureRowTextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the withdrawal and approval tests share: the Service tab's menus, the pages they open and
 * the results those pages hand back, the album, the pickers, and the tips that the screens show.
 */
public abstract class ExtractTest extends AppTest {
    /** 王五: one account, in the unit of 李四. */
    static final String WANG_WU = "230103199011203451";

    /** The server's records that these jobs add to, put back after each test. */
    private final JsonObject kept = new JsonObject();

    @Before
    public void logOutAndKeepRecords() {
        User.get().loginOut(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"applications", "messages", "bankBranches"}) {
            kept.add(name, server.root().get(name).deepCopy());
        }
    }

    /**
     * Ends the pages a test opened (a withdrawal page listens for face checks on the app's bus
     * until it is destroyed), forgets a face check it started, and puts the server's records back.
     */
    @After
    public void closePagesAndRestoreRecords() {
        EPApi.getStore().clearRam(StoreConstants.TAG_BIZ_NO);
        for (Activity activity : new ArrayList<>(ActivitiesManager.getInstance().getActivityStack())) {
            if (!activity.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        for (String name : kept.keySet()) {
            server.root().add(name, kept.get(name));
        }
    }

    /** Logs in and binds another of the citizen's accounts, as choosing it at login does. */
    static User loginTo(String idNum, String password, String grzh) {
        User user = login(idNum, password);
        UserApi.request().loginByOne(user.token, grzh).blockingFirst();
        user.infos = UserApi.request().getUserInfo(user.token).blockingFirst().body;
        user.save(RuntimeEnvironment.getApplication());
        return user;
    }

    /** Starts the app, opens the Service tab and taps a menu; returns the page it opens. */
    static Activity openFromService(String menu) {
        RecyclerView list = serviceMenus();
        View root = list.getRootView();
        // The menus of the Service tab are in one list; the person scrolls to the one wanted
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Menu && menu.equals(((Menu) items.get(i)).title)) {
                list.scrollToPosition(i);
            }
        }
        waitFor(() -> texts(root).contains(menu));
        click(root, menu);
        return next();
    }

    /** Starts the app and opens the Service tab; returns the list of its menus once filled. */
    static RecyclerView serviceMenus() {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = menus(main.getWindow().getDecorView())) != null);
        return list[0];
    }

    private static RecyclerView menus(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof MultiTypeAdapter) {
            for (Object item : ((MultiTypeAdapter) ((RecyclerView) view).getAdapter()).getItems()) {
                if (item instanceof Menu && "离退休".equals(((Menu) item).title)) {
                    return (RecyclerView) view;
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = menus(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view and opens the page it starts for a result; returns that page. */
    static Activity openForResult(Activity from, int id) {
        tap(from, id);
        return next();
    }

    /** Hands the result of a page that has finished back to the page that started it. */
    static void returnResult(Activity from, Activity page) {
        waitFor(page::isFinishing);
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until a list that shows (pages of a stack may hide others) holds at least this many rows. */
    static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = shown(activity.getWindow().getDecorView(), id)) != null
                && list[0].getAdapter().getItemCount() >= count && list[0].getChildCount() > 0);
        return list[0];
    }

    private static RecyclerView shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id && view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the item at a position in the picker that is showing, and confirms it. */
    static void pick(int position) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        picker.setValue(position);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The label (pure text) of the row that shows the text. */
    static String label(View view, String text) {
        if (view instanceof PureRowTextView && text.equals(((PureRowTextView) view).getText().toString())) {
            return ((PureRowTextView) view).getPureText();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String found = label(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row that shows with the label (pure text), or null. */
    static PureRowTextView labelled(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof PureRowTextView && label.equals(((PureRowTextView) view).getPureText())) {
            return (PureRowTextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                PureRowTextView found = labelled(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a dialog (a tip) has shown the text. */
    static void waitTip(String text) {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The applications on the stand-in server, newest last. */
    static List<JsonObject> applications() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : server.root().getAsJsonArray("applications")) {
            list.add(a.getAsJsonObject());
        }
        return list;
    }
}
