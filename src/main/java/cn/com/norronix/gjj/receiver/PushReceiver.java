/*
 * Receives JPush broadcasts and switches on the intent action. Registration, message-received and
 * notification-received events are only logged. Only a tapped notification parses its extra JSON
 * into a Message and navigates. A uri that isValidMenuUrl accepts for "ep-gjj" is opened directly.
 * Otherwise the message detail screen opens if a MessageFragment already exists, and the message
 * list opens if not. Every launch carries FLAG_ACTIVITY_NEW_TASK.
 */
package cn.com.norronix.gjj.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.norronix.gjj.fragment.service.MessageFragment;
import cn.com.norronix.gjj.model.Message;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.tools.ValidateUtils;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

public class PushReceiver extends BroadcastReceiver {
    /**
     * One Gson instance is reused for every broadcast this receiver handles.
     */
    Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.d("onReceive - " + intent.getAction());
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.d("ACTION_REGISTRATION_ID - " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("ACTION_MESSAGE_RECEIVED: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("ACTION_NOTIFICATION_RECEIVED: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d("ACTION_NOTIFICATION_OPENED: " + bundle.getString("cn.jpush.android.EXTRA"));
            // The notification's custom extra is expected to be JSON matching Message.
            Message msg = gson.fromJson(bundle.getString("cn.jpush.android.EXTRA"), Message.class);
            String alert = bundle.getString("cn.jpush.android.ALERT");
            // An empty or missing title is replaced by the notification's alert text, so the
            // opened screen still has a title.
            if (TextUtils.isEmpty(msg.title)) {
                msg.title = alert;
            }
            String uri = msg.uri;
            // The current foreground activity is preferred as the navigation context; the
            // receiver's own context is used only when no activity is tracked.
            Activity topActivity = ActivitiesManager.getInstance().currentActivity();
            if (topActivity != null) {
                context = topActivity;
            }
            // Only uris that isValidMenuUrl accepts for "ep-gjj" are routed as they are; every
            // other message falls through to the message screens.
            if (ValidateUtils.isValidMenuUrl("ep-gjj", msg.uri)) {
                ARouter.getInstance().build(Uri.parse(uri))//
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//
                        .navigation(context);
            } else {
                // The parsed message is passed as the "message" parcelable only on the detail
                // route; the list route opens without it.
                if (SimpleActivity.isExistFragment(MessageFragment.class)) {
                    ARouter.getInstance().build(RouterUtil.getUri("/service/message/detail"))//
                            .withParcelable("message", msg)//
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//
                            .navigation(context);
                } else {
                    ARouter.getInstance().build(RouterUtil.getUri("/service/message"))//
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//
                            .navigation(context);
                }
            }
        } else {
            // Other actions are logged and otherwise ignored.
            LogUtils.d("Unhandled intent - " + intent.getAction());
        }
    }
}
