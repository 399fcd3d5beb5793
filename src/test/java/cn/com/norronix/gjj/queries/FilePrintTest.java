package cn.com.norronix.gjj.queries;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilePrintTest extends QueriesTest {

    @Test
    public void certificatesArePrintedAndOpened() throws Exception {
        login(ZHANG_SAN, "zs123456");
        grantStorage();
        // the print page is a menu that the server sends to Home
        Activity print = openMenu(0, "证明打印");
        View kinds = root(print);
        waitForText(kinds, "个人缴存证明");

        click(kinds, "个人缴存证明");
        Intent view = open(next(), "个人缴存证明");
        assertEquals("application/pdf", view.getType());
        // the shared file is the download kept in the cache
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), view.getData().getPath().replace("/external_cache/", ""));
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals("%PDF-", new String(bytes, 0, 5, StandardCharsets.US_ASCII));

        // a settlement certificate of a loan not yet repaid: the server's reason is shown
        click(kinds, "贷款结清证明");
        Activity loans = next();
        waitForText(root(loans), "合同编号：GJJ2019060001");
        click(root(loans), "合同编号：GJJ2019060001");
        returnResult(loans, print);
        waitForDialog("该贷款尚未结清，不能打印结清证明");

        click(kinds, "贷款结清证明");
        loans = next();
        waitForText(root(loans), "合同编号：GJJ2010050002");
        click(root(loans), "合同编号：GJJ2010050002");
        returnResult(loans, print);
        open(next(), "贷款结清证明");
    }

    @Test
    public void linksThatNameACertificatePrintItAtOnceOrSayWhyNot() {
        login(ZHANG_SAN, "zs123456");
        grantStorage();
        MainActivity main = startApp();
        // as the deduction pages link here once an agreement is signed or ended
        print(main, "5", "委托扣划协议");
        View preview = root(next());
        waitForText(preview, "委托扣划协议");
        // 张三 has ended no agreement
        print(main, "6", "委托扣划解约协议");
        waitForDialog("没有委托扣划解约记录");
    }

    @Test
    public void withoutStorageTheFileIsNotFetched() {
        login(ZHANG_SAN, "zs123456");
        MainActivity main = startApp();
        print(main, "3", "个人缴存证明");
        Activity preview = next();
        waitForText(root(preview), "个人缴存证明");
        click(root(preview), "打开文件");
        // the person refuses storage when asked
        waitFor(() -> preview.getFragmentManager().findFragmentByTag("RxPermissions") != null);
        Fragment asking = preview.getFragmentManager().findFragmentByTag("RxPermissions");
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForDialog(preview.getString(R.string.prompt_permission_used_storage));
        // the system was asked for storage, and no file was handed to another app
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static void print(Activity from, String type, String title) {
        ARouter.getInstance().build(RouterUtil.getUri("/service/print/file"))
                .withString("id", "1001").withString("type", type).withString("title", title).navigation(from);
        next();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** On the preview of a printed file, opens it; returns what the app asks another app to show. */
    static Intent open(Activity preview, String title) {
        View page = root(preview);
        waitForText(page, title);
        click(page, "打开文件");
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertTrue(started[0].getData().toString(), started[0].getData().toString().startsWith("content://cn.com.norronix.dxalgjj.fileprovider/"));
        return started[0];
    }
}
