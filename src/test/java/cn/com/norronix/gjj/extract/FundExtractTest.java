/*
 * Each test logs in, with loginTo() where a second account must be bound. It opens a withdrawal
 * page from the Service tab or through an ARouter URI carrying a title and type. The form is
 * filled through child pages opened for a result and handed back with returnResult(). Each test
 * ends on a validation tip or on the application the server recorded, the last entry of
 * applications(). ExtractTest closes the pages, clears a started face check and restores the
 * server's records after each test.
 */
package cn.com.norronix.gjj.extract;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.api.EPApi;
import cn.com.norronix.gjj.activity.AppEntryActivity;
import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.activity.WebActivity;
import cn.com.norronix.gjj.model.BizNo;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Withdrawing funds from the Service tab, with the receiving bank and branch, the
 * materials, the SMS check and the result page.
 */
public class FundExtractTest extends ExtractTest {

    @Test
    public void retirementWithdrawsTheWholeSealedAccount() throws Exception {
        // Binding account 100000002 gives the sealed account that the retirement page requires;
        // the last test but one shows that a plain login is refused.
        loginTo(ZHANG_SAN, "zs123456", "100000002");
        Activity extract = openFromService("离退休");
        View root = extract.getWindow().getDecorView();
        // The allowed amount loads from the server, so the page is read only once it is filled.
        waitFor(() -> !text(extract, R.id.allowExtractTv).isEmpty());
        String amount = text(extract, R.id.applyEt);
        // For a whole-account withdrawal the amount is prefilled with the allowed sum, e.g.
        // "12000.00" with "12000.00元" shown as allowed, and its row is hidden so it cannot be
        // edited.
        assertEquals(amount + "元", text(extract, R.id.allowExtractTv));
        assertEquals(View.GONE, extract.findViewById(R.id.applyLl).getVisibility());

        tap(extract, R.id.submitBtn);
        // Submitting before a bank is chosen must stop at this tip.
        waitTip("请选择收款银行");

        // The bank, then one of its branches
        Activity bank = openForResult(extract, R.id.bankNameTv);
        // The page first lists four banks; after a bank is clicked, the test waits for three rows
        // before choosing a branch.
        rows(bank, R.id.recyclerView, 4);
        click(bank.getWindow().getDecorView(), "建设银行");
        rows(bank, R.id.recyclerView, 3);
        click(bank.getWindow().getDecorView(), "建设银行示例市和平路支行");
        // The bank page was started for a result, so its choice is delivered to the withdrawal
        // page here.
        returnResult(extract, bank);
        assertEquals("建设银行", text(extract, R.id.bankNameTv));
        assertEquals("建设银行示例市和平路支行", text(extract, R.id.khhzhTv));
        type(extract, R.id.bankAccountEt, "6217000000000000099");

        // Two photos of the ID card, one of the retirement certificate
        rows(extract, R.id.materialRv, 2);
        pickPhotos(() -> click(root, "(必传)身份证"), 2);
        // The row's label counts the uploaded photos, so it reads "已上传(2张)" once both are in.
        waitFor(() -> "已上传(2张)".equals(label(root, "(必传)身份证")));
        pickPhotos(() -> click(root, "(必传)退休证明"), 1);
        waitFor(() -> "已上传(1张)".equals(label(root, "(必传)退休证明")));

        // smsCode() runs the tap that requests the code for that phone number and returns the code
        // the server sent, which is typed into the form.
        type(extract, R.id.verifyCodeEt, smsCode("13800000001", () -> tap(extract, R.id.getVerifyCodeTv)));
        tap(extract, R.id.submitBtn);

        Activity result = next();
        // A successful submit finishes the form and opens the result page.
        assertTrue(extract.isFinishing());
        assertTrue(texts(result.getWindow().getDecorView()).contains("提交成功"));
        List<JsonObject> applications = applications();
        JsonObject applied = applications.get(applications.size() - 1);
        assertEquals("50", applied.get("tqyy").getAsString());
        assertEquals("107", applied.get("ywlx").getAsString());
        // The recorded amount must equal the prefilled one, compared as doubles with a tolerance
        // of 0.001.
        assertEquals(Double.parseDouble(amount), applied.get("tqje").getAsDouble(), 0.001);
        // lhh is the bank code of the chosen branch.
        assertEquals("105261000028", applied.get("lhh").getAsString());
        // Three materials is the two ID photos plus the one certificate.
        assertEquals(3, applied.getAsJsonArray("materials").size());
    }

    @Test
    public void repayingAFundLoanTakesAReasonThenALoanAndCapsTheAmount() {
        login(ZHANG_SAN, "zs123456");
        Activity extract = openFromService("偿还公积金贷款");
        // The submit button stays hidden until a reason and a loan are chosen.
        assertEquals(View.GONE, extract.findViewById(R.id.submitBtn).getVisibility());

        tap(extract, R.id.tqyyCtv);
        // Position 0 in the reason picker opens the list of fund loans.
        pick(0);
        Activity loans = next();
        rows(loans, R.id.recyclerView, 2);
        click(loans.getWindow().getDecorView(), "合同编号：GJJ2019060001");
        returnResult(extract, loans);
        waitFor(() -> !text(extract, R.id.allowExtractTv).isEmpty());
        assertEquals("GJJ2019060001", text(extract, R.id.factorCtv));
        // The unit is stripped to leave the number, e.g. "5000.00元" gives "5000.00".
        String allowed = text(extract, R.id.allowExtractTv).replace("元", "");

        // A bank whose branches are not found says so; back, another bank with no branches to
        // choose from hands itself back at once
        server.root().getAsJsonObject("bankBranches").remove("10003");
        Activity bank = openForResult(extract, R.id.bankNameTv);
        rows(bank, R.id.recyclerView, 4);
        click(bank.getWindow().getDecorView(), "建设银行");
        waitFor(() -> texts(bank.getWindow().getDecorView()).contains("建设银行下未查到联行号"));
        bank.onBackPressed();
        // Back on the empty-branch message returns to the bank list instead of finishing the page.
        assertFalse(bank.isFinishing());
        rows(bank, R.id.recyclerView, 4);
        click(bank.getWindow().getDecorView(), "工商银行");
        returnResult(extract, bank);
        assertEquals("工商银行", text(extract, R.id.bankNameTv));
        // A bank with no branches hides the branch row.
        assertEquals(View.GONE, extract.findViewById(R.id.khhzhTv).getVisibility());

        type(extract, R.id.bankAccountEt, "6222000000000000022");
        type(extract, R.id.verifyCodeEt, "123456");
        // One above the cap, e.g. "5000.00" becomes "5001.0", must trigger the over-limit tip.
        type(extract, R.id.applyEt, String.valueOf(Double.parseDouble(allowed) + 1));
        tap(extract, R.id.submitBtn);
        waitTip("提取金额不能大于可提取金额");
    }

    @Test
    public void aHousePurchaseTakesTheHouseAndACommercialLoanTheLoan() {
        login(ZHANG_SAN, "zs123456");
        // The other reasons the screen handles come through the same route
        Activity house = open("/service/extract/fund?title=购房提取&type=-1");
        tap(house, R.id.tqyyCtv);
        // Position 1 in this page's reason picker opens the list of house contracts.
        pick(1);
        Activity houses = next();
        rows(houses, R.id.recyclerView, 1);
        click(houses.getWindow().getDecorView(), "FC2024000123");
        returnResult(house, houses);
        waitFor(() -> !text(house, R.id.allowExtractTv).isEmpty());
        // A house purchase labels its factor row as the house contract number.
        assertNotNull(labelled(house.getWindow().getDecorView(), "购房合同号"));
        assertEquals("FC2024000123", text(house, R.id.factorCtv));

        Activity business = open("/service/extract/fund?title=商业贷款提取&type=-3");
        tap(business, R.id.tqyyCtv);
        // Position 0 opens the list of commercial loans for this page.
        pick(0);
        Activity loans = next();
        rows(loans, R.id.recyclerView, 1);
        click(loans.getWindow().getDecorView(), "SY2020080001");
        returnResult(business, loans);
        waitFor(() -> !text(business, R.id.allowExtractTv).isEmpty());
        assertEquals("SY2020080001", text(business, R.id.factorCtv));
        assertNotNull(labelled(business.getWindow().getDecorView(), "商业贷款编号"));
        // The reason field shows the full text of the chosen reason.
        assertEquals("偿还本地商业银行住房贷款本息", text(business, R.id.tqyyCtv));
    }

    @Test
    public void retirementAndContractEndNeedASealedAccount() {
        login(ZHANG_SAN, "zs123456");
        Activity retirement = openFromService("离退休");
        waitFor(() -> texts(retirement.getWindow().getDecorView()).contains("账号封存才允许提取"));
        Activity contractEnd = openFromService("解除劳动关系");
        waitFor(() -> texts(contractEnd.getWindow().getDecorView()).contains("账号封存满六个月才允许提取"));
        // While the account is not sealed long enough, the submit button is not shown.
        assertFalse(contractEnd.findViewById(R.id.submitBtn).isShown());
    }

    @Test
    public void aPassedFaceCheckSubmitsWithoutTheSmsCode() throws Exception {
        // As in the first test, the bound account 100000002 is the sealed one that these reasons
        // require.
        loginTo(ZHANG_SAN, "zs123456", "100000002");
        Activity extract = openFromService("解除劳动关系");
        View root = extract.getWindow().getDecorView();
        waitFor(() -> !text(extract, R.id.allowExtractTv).isEmpty());
        Activity bank = openForResult(extract, R.id.bankNameTv);
        rows(bank, R.id.recyclerView, 4);
        click(bank.getWindow().getDecorView(), "工商银行");
        returnResult(extract, bank);
        type(extract, R.id.bankAccountEt, "6222000000000000022");
        rows(extract, R.id.materialRv, 2);
        pickPhotos(() -> click(root, "(必传)身份证"), 1);
        waitFor(() -> "已上传(1张)".equals(label(root, "(必传)身份证")));
        pickPhotos(() -> click(root, "(必传)解除劳动合同证明"), 1);
        waitFor(() -> "已上传(1张)".equals(label(root, "(必传)解除劳动合同证明")));

        tap(extract, R.id.facePageTv);
        Activity page = next();
        // The face check opens in the app's WebActivity.
        assertEquals(WebActivity.class, page.getClass());
        // The person passes the check on the service's page, which returns to the app's entry
        HttpURLConnection confirm = (HttpURLConnection) new URL(server.baseUrl() + "web/face-check/confirm?biz_no="
                + EPApi.getStore().getObject(BizNo.class, "biz_no").value).openConnection();
        // Redirects are not followed so that the Location header, the address that returns to the
        // app, can be read.
        confirm.setInstanceFollowRedirects(false);
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(confirm.getHeaderField("Location")));
        // Starting the entry activity with that VIEW intent stands for the browser returning to
        // the app, which then submits the withdrawal without an SMS code.
        Robolectric.buildActivity(AppEntryActivity.class, back).setup();

        Activity result = next();
        assertTrue(texts(result.getWindow().getDecorView()).contains("提交成功"));
        List<JsonObject> applications = applications();
        // The recorded reason code is "61", not the "50" recorded for retirement.
        assertEquals("61", applications.get(applications.size() - 1).get("tqyy").getAsString());
    }

    /**
     * Starts the main page and navigates to the converted URI with it as the context, so the
     * reason page opens inside the running app; returns that page.
     */
    private static Activity open(String uri) {
        MainActivity main = startApp();
        ARouter.getInstance().build(RouterUtil.getUri(uri)).navigation(main);
        return next();
    }
}
