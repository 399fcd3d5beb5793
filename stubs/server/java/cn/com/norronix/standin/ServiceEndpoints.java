// Stand-in for the app's backend (the server behind gjj/api): ServiceApi endpoints.
package cn.com.norronix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.norronix.standin.StandInServer.Endpoint;
import cn.com.norronix.standin.StandInServer.Fail;
import cn.com.norronix.standin.StandInServer.Part;
import cn.com.norronix.standin.StandInServer.Reply;
import cn.com.norronix.standin.StandInServer.Req;

import static cn.com.norronix.standin.Data.array;
import static cn.com.norronix.standin.Data.dec;
import static cn.com.norronix.standin.Data.fmt;
import static cn.com.norronix.standin.Data.intParam;
import static cn.com.norronix.standin.Data.money;
import static cn.com.norronix.standin.Data.o;
import static cn.com.norronix.standin.Data.s;

/**
 * ServiceApi of the stand-in backend (part of the stand-in for the app's server): loans and their
 * plans, materials and uploads, banks, applications (withdrawals, loan applications, early
 * repayments, repayment account changes, entrusted deduction) and the in-progress list, the
 * approvals of withdrawals, the message centre, houses and commercial loans, and printing.
 */
final class ServiceEndpoints {

    private ServiceEndpoints() {
    }

    static void register(Map<String, Endpoint> routes, Data d) {
        // ---------------------------------------------------------------- loans
        routes.put("teruser/search/loan-history", r -> {
            Data.Session s = d.session(r);
            JsonArray out = new JsonArray();
            for (JsonObject loan : d.list("loans", l -> s.idNum.equals(s(l, "idNum")))) out.add(Loans.info(loan));
            return out;
        });

        routes.put("teruser/search/loan-info", r -> Loans.info(d.ownLoan(d.session(r), r.need("stateid", "贷款"))));

        routes.put("teruser/search/loan-detail", r -> {
            JsonObject loan = d.ownLoan(d.session(r), r.need("stateid", "贷款"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Loans.details(loan)) if (Data.inRange(s(row, "jzrq"), r.p("startTime"), r.p("endTime"))) rows.add(row);
            return array(Data.page(Data.newestFirst(rows, "jzrq"), intParam(r, "page", 1), intParam(r, "count", 20)));
        });

        routes.put("teruser/search/loan-schedule", r -> array(Loans.progress(d.ownLoan(d.session(r), r.need("stateid", "贷款")))));

        routes.put("teruser/search/perLoanPlanDetail", r -> {
            JsonObject loan = d.ownLoan(d.session(r), r.need("stateid", "贷款"));
            List<JsonObject> rows = new ArrayList<>();
            for (Loans.Period p : Loans.schedule(loan)) {
                rows.add(o("dqqc", String.valueOf(p.no), "yhrq", fmt(p.date), "yhbj", money(p.principal), "yhlx", money(p.interest)));
            }
            return array(Data.page(rows, intParam(r, "page", 1), intParam(r, "count", 20)));
        });

        routes.put("teruser/search/findHouseInfo", r -> {
            Data.Session s = d.session(r);
            return array(d.list("houses", h -> s.idNum.equals(s(h, "idNum"))));
        });

        routes.put("teruser/search/findBusinessLoan", r -> {
            Data.Session s = d.session(r);
            return array(d.list("businessLoans", b -> s.idNum.equals(s(b, "idNum"))));
        });

        // ---------------------------------------------------------------- materials, uploads, banks
        routes.put("teruser/search/uploadMaterial", r -> {
            d.session(r);
            JsonObject all = d.root.getAsJsonObject("materials");
            String key = r.need("ywlx", "业务类型");
            String q = r.p("qingxing");
            if (q != null && !q.isEmpty() && all.has(key + ":" + q)) return all.get(key + ":" + q);
            return all.has(key) ? all.get(key) : new JsonArray();
        });

        // The stored path comes back as the result string (the app reads it from msg).
        routes.put("teruser/search/upload-only", r -> {
            d.session(r);
            return store(d, UserEndpoints.file(r));
        });

        routes.put("common/upload-much", r -> {
            d.session(r);
            List<String> paths = new ArrayList<>();
            for (Part p : r.files) if ("file".equals(p.name)) paths.add(store(d, p));
            if (paths.isEmpty()) throw new Fail("请选择要上传的文件");
            return o("url", String.join(",", paths));
        });

        routes.put("common/enum-data", r -> {
            String key = r.need("keyword", "关键字");
            JsonObject enums = d.root.getAsJsonObject("enums");
            JsonArray out = new JsonArray();
            out.add(o(key, enums.has(key) ? enums.get(key) : new JsonArray()));
            return out;
        });

        routes.put("common/bank-list", r -> {
            String bank = r.p("yhzhid") == null || r.p("yhzhid").isEmpty() ? r.p("dyid") : r.p("yhzhid");
            JsonObject branches = d.root.getAsJsonObject("bankBranches");
            return bank != null && branches.has(bank) ? branches.get(bank) : new JsonArray();
        });

        // ---------------------------------------------------------------- in-progress business
        routes.put("teruser/search/perHisBusinessList", r -> {
            Data.Session s = d.session(r);
            List<JsonObject> mine = d.list("applications", a -> s.idNum.equals(s(a, "idNum")) && Arrays.asList("0", "1", "3").contains(s(a, "spzt")));
            JsonArray out = new JsonArray();
            for (JsonObject a : Data.newestFirst(mine, "ywrq")) {
                out.add(Data.copy(a, "ywlsh", "ywlx", "ywlxmx", "ywrq", "fse", "spzt", "ywzt", "thyy", "ywlymc", "ywzy"));
            }
            return out;
        });

        routes.put("teruser/search/perHisBusinessListDelete", r -> {
            Data.Session s = d.session(r);
            JsonObject a = d.find("applications", "ywlsh", r.need("ywlsh", "业务流水号"));
            if (a == null || !s.idNum.equals(s(a, "idNum"))) throw new Fail("未找到该业务");
            boolean allowed = Arrays.asList("106", "107", "401").contains(s(a, "ywlx")) && Arrays.asList("0", "3").contains(s(a, "spzt"));
            if (!allowed) throw new Fail("只有待审核或退回的部分提取、销户提取、贷款申请业务可以撤回");
            a.addProperty("spzt", "9");
            a.addProperty("ywzt", "已撤回");
            return new Reply(null, "业务已撤回");
        });

        routes.put("teruser/deal/loanApply", r -> {
            Data.Session s = d.session(r);
            for (JsonObject loan : d.list("loans", l -> s.idNum.equals(s(l, "idNum")))) {
                if (!s(loan, "dkzt", "").startsWith("8")) throw new Fail("您存在未结清的贷款，请还清全部贷款本息后再申请贷款");
            }
            if (!d.list("applications", a -> s.idNum.equals(s(a, "idNum")) && "401".equals(s(a, "ywlx")) && "0".equals(s(a, "spzt"))).isEmpty()) {
                throw new Fail("您已有待审核的贷款申请");
            }
            BigDecimal amount = Data.number(r.need("applyAmount", "贷款金额"), "贷款金额");
            String term = r.need("applyTerm", "贷款期限");
            if (amount.signum() <= 0) throw new Fail("贷款金额须大于0");
            JsonObject a = application(d, s, "401", "公积金贷款申请", amount, "申请公积金贷款" + money(amount) + "元，期限" + term + "期");
            JsonObject form = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) if (!"token".equals(e.getKey())) form.addProperty(e.getKey(), e.getValue());
            a.add("form", form);
            return new Reply(null, "贷款申请已提交，业务流水号：" + s(a, "ywlsh"));
        });

        routes.put("teruser/push/jpush-log", r -> {
            Data.Session s = d.session(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : Data.newestFirst(d.list("messages", m -> s.idNum.equals(s(m, "idNum"))), "createTime")) {
                mine.add(Data.copy(m, "title", "content", "createTime", "uri"));
            }
            return Data.pageList(mine, intParam(r, "page", 1), intParam(r, "count", 20));
        });

        // ---------------------------------------------------------------- withdrawals
        routes.put("teruser/search/extractable-amount", r -> {
            Data.Session s = d.session(r);
            String grzh = r.p("grzh");
            JsonObject account = grzh == null || grzh.isEmpty() ? d.boundAccount(s) : d.ownAccount(s, grzh);
            return extractable(d, s, account, r.need("tqyy", "提取原因"), r.p("jkhtbh"), r.p("fwid"), r.p("sdid"));
        });

        routes.put("teruser/deal/gjjdkDraw", r -> extract(d, r, r.p("gjjdkhtbh"), null, r.p("sdid"), "tqje", "materialList"));
        routes.put("teruser/deal/sydkDraw", r -> extract(d, r, null, null, r.p("sdid"), "tqje", "materialList"));
        routes.put("teruser/deal/zfDraw", r -> extract(d, r, null, r.p("fwid"), null, "tqje", "materialList"));
        routes.put("teruser/deal/gmzzfDraw", r -> extract(d, r, null, r.p("fwid"), null, "tqje", "materialList"));
        routes.put("teruser/deal/ltxDraw", r -> extract(d, r, null, null, null, "tqje", "materialList"));
        routes.put("teruser/deal/jcldgxDraw", r -> extract(d, r, null, null, null, "tqje", "materialList"));
        routes.put("teruser/deal/extract", r -> extract(d, r, null, null, null, "sqtqje", "fileList"));

        routes.put("teruser/deal/extractQuery", r -> {
            Data.Session s = d.session(r);
            String tqyy = r.p("tqyy");
            String ywzt = r.p("ywzt");
            JsonArray out = new JsonArray();
            for (JsonObject a : d.list("applications", a -> s.idNum.equals(s(a, "idNum")) && a.has("tqyy")
                    && (tqyy == null || tqyy.isEmpty() || tqyy.equals(s(a, "tqyy"))) && (ywzt == null || ywzt.isEmpty() || ywzt.equals(s(a, "spzt"))))) {
                out.add(Data.copy(a, "ywlsh", "ywlx", "ywlxmx", "ywrq", "tqyy", "tqje", "spzt", "ywzt", "thyy"));
            }
            return out;
        });

        // ---------------------------------------------------------------- approvals (spqx 1)
        routes.put("teruser/search/extractPendingList", r -> {
            Data.Session s = d.session(r);
            JsonObject approver = approver(d, s, r.p("grzh"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Data.newestFirst(pending(d, approver), "ywrq")) {
                if (!Data.inRange(s(a, "ywrq"), r.p("kssj"), r.p("jssj"))) continue;
                JsonObject c = d.citizen(s(a, "idNum"));
                rows.add(o("ywlsh", s(a, "ywlsh"), "ywlx", s(a, "ywlx"), "ywlxmx", s(a, "ywlxmx"), "ywrq", s(a, "ywrq"), "ywlymc", s(a, "ywlymc"),
                        "fse", dec(a, "fse").doubleValue(), "czy", s(c, "userName"), "ywzt", s(a, "ywzt"), "ywzy", s(a, "ywzy")));
            }
            return array(Data.page(rows, intParam(r, "currentPage", 1), intParam(r, "pageSize", 20)));
        });

        routes.put("teruser/search/drawMsgDisplay", r -> {
            Data.Session s = d.session(r);
            JsonObject a = pendingApplication(d, approver(d, s, null), r.need("ywlsh", "业务流水号"), false);
            return drawDetail(d, a);
        });

        routes.put("teruser/deal/businessApprove", r -> {
            Data.Session s = d.session(r);
            JsonObject approverAccount = approver(d, s, r.p("grzh"));
            JsonObject a = pendingApplication(d, approverAccount, r.need("ywlsh", "业务流水号"), true);
            String spjl = r.need("spjl", "审批结论");
            String opinion = r.p("spyj") == null ? "" : r.p("spyj");
            JsonObject account = d.account(s(a, "grzh"));
            if ("10".equals(spjl)) {
                BigDecimal tqje = dec(a, "tqje");
                BigDecimal interest = dec(a, "tqlx");
                if (d.balance(account).add(interest).compareTo(tqje) < 0) throw new Fail("账户余额不足，无法审批通过");
                if (interest.signum() > 0) d.addLedger(account, "结息", "销户结息", interest);
                d.addLedger(account, "提取", s(a, "tqyymc"), tqje.negate());
                if ("107".equals(s(a, "ywlx"))) {
                    account.addProperty("grzhzt", "05");
                    account.addProperty("xhrq", fmt(Data.today()));
                }
                a.addProperty("spzt", "2");
                a.addProperty("ywzt", "审批通过");
                d.notify(s(a, "idNum"), "提取业务审批通过", "您的" + s(a, "ywlxmx") + "申请（" + s(a, "ywlsh") + "）已审批通过，提取金额" + money(tqje) + "元。",
                        "ep-gjj://app/service/query/account");
            } else if ("1".equals(spjl)) {
                if (opinion.isEmpty()) throw new Fail("退回时请填写审批意见");
                a.addProperty("spzt", "3");
                a.addProperty("ywzt", "退回");
                a.addProperty("thyy", opinion);
                d.notify(s(a, "idNum"), "提取业务被退回", "您的" + s(a, "ywlxmx") + "申请（" + s(a, "ywlsh") + "）被退回：" + opinion,
                        "ep-gjj://app/service/business/halfway");
            } else {
                throw new Fail("审批结论不正确");
            }
            if (!a.has("spxxList")) a.add("spxxList", new JsonArray());
            a.getAsJsonArray("spxxList").add(o("spr", s(d.me(s), "userName"), "spsj", Data.now(), "spjl", "10".equals(spjl) ? "通过" : "退回", "spyj", opinion));
            return new Reply(null, "10".equals(spjl) ? "审批通过" : "已退回");
        });

        // ---------------------------------------------------------------- early repayment
        routes.put("teruser/search/prepaymentTrial", r -> {
            JsonObject loan = repayingLoan(d, d.session(r), r.need("stateid", "贷款"));
            return Loans.earlyRepay(loan, r.p("hklx"), r.p("tqhkrq"), r.p("tqhkje"));
        });

        routes.put("teruser/search/selectPrepaymenInfo", r -> {
            Data.Session s = d.session(r);
            JsonObject loan = d.ownLoan(s, r.need("stateid", "贷款"));
            JsonArray out = new JsonArray();
            for (JsonObject a : open(d, s, "318", s(loan, "stateid"))) {
                out.add(o("ywlsh", s(a, "ywlsh"), "status", s(a, "ywzt"), "spyy", s(a, "thyy", ""), "ywrq", s(a, "ywrq")));
            }
            return out;
        });

        routes.put("teruser/deal/earlyRepayment", r -> {
            Data.Session s = d.session(r);
            JsonObject loan = repayingLoan(d, s, r.need("stateid", "贷款"));
            if (!open(d, s, "318", s(loan, "stateid")).isEmpty()) throw new Fail("该贷款已有待审核的提前还款申请");
            String hklx = r.need("hklx", "提前还款方式");
            JsonObject trial = Loans.earlyRepay(loan, hklx, r.p("tqhkrq"), r.p("tqhkbj"));
            BigDecimal principal = dec(trial, "bfhkbx");
            String kind = "817".equals(hklx) ? "提前还清" : "部分提前还款";
            JsonObject a = application(d, s, "318", kind, principal.add(dec(trial, "bfhklx")),
                    kind + "，还款日" + r.p("tqhkrq") + "，本金" + money(principal) + "元，利息" + s(trial, "bfhklx") + "元");
            a.addProperty("stateid", s(loan, "stateid"));
            a.addProperty("hklx", hklx);
            a.addProperty("tqhkrq", r.p("tqhkrq"));
            a.addProperty("hkkh", r.p("hkkh"));
            a.add("trial", trial);
            a.add("materials", json(r.p("list")));
            return new Reply(null, "提前还款申请已提交，业务流水号：" + s(a, "ywlsh"));
        });

        // ---------------------------------------------------------------- repayment account change
        // The app sends the new card number in bgqgrhkkh and the new account name in bghgrhkzhmc;
        // the card before the change is the loan's own repayment account.
        routes.put("teruser/deal/changeRepaymentAccount", r -> {
            Data.Session s = d.session(r);
            JsonObject loan = d.ownLoan(s, r.need("stateid", "贷款"));
            if (!d.list("accountRecords", x -> s(loan, "stateid").equals(s(x, "stateid")) && "1".equals(s(x, "sqzt"))).isEmpty()) {
                throw new Fail("该贷款已有待审核的还款账户变更申请");
            }
            String card = r.p("bghgrhkkh") != null && !r.p("bghgrhkkh").isEmpty() ? r.p("bghgrhkkh") : r.need("bgqgrhkkh", "新还款卡号");
            String name = r.p("bghgrhkzhmc") == null || r.p("bghgrhkzhmc").isEmpty() ? s(loan, "hkzhmc") : r.p("bghgrhkzhmc");
            if (!card.matches("\\d{10,25}")) throw new Fail("新还款卡号格式不正确");
            if (card.equals(s(loan, "hkzh"))) throw new Fail("新还款卡号与原卡号相同");
            JsonObject a = application(d, s, "415", "还款账户变更", BigDecimal.ZERO, "还款账户变更为" + card);
            JsonObject rec = o("stateid", s(loan, "stateid"), "htbh", s(loan, "jkhtbh"), "dkzh", s(loan, "dkzh"), "jkrxm", s(loan, "jkrxm"),
                    "jkrzjh", s(loan, "jkrzjh"), "dkje", s(loan, "htdkje"), "hkzh", s(loan, "hkzh"), "hkzhmc", s(loan, "hkzhmc"),
                    "bgqgrhkkh", s(loan, "hkzh"), "bgqgrhkzhmc", s(loan, "hkzhmc"), "bghgrhkkh", card,
                    "bghgrhkzhmc", name,
                    "bgyy", r.p("bgyy"), "wtyh", s(loan, "swtyhmc"), "zhkhyhmc", s(loan, "hkyhmc"), "sqsj", Data.now(), "sqzt", "1", "spjg", "待审核",
                    "ywlsh", s(a, "ywlsh"), "idNum", s.idNum);
            rec.add("materials", json(r.p("list")));
            d.arr("accountRecords").add(rec);
            return view(rec);
        });

        routes.put("teruser/search/changeRepaymentAccountQuery", r -> {
            Data.Session s = d.session(r);
            JsonArray out = new JsonArray();
            for (JsonObject rec : Data.newestFirst(d.list("accountRecords", x -> s.idNum.equals(s(x, "idNum"))), "sqsj")) out.add(view(rec));
            return out;
        });

        // ---------------------------------------------------------------- entrusted deduction
        routes.put("teruser/search/entrustDeductionInfo", r -> signing(d, d.ownLoan(d.session(r), r.need("stateid", "贷款"))));

        routes.put("teruser/deal/entrustDeductionApply", r -> {
            Data.Session s = d.session(r);
            JsonObject loan = repayingLoan(d, s, r.need("stateid", "贷款"));
            String state = s(loan.getAsJsonObject("deduction"), "qyzt", "0");
            if ("1".equals(state) || "2".equals(state)) throw new Fail("该贷款已签约或签约审核中");
            JsonArray signers = r.json != null && r.json.has("list") && r.json.get("list").isJsonArray() ? r.json.getAsJsonArray("list") : json(r.p("list"));
            JsonArray list = new JsonArray();
            for (JsonElement e : signers) {
                if (!e.isJsonObject()) continue;
                JsonObject g = e.getAsJsonObject();
                JsonObject acc = d.account(s(g, "grzh"));
                if (acc == null) throw new Fail("签约人个人账号" + s(g, "grzh") + "不存在");
                JsonObject c = d.citizen(s(acc, "idNum"));
                list.add(o("seq", s(g, "seq", String.valueOf(list.size() + 1)), "grzh", s(acc, "grzh"), "dwzh", s(acc, "dwzh"),
                        "xingming", s(c, "userName"), "zjhm", s(c, "idNum"), "yjkrgx", s(g, "yjkrgx", "01")));
            }
            if (list.size() == 0) throw new Fail("请填写扣款账户");
            JsonObject a = application(d, s, "407", "委托扣划签约", BigDecimal.ZERO, "贷款" + s(loan, "jkhtbh") + "委托扣划签约");
            JsonObject deduction = o("qyzt", "2", "qyrq", fmt(Data.today()), "xyksrq", r.p("xyksrq") == null ? fmt(Data.today()) : r.p("xyksrq"),
                    "xyjsrq", r.p("xyjsrq") == null ? s(Loans.info(loan), "yddqrq") : r.p("xyjsrq"), "list", list, "ywlsh", s(a, "ywlsh"));
            deduction.add("fileList", r.json != null && r.json.has("fileList") ? r.json.get("fileList") : json(r.p("fileList")));
            loan.add("deduction", deduction);
            return new Reply(null, "委托扣划签约申请已提交，业务流水号：" + s(a, "ywlsh"));
        });

        routes.put("teruser/deal/contactEntrustDeductionApply", r -> {
            Data.Session s = d.session(r);
            JsonObject loan = d.ownLoan(s, r.need("stateid", "贷款"));
            JsonObject deduction = loan.getAsJsonObject("deduction");
            String state = s(deduction, "qyzt", "0");
            if (!"1".equals(state) && !"2".equals(state)) throw new Fail("该贷款没有委托扣划签约");
            JsonObject pending = d.find("applications", "ywlsh", s(deduction, "ywlsh"));
            if (pending != null && "0".equals(s(pending, "spzt"))) {
                pending.addProperty("spzt", "9");
                pending.addProperty("ywzt", "已解约");
            }
            deduction.addProperty("qyzt", "3");
            deduction.addProperty("jcrq", fmt(Data.today()));
            deduction.addProperty("xyjcyy", r.p("xyjcyy"));
            deduction.add("jcFileList", json(r.p("fileList")));
            return new Reply(null, "委托扣划已解约");
        });

        // ---------------------------------------------------------------- print
        routes.put("teruser/print/grjczmdy", r -> {
            Data.Session s = d.session(r);
            JsonObject v = d.userInfo(d.ownAccount(s, r.need("grzh", "个人账号")));
            List<String> lines = new ArrayList<>(Arrays.asList(
                    "兹证明 " + s(v, "xingming") + "（证件号码 " + s(v, "zjhm") + "）在我中心缴存住房公积金。",
                    "", "个人账号：" + s(v, "grzh"), "单位名称：" + s(v, "dwmc") + "（单位账号 " + s(v, "dwzh") + "）",
                    "开户日期：" + s(v, "khrq"), "账户状态：" + Data.statusName(s(v, "grzhzt")),
                    "缴存基数：" + s(v, "grjcjs") + " 元", "缴存比例：个人 " + s(v, "grjcbl") + "%，单位 " + s(v, "dwjcbl") + "%",
                    "月缴存额：个人 " + s(v, "gryjce") + " 元，单位 " + s(v, "dwyjce") + " 元",
                    "缴至年月：" + s(v, "grjzny", "-"), "账户余额：" + s(v, "grzhye") + " 元"));
            return print(d, "grjczm", "住房公积金个人缴存证明", lines);
        });

        routes.put("teruser/print/zhmxdy", r -> {
            Data.Session s = d.session(r);
            JsonObject account = d.ownAccount(s, r.need("grzh", "个人账号"));
            JsonObject v = d.userInfo(account);
            List<String> lines = new ArrayList<>();
            lines.add("姓名：" + s(v, "xingming") + "    个人账号：" + s(v, "grzh") + "    单位：" + s(v, "dwmc"));
            lines.add("");
            lines.add("日期          业务类型    发生额(元)      余额(元)      摘要");
            for (JsonObject row : d.ledger(account)) {
                lines.add(String.format("%-12s  %-6s  %12s  %12s    %s", s(row, "ywrq"), s(row, "ywlx"), s(row, "fse"), s(row, "zhye"), s(row, "ywzy")));
            }
            return print(d, "zhmx", "住房公积金个人账户明细", lines);
        });

        routes.put("teruser/print/dkjqzmdy", r -> {
            JsonObject loan = d.ownLoan(d.session(r), r.need("stateid", "贷款"));
            if (!s(loan, "dkzt", "").startsWith("8")) throw new Fail("该贷款尚未结清，不能打印结清证明");
            JsonObject v = Loans.info(loan);
            List<String> details = new ArrayList<>();
            for (JsonObject row : Loans.details(loan)) details.add(s(row, "jzrq"));
            String end = details.isEmpty() ? "-" : details.get(details.size() - 1);
            return print(d, "dkjqzm", "住房公积金贷款结清证明", Arrays.asList(
                    "借款人 " + s(v, "jkrxm") + "（证件号码 " + s(v, "jkrzjh") + "）于 " + s(v, "ydfkrq") + " 在我中心办理的住房公积金贷款，",
                    "借款合同编号 " + s(v, "jkhtbh") + "，贷款金额 " + s(v, "htdkje") + " 元，贷款期限 " + s(v, "dkqs") + " 期，",
                    "已于 " + end + " 全部结清本息，特此证明。", "", "贷款账号：" + s(v, "dkzh"), "贷款余额：" + s(v, "dkye") + " 元"));
        });

        routes.put("teruser/print/hkmxdy", r -> {
            JsonObject loan = d.ownLoan(d.session(r), r.need("stateid", "贷款"));
            JsonObject v = Loans.info(loan);
            List<String> lines = new ArrayList<>();
            lines.add("借款人：" + s(v, "jkrxm") + "    合同编号：" + s(v, "jkhtbh") + "    贷款金额：" + s(v, "htdkje") + " 元");
            lines.add("");
            lines.add("记账日期      业务类型      发生额(元)    本金(元)    利息(元)");
            for (JsonObject row : Loans.details(loan)) {
                lines.add(String.format("%-12s  %-6s  %12s  %10s  %10s", s(row, "jzrq"), detailName(s(row, "dkywmxlx")), s(row, "fse"), s(row, "bjje"), s(row, "lxje")));
            }
            lines.add("");
            lines.add("贷款余额：" + s(v, "dkye") + " 元，剩余期数：" + s(v, "dksyqs") + " 期");
            return print(d, "hkmx", "住房公积金贷款还款明细", lines);
        });

        routes.put("teruser/print/hkzhbgd", r -> {
            Data.Session s = d.session(r);
            JsonObject loan = d.ownLoan(s, r.need("stateid", "贷款"));
            List<JsonObject> records = Data.newestFirst(d.list("accountRecords", x -> s(loan, "stateid").equals(s(x, "stateid"))), "sqsj");
            if (records.isEmpty()) throw new Fail("该贷款没有还款账户变更记录");
            JsonObject rec = records.get(0);
            return print(d, "hkzhbg", "住房公积金贷款还款账户变更单", Arrays.asList(
                    "借款人：" + s(rec, "jkrxm") + "    证件号码：" + s(rec, "jkrzjh"), "借款合同编号：" + s(rec, "htbh") + "    贷款账号：" + s(rec, "dkzh"),
                    "", "变更前还款卡号：" + s(rec, "bgqgrhkkh") + "（" + s(rec, "bgqgrhkzhmc") + "）",
                    "变更后还款卡号：" + s(rec, "bghgrhkkh") + "（" + s(rec, "bghgrhkzhmc") + "）",
                    "变更原因：" + s(rec, "bgyy", "-"), "申请时间：" + s(rec, "sqsj"), "审批状态：" + s(rec, "spjg")));
        });

        routes.put("teruser/print/wtkhxydy", r -> {
            Data.Session s = d.session(r);
            JsonObject v = d.userInfo(d.ownAccount(s, r.need("grzh", "个人账号")));
            boolean sign = !"2".equals(r.p("type"));
            List<String> lines = new ArrayList<>();
            lines.add("甲方（委托人）：" + s(v, "xingming") + "    证件号码：" + s(v, "zjhm") + "    手机：" + s(d.me(s), "mobile"));
            lines.add("乙方：住房公积金管理中心");
            lines.add("");
            for (JsonObject loan : d.list("loans", l -> s.idNum.equals(s(l, "idNum")) && l.has("deduction"))) {
                JsonObject ded = loan.getAsJsonObject("deduction");
                String state = s(ded, "qyzt", "0");
                if (sign ? !("1".equals(state) || "2".equals(state)) : !"3".equals(state)) continue;
                lines.add("借款合同编号：" + s(loan, "jkhtbh") + "    贷款账号：" + s(loan, "dkzh"));
                lines.add(sign ? "甲方委托乙方自 " + s(ded, "xyksrq") + " 至 " + s(ded, "xyjsrq") + " 按月从下列公积金账户扣划资金偿还贷款："
                        : "甲方于 " + s(ded, "jcrq") + " 解除委托扣划约定，原因：" + s(ded, "xyjcyy", "-"));
                for (JsonElement e : ded.getAsJsonArray("list")) {
                    JsonObject g = e.getAsJsonObject();
                    lines.add("    " + s(g, "seq") + ". " + s(g, "xingming") + "  个人账号 " + s(g, "grzh") + "  单位账号 " + s(g, "dwzh"));
                }
                lines.add("");
            }
            if (lines.size() == 3) throw new Fail(sign ? "没有委托扣划签约记录" : "没有委托扣划解约记录");
            return print(d, sign ? "wtkhqy" : "wtkhjy", sign ? "住房公积金委托扣划协议" : "住房公积金委托扣划解约协议", lines);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String store(Data d, Part p) {
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + UserEndpoints.extension(p.fileName, ".jpg");
        d.putFile(path, p.bytes);
        return path;
    }

    /** A JSON array sent as text (materials, lists); empty when absent. */
    static JsonArray json(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) return e.getAsJsonArray();
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        } catch (RuntimeException ex) {
            throw new Fail("材料列表格式不正确");
        }
    }

    static JsonObject application(Data d, Data.Session s, String ywlx, String ywlxmx, BigDecimal fse, String ywzy) {
        JsonObject a = o("ywlsh", d.nextId("YW"), "ywlx", ywlx, "ywlxmx", ywlxmx, "ywrq", fmt(Data.today()), "sqsj", Data.now(), "fse", fse,
                "spzt", "0", "ywzt", "待审核", "ywlymc", "手机APP", "ywzy", ywzy, "idNum", s.idNum);
        d.arr("applications").add(a);
        return a;
    }

    /** The user's open applications of a type for a loan (waiting or returned). */
    private static List<JsonObject> open(Data d, Data.Session s, String ywlx, String stateid) {
        return d.list("applications", a -> s.idNum.equals(s(a, "idNum")) && ywlx.equals(s(a, "ywlx")) && stateid.equals(s(a, "stateid"))
                && Arrays.asList("0", "1", "3").contains(s(a, "spzt")));
    }

    /** A loan in repayment: dkzt from 50 to 79, but not 70 (as LoanInfo.allowHandleRepayment). */
    private static JsonObject repayingLoan(Data d, Data.Session s, String stateid) {
        JsonObject loan = d.ownLoan(s, stateid);
        int dkzt = dec(loan, "dkzt").intValue();
        if (dkzt < 50 || dkzt >= 80 || dkzt == 70) throw new Fail("该贷款状态为" + loanState(s(loan, "dkzt")) + "，不能办理该业务");
        return loan;
    }

    static String loanState(String dkzt) {
        switch (dkzt == null ? "" : dkzt) {
            case "49":
                return "未放款";
            case "50":
                return "放款确认";
            case "60":
                return "还款";
            case "72":
                return "逾期";
            case "80":
            case "81":
                return "还清";
            default:
                return "其他";
        }
    }

    static String detailName(String code) {
        switch (code) {
            case "01":
                return "贷款发放";
            case "02":
                return "正常还款";
            case "06":
                return "结清";
            default:
                return "其他";
        }
    }

    private static JsonObject view(JsonObject rec) {
        JsonObject v = rec.deepCopy();
        v.remove("idNum");
        v.remove("materials");
        v.remove("ywlsh");
        return v;
    }

    private static JsonObject signing(Data d, JsonObject loan) {
        JsonObject ded = loan.getAsJsonObject("deduction");
        JsonObject v = o("htbh", s(loan, "jkhtbh"), "dkzh", s(loan, "dkzh"), "jkrxm", s(loan, "jkrxm"), "jkrzjh", s(loan, "jkrzjh"),
                "qyzt", s(ded, "qyzt", "0"), "qyrq", s(ded, "qyrq"), "xyksrq", s(ded, "xyksrq"), "xyjsrq", s(ded, "xyjsrq"));
        v.add("list", ded != null && ded.has("list") ? ded.get("list").deepCopy() : new JsonArray());
        return v;
    }

    private static String reasonName(Data d, String tqyy) {
        String name = s(d.root.getAsJsonObject("extractReasons"), tqyy);
        if (name == null) throw new Fail("暂不支持该提取原因");
        return name;
    }

    /**
     * The extractable amount {ktqje, tqlx} of an account for a reason: retirement (50) and end of
     * labour contract (61) take the whole sealed account with its interest (61 after six months
     * sealed); the others take at most the remaining loan or house amount the account can cover.
     */
    static JsonObject extractable(Data d, Data.Session s, JsonObject account, String tqyy, String loanRef, String fwid, String sdid) {
        reasonName(d, tqyy);
        BigDecimal balance = d.balance(account);
        BigDecimal limit;
        if ("50".equals(tqyy) || "61".equals(tqyy)) {
            if (!"02".equals(s(account, "grzhzt"))) throw new Fail("账户封存后才能办理该提取");
            java.time.LocalDate sealed = Data.date(s(account, "fcrq"));
            if ("61".equals(tqyy) && (sealed == null || sealed.plusMonths(6).isAfter(Data.today()))) throw new Fail("账号封存满六个月才允许提取");
            BigDecimal interest = d.accruedInterest(account);
            return o("ktqje", balance.add(interest), "tqlx", interest);
        } else if ("20".equals(tqyy)) {
            JsonObject loan = loanRef == null || loanRef.isEmpty() ? null : d.ownLoan(s, loanRef);
            if (loan == null) throw new Fail("请选择要偿还的公积金贷款");
            int dkzt = dec(loan, "dkzt").intValue();
            if (dkzt < 50 || dkzt >= 80) throw new Fail("该贷款不在还款期内");
            limit = dec(Loans.info(loan), "dkye");
        } else if (Arrays.asList("21", "23", "24").contains(tqyy)) {
            JsonObject b = d.find("businessLoans", "id", sdid);
            if (b == null || !s.idNum.equals(s(b, "idNum"))) throw new Fail("请选择要偿还的贷款");
            limit = dec(b, "ktqje");
        } else {
            JsonObject h = d.find("houses", "houseid", fwid);
            if (h == null || !s.idNum.equals(s(h, "idNum"))) throw new Fail("请选择房屋");
            limit = dec(h, "ktqje");
        }
        return o("ktqje", balance.min(limit).max(BigDecimal.ZERO), "tqlx", BigDecimal.ZERO);
    }

    /** A withdrawal application (106 partial, 107 closing) for the account chosen at login. */
    private static Object extract(Data d, Req r, String loanRef, String fwid, String sdid, String amountKey, String materialsKey) {
        Data.Session s = d.session(r);
        JsonObject account = d.boundAccount(s);
        String tqyy = r.need("tqyy", "提取原因");
        String ref = loanRef;
        if ("23".equals(tqyy) || "21".equals(tqyy) || "24".equals(tqyy)) ref = null;
        JsonObject calc = extractable(d, s, account, tqyy, ref, fwid, sdid);
        BigDecimal tqje = Data.number(r.need(amountKey, "提取金额"), "提取金额");
        if (tqje.signum() <= 0) throw new Fail("提取金额须大于0");
        if (tqje.compareTo(dec(calc, "ktqje")) > 0) throw new Fail("提取金额不能大于可提取金额" + s(calc, "ktqje") + "元");
        if (!d.list("applications", a -> s(account, "grzh").equals(s(a, "grzh")) && "0".equals(s(a, "spzt"))).isEmpty()) {
            throw new Fail("该账户有待审核的提取业务，请办结后再申请");
        }
        String bankId = r.need("skyhid", "收款银行");
        String bankAccount = r.need("skyhzh", "收款账号");
        JsonObject bank = null;
        for (JsonElement e : d.root.getAsJsonObject("enums").getAsJsonArray("skyh")) {
            if (bankId.equals(s(e.getAsJsonObject(), "enumid")) || bankId.equals(s(e.getAsJsonObject(), "code"))) bank = e.getAsJsonObject();
        }
        if (bank == null) throw new Fail("收款银行不正确");
        String branch = null;
        JsonObject branches = d.root.getAsJsonObject("bankBranches");
        if (r.p("lhh") != null && !r.p("lhh").isEmpty() && branches.has(s(bank, "enumid"))) {
            for (JsonElement e : branches.getAsJsonArray(s(bank, "enumid"))) {
                if (r.p("lhh").equals(s(e.getAsJsonObject(), "hsyhid"))) branch = s(e.getAsJsonObject(), "hsyhmc");
            }
        }
        boolean closing = "50".equals(tqyy) || "61".equals(tqyy);
        String reason = reasonName(d, tqyy);
        JsonObject a = application(d, s, closing ? "107" : "106", closing ? "销户提取" : "部分提取", tqje, reason + "，提取" + money(tqje) + "元");
        a.addProperty("grzh", s(account, "grzh"));
        a.addProperty("tqyy", tqyy);
        a.addProperty("tqyymc", reason);
        a.addProperty("tqje", money(tqje));
        a.addProperty("tqlx", s(calc, "tqlx"));
        a.addProperty("skyhid", bankId);
        a.addProperty("skyhmc", branch != null ? branch : s(bank, "name"));
        a.addProperty("lhh", r.p("lhh"));
        a.addProperty("skyhzh", bankAccount);
        a.addProperty("ref", loanRef != null ? loanRef : fwid != null ? fwid : sdid);
        a.add("materials", json(r.p(materialsKey)));
        return new Reply(null, "提取申请已提交，业务流水号：" + s(a, "ywlsh"));
    }

    private static JsonObject approver(Data d, Data.Session s, String grzh) {
        JsonObject a = grzh == null || grzh.isEmpty() ? d.boundAccount(s) : d.ownAccount(s, grzh);
        if (dec(a, "spqx").intValue() != 1) throw new Fail("您没有业务审批权限");
        return a;
    }

    /** Withdrawals waiting for approval from accounts of the approver's unit (not the approver's own). */
    private static List<JsonObject> pending(Data d, JsonObject approver) {
        return d.list("applications", a -> {
            if (!"0".equals(s(a, "spzt")) || !Arrays.asList("106", "107").contains(s(a, "ywlx"))) return false;
            JsonObject acc = d.account(s(a, "grzh"));
            return acc != null && s(approver, "dwzh").equals(s(acc, "dwzh")) && !s(approver, "idNum").equals(s(a, "idNum"));
        });
    }

    private static JsonObject pendingApplication(Data d, JsonObject approver, String ywlsh, boolean waiting) {
        JsonObject a = d.find("applications", "ywlsh", ywlsh);
        JsonObject acc = a == null ? null : d.account(s(a, "grzh"));
        if (acc == null || !s(approver, "dwzh").equals(s(acc, "dwzh")) || !Arrays.asList("106", "107").contains(s(a, "ywlx"))) throw new Fail("未找到该业务");
        if (waiting && !"0".equals(s(a, "spzt"))) throw new Fail("该业务已审批");
        return a;
    }

    /** PendingBusinessDetail of a withdrawal. */
    private static JsonObject drawDetail(Data d, JsonObject a) {
        JsonObject account = d.account(s(a, "grzh"));
        JsonObject v = d.userInfo(account);
        JsonObject c = d.citizen(s(a, "idNum"));
        BigDecimal tqje = dec(a, "tqje");
        BigDecimal tqlx = dec(a, "tqlx");
        String sex = "1".equals(s(v, "xingbie")) ? "男" : "2".equals(s(v, "xingbie")) ? "女" : "未知";
        JsonObject detail = o("ywlsh", s(a, "ywlsh"), "tqyy", s(a, "tqyymc"), "tqywlx", s(a, "ywlxmx"), "tqbj", tqje.subtract(tqlx), "tqlx", tqlx,
                "tqjeXx", tqje, "tqjeDx", Loans.capital(tqje), "fkyhmc", s(d.root.getAsJsonObject("center"), "fkyhmc"),
                "fkyhzh", s(d.root.getAsJsonObject("center"), "fkyhzh"), "zfdx", "个人", "zffs", "转账", "time", a.has("spxxList") ? a.getAsJsonArray("spxxList").size() : 0,
                "skxxObj", o("skyhmc", s(a, "skyhmc"), "zhhm", s(a, "skyhzh"), "zhmc", s(c, "userName")),
                "btqrObj", o("xingming", s(c, "userName"), "xingbie", sex, "sjhm", s(c, "mobile"), "zjlx", "身份证", "zjhm", s(c, "idNum"),
                        "jgmc", s(account, "jgmc"), "dwzh", s(v, "dwzh"), "dwmc", s(v, "dwmc"), "grzh", s(v, "grzh"), "zhzt", Data.statusName(s(v, "grzhzt")),
                        "fcyy", s(account, "fcyy", "-"), "jzny", s(v, "grjzny", "-"), "zhye", s(v, "grzhye"), "kzye", s(v, "grzhye")),
                "tqrObj", o("xingming", s(c, "userName"), "xingbie", sex, "zjlx", "身份证", "sjhm", s(c, "mobile"), "tqrlb", "本人", "zjhm", s(c, "idNum")));
        JsonArray files = new JsonArray();
        for (JsonElement e : a.has("materials") ? a.getAsJsonArray("materials") : new JsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject f = e.getAsJsonObject();
            String path = s(f, "path", s(f, "url", ""));
            files.add(o("fileName", s(f, "name", s(f, "fileName", s(f, "wjmc", "材料"))), "file", s(f, "fileName", s(f, "wjmc", "")),
                    "fileUrl", path.startsWith("fs/") ? path : "fs/" + path, "upperCase", "", "rRequire", s(f, "isbc", "0").equals("1") ? "是" : "否",
                    "receiveTime", s(a, "sqsj"), "receiveUser", "手机APP"));
        }
        detail.add("fileList", files);
        detail.add("spxxList", a.has("spxxList") ? a.get("spxxList").deepCopy() : new JsonArray());
        JsonArray other = new JsonArray();
        other.add(o("lable", "申请渠道", "value", s(a, "ywlymc")));
        other.add(o("lable", "申请时间", "value", s(a, "sqsj")));
        other.add(o("lable", "业务状态", "value", s(a, "ywzt")));
        detail.add("otherMsgList", other);
        return detail;
    }

    private static String print(Data d, String kind, String title, List<String> lines) {
        List<String> all = new ArrayList<>(lines);
        all.add("");
        all.add("打印日期：" + Data.now());
        String path = "print/" + kind + "-" + d.nextId("") + ".pdf";
        d.putFile(path, Documents.pdf(title, all));
        return path;
    }
}
