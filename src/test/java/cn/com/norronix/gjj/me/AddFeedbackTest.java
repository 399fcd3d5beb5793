/*
 * Leaves messages to the centre as a logged-in user and as a guest, filling the form and checking
 * the record that the submission appends to the server's feedback array. Each test notes the
 * array's size before submitting, reads the new record at that index, and removes it at the end so
 * the array is back to its earlier length.
 */
package cn.com.norronix.gjj.me;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.com.norronix.dxalgjj.R;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Leaving a message to the centre, with its type chosen from the server's tree and an SMS
 * code; the centre's acceptance number comes back.
 */
public class AddFeedbackTest extends MeTest {

    @Test
    public void leavesAMessageAndGetsItsNumber() {
        login(ZHANG_SAN, "zs123456");
        Activity list = openFromMe(R.id.feedbackCtv);
        tap(list, R.id.addBtn);
        Activity add = next();
        type(add, R.id.contentEt, "公积金贷款可以提前还款吗？");
        tap(add, R.id.submitBtn);
        // Content alone is not enough: submitting with no type chosen must stop at a tip.
        waitTip("请选择类型");

        tap(add, R.id.typeEt);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the type dialog without touching it takes its preselected entries, which the
        // next wait expects to read back as the two-level type.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "业务咨询 缴存咨询".equals(((TextView) add.findViewById(R.id.typeEt)).getText().toString()));
        // smsCode gets the code for this number around the tap that requests it, and the result is
        // typed into the code field.
        type(add, R.id.verifyCodeEt, smsCode("13800000001", () -> tap(add, R.id.getVerifyCodeTv)));
        JsonArray feedback = server.root().getAsJsonArray("feedback");
        int before = feedback.size();
        tap(add, R.id.submitBtn);

        // The acceptance dialog appearing means the server has already appended the new record
        // that is read below.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String number = feedback.get(before).getAsJsonObject().get("messageNo").getAsString();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的受理号为" + number + "，可用于查询留言详情"));
        assertEquals("11", feedback.get(before).getAsJsonObject().get("messageTypeS").getAsString());
        feedback.remove(before);
    }

    @Test
    public void aGuestGetsTheCodeAndIsAnsweredOnTheNumberTyped() {
        // There is no login here: the @Before step in MeTest logs the user out, so the form asks
        // for name, ID number and phone.
        Activity list = openFromMe(R.id.feedbackCtv);
        tap(list, R.id.addBtn);
        Activity add = next();
        type(add, R.id.nameEt, "赵六");
        type(add, R.id.idcardEt, ZHAO_LIU);
        type(add, R.id.phoneEt, "13900000009");
        tap(add, R.id.typeEt);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        type(add, R.id.contentEt, "离职后多久可以提取？");
        type(add, R.id.verifyCodeEt, smsCode("13900000009", () -> tap(add, R.id.getVerifyCodeTv)));
        JsonArray feedback = server.root().getAsJsonArray("feedback");
        int before = feedback.size();
        tap(add, R.id.submitBtn);

        waitFor(() -> feedback.size() > before);
        // The phone typed by the guest is what the server records on the new message.
        assertEquals("13900000009", feedback.get(before).getAsJsonObject().get("mobilePhone").getAsString());
        feedback.remove(before);
    }
}
