package cn.com.norronix.gjj.queries;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;

public class MessageCentreTest extends QueriesTest {

    /** Opens a notification of the push service, as its SDK tells the app. */
    static void openNotification(String alert, String extra) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("cn.jpush.android.ALERT", alert);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    @Test
    public void notificationsOpenTheMessageCentreAndTheMessage() {
        login(ZHANG_SAN, "zs123456");
        startApp();
        openNotification("业务办结通知", "{\"content\":\"您的提取业务已办结。\",\"createTime\":\"2024-05-06 10:00:00\"}");
        Activity centre = next();
        View list = root(centre);
        waitForText(list, "公积金汇缴到账");
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("贷款还款提醒") && shown.contains("您的个人账户本月汇缴已到账，请在“个人账户信息”中查看。"));

        // with the centre open, the next notification shows its message; its title is the alert
        openNotification("业务办结通知", "{\"content\":\"您的<b>提取业务</b>已办结。\",\"createTime\":\"2024-05-06 10:00:00\"}");
        View detail = root(next());
        waitForText(detail, "业务办结通知");
        assertTrue(texts(detail).toString(), texts(detail).contains("您的提取业务已办结。") && texts(detail).contains("2024-05-06 10:00:00"));

        // a message with a link opens the linked page
        click(list, "公积金汇缴到账");
        View account = root(next());
        waitForText(account, "100000001");
    }
}
