// Stand-in for the app's backend (the server behind gjj/api): OvertApi and FeedBackApi endpoints.
package cn.com.norronix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.norronix.standin.StandInServer.Endpoint;
import cn.com.norronix.standin.StandInServer.Fail;
import cn.com.norronix.standin.StandInServer.Reply;

import static cn.com.norronix.standin.Data.array;
import static cn.com.norronix.standin.Data.intParam;
import static cn.com.norronix.standin.Data.o;
import static cn.com.norronix.standin.Data.s;

/**
 * OvertApi and FeedBackApi of the stand-in backend (part of the stand-in for the app's server):
 * home menus, news, loan buildings, calculators, version, halls and banks, SMS codes, the face
 * check, and the messages to the centre (feedback).
 */
final class OvertEndpoints {

    private OvertEndpoints() {
    }

    static void register(Map<String, Endpoint> routes, Data d) {
        routes.put("home/list", r -> {
            JsonObject home = d.root.getAsJsonObject("home").deepCopy();
            // the notices are the latest announcements (news type 03)
            JsonArray notice = new JsonArray();
            for (JsonObject n : Data.page(news(d, "03", null), 1, 5)) notice.add(o("title", s(n, "title"), "uri", s(n, "uri")));
            home.add("notice", notice);
            return home;
        });

        routes.put("convenient/loan-builds", r -> {
            String key = r.p("key");
            List<JsonObject> found = d.list("loanBuildings", b -> matches(key, b, "lpmc", "lpdz", "kfsmc", "yszh", "lpzh"));
            JsonArray items = new JsonArray();
            for (JsonObject b : found) {
                items.add(o("title", s(b, "lpmc"), "address", s(b, "lpdz"), "kfs", s(b, "kfsmc"), "lpzh", s(b, "lpzh"),
                        "yszh", s(b, "yszh"), "fdslggh", s(b, "fdslggh"), "ggrq", s(b, "ggrq")));
            }
            return Data.pageList(list(items), intParam(r, "page", 1), intParam(r, "count", 20));
        });

        routes.put("policy/list", r -> array(Data.page(news(d, r.p("type"), r.p("key")), intParam(r, "page", 1), intParam(r, "count", 20))));

        routes.put("convenient/loan-calculation", r -> Loans.maxLoan(d.root.getAsJsonObject("loanRules"), r.need("jcjs", "缴存基数"), r.need("dkqx", "贷款期数"), r.p("houseNum")));

        routes.put("convenient/return-loan", r -> Loans.repayForm(r.need("gjjdkje", "公积金贷款金额"), r.need("gjjdkqx", "公积金贷款期数"), r.need("gjjnll", "公积金年利率"),
                r.p("sddkje"), r.p("sddkqx"), r.p("sdnll"), r.p("hkfs"), r.p("dkksrq")));

        routes.put("common/version", r -> d.root.getAsJsonObject("version"));

        routes.put("convenient/dot-list", r -> Data.pageList(d.list("serviceHalls", x -> true), intParam(r, "page", 1), intParam(r, "count", 20)));

        routes.put("convenient/bank-list", r -> Data.pageList(d.list("serviceBanks", x -> true), intParam(r, "page", 1), intParam(r, "count", 20)));

        routes.put("common/send-sms", r -> {
            String mobile = r.need("mobile", "手机号码");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            d.makeSms(mobile);
            return new Reply(null, "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
        });

        routes.put("common/auth-sms", r -> {
            d.checkSms(r.need("mobile", "手机号码"), r.need("smsCode", "短信验证码"));
            return new Reply(null, "验证通过");
        });

        routes.put("alipay/auth-url", r -> {
            String idNum = r.need("idNum", "证件号码");
            String name = r.need("userName", "姓名");
            JsonObject c = d.citizen(idNum);
            if (c == null || !name.equals(s(c, "userName"))) throw new Fail("姓名与证件号码不符");
            String bizNo = "ZM" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            d.arr("faceChecks").add(o("biz_no", bizNo, "idNum", idNum, "userName", name, "returnPage", r.need("returnPage", "返回地址"), "passed", false));
            return o("url", d.base + "web/face-check?biz_no=" + bizNo, "biz_no", bizNo);
        });

        // The answer is the string that ObjectUtils.resolveString2Map reads: key=value pairs.
        routes.put("alipay/brushFaceCheck", r -> {
            JsonObject f = d.find("faceChecks", "biz_no", r.p("bizNo"));
            String idNum = r.p("idNum");
            String reason = f == null ? "认证编号无效"
                    : idNum != null && !idNum.isEmpty() && !idNum.equals(s(f, "idNum")) ? "认证人与证件号码不符"
                    : !f.get("passed").getAsBoolean() ? "未完成刷脸认证" : "";
            return "biz_no=" + (f == null ? r.p("bizNo") : s(f, "biz_no")) + "&passed=" + reason.isEmpty() + "&failed_reason=" + reason;
        });

        // ---------------------------------------------------------------- FeedBackApi

        routes.put("teruser/reply-list", r -> {
            Data.Session s = d.session(r);
            JsonObject me = d.me(s);
            List<JsonObject> mine = d.list("feedback", f -> s(me, "id").equals(s(f, "userId")) || s.idNum.equals(s(f, "idCardNum")));
            return array(Data.newestFirst(mine, "messageTime"));
        });

        routes.put("common/query-message", r -> {
            JsonObject f = d.find("feedback", "messageNo", r.need("messageNo", "留言编号"));
            if (f == null) throw new Fail("未查询到该留言");
            return f;
        });

        routes.put("common/send-message", r -> {
            JsonObject f = o("messageNo", d.nextId("LY"), "userId", r.p("userId"), "name", r.need("name", "姓名"), "idCardNum", r.p("idCardNum"),
                    "mobilePhone", r.need("mobilePhone", "手机号码"), "messageType", r.need("messageType", "留言类型"), "messageTypeName", r.p("messageTypeName"),
                    "messageTypeS", r.p("messageTypeS"), "messageTypeSName", r.p("messageTypeSName"), "messageTitle", r.p("messageTitle"),
                    "messageContent", r.need("messageContent", "留言内容"), "messageTime", Data.now(), "messageStatus", "0");
            d.arr("feedback").add(f);
            return s(f, "messageNo");
        });

        routes.put("common/message-type", r -> d.root.getAsJsonArray("feedbackTypes"));

        routes.put("common/submit-CSR", r -> {
            JsonObject f = d.find("feedback", "messageNo", r.need("messageNo", "留言编号"));
            if (f == null) throw new Fail("未查询到该留言");
            if (s(f, "replyContent", "").isEmpty()) throw new Fail("留言尚未回复，暂不能评价");
            if (!s(f, "csrValue", "").isEmpty()) throw new Fail("该留言已评价");
            String value = r.need("csrValue", "评价");
            if (!value.matches("[1-5]")) throw new Fail("评价须为1到5");
            f.addProperty("csrValue", value);
            return new Reply(null, "评价成功");
        });
    }

    /** News of one type ("00" or empty: all) whose text holds the key, newest first, uri set. */
    static List<JsonObject> news(Data d, String type, String key) {
        String t = type == null || type.isEmpty() || "00".equals(type) ? null : type;
        List<JsonObject> found = d.list("news", n -> (t == null || t.equals(s(n, "type"))) && matches(key, n, "title", "subtitle", "content"));
        List<JsonObject> out = Data.newestFirst(found, "timestamp");
        for (int i = 0; i < out.size(); i++) {
            JsonObject n = out.get(i).deepCopy();
            n.addProperty("uri", d.base + "web/news/" + s(n, "id") + ".html");
            out.set(i, n);
        }
        return out;
    }

    static boolean matches(String key, JsonObject o, String... fields) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String f : fields) if (s(o, f, "").contains(key.trim())) return true;
        return false;
    }

    static List<JsonObject> list(JsonArray items) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : items) out.add(e.getAsJsonObject());
        return out;
    }
}
