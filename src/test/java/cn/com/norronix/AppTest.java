package cn.com.norronix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.api.UserApi;
import cn.com.norronix.gjj.constants.AppConstants;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.gjj.model.UserInfo;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.EncryptUtils;
import cn.com.norronix.standin.StandInServer;

import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server on a free port, the app pointed at it (before
 * AppConstants loads), and helpers to start the app, follow its navigation and log a citizen in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** 张三: two accounts. */
    public static final String ZHANG_SAN = "230102198501011232";
    /** 李四: approvals (spqx 1). */
    public static final String LI_SI = "230102198703152340";

    protected static final StandInServer server = startServer();

    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private static StandInServer startServer() {
        StandInServer server = StandInServer.start(0);
        System.setProperty(AppConstants.ENDPOINT_PROPERTY, server.baseUrl());
        return server;
    }

    /** Static state that outlives a test in the same sandbox: the user kept in memory, the activity stack. */
    @Before
    public void freshState() {
        EPApi.getStore().clearRam("user");
        ActivitiesManager.getInstance().getActivityStack().clear();
    }

    /** Lets the navigation that a test started end within that test (ARouter works on its own threads). */
    @After
    public void settle() {
        ThreadPoolExecutor router = DefaultPoolExecutor.getInstance();
        waitFor(() -> router.getActiveCount() == 0 && router.getQueue().isEmpty());
        // The pages a test opened end with it, and with them what they wait for (e.g. on RxBus).
        for (ActivityController<? extends Activity> page : opened) {
            if (!page.get().isDestroyed()) {
                page.destroy();
            }
        }
        opened.clear();
    }

    /** Runs the main looper until the condition holds (ARouter and the network work on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the app from its launcher activity. */
    public static MainActivity startApp() {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(page);
        MainActivity activity = page.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the next activity that the app starts, and starts it. */
    public static Activity next() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> page = Robolectric.buildActivity(type, intent[0]).setup();
            opened.add(page);
            Activity activity = page.get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs a citizen in as LoginDataBinder does (first account), and stores the user. */
    public static User login(String idNum, String password) {
        EPResponse<User> response = UserApi.request()
                .login(idNum, EncryptUtils.encryptMD5ToString(password).toLowerCase()).blockingFirst();
        User user = response.body;
        user.token = response.token;
        UserInfo info = UserApi.request().getMultiAccount(user.token).blockingFirst().body.get(0);
        UserApi.request().loginByOne(user.token, info.grzh).blockingFirst();
        user.infos = UserApi.request().getUserInfo(user.token).blockingFirst().body;
        user.spqx = info.spqx;
        user.save(RuntimeEnvironment.getApplication());
        return user;
    }

    /** Taps (a material row, a picture field); the album that the app opens hands back this many photos. */
    public static void pickPhotos(Runnable tap, int count) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap.run();
        Intent[] album = new Intent[1];
        waitFor(() -> (album[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AlbumActivity.class.getName(), album[0].getComponent().getClassName());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
                Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF43A047 + i);
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                AlbumFile file = new AlbumFile();
                file.setPath(photo.getPath());
                picked.add(file);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        AlbumActivity.sResult.onAction(picked);
    }

    /** Draws the view into a PNG file. */
    public static void screenshot(View view, String file) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view once it shows. */
    public static void tap(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
    }

    /** Taps to have an SMS code sent to the mobile and returns the code this tap made, not one left by an earlier test. */
    public static String smsCode(String mobile, Runnable tap) {
        String before = server.lastSmsCode(mobile);
        tap.run();
        waitFor(() -> server.lastSmsCode(mobile) != null && !server.lastSmsCode(mobile).equals(before));
        return server.lastSmsCode(mobile);
    }

    /** The first NumberPicker under a view (the pickers' dialogs), or null. */
    public static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text (or its nearest clickable parent), as a person would. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view shows " + text + ": " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible TextView under a view that shows the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return list;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }
}
