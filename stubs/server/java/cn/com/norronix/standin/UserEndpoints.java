// Stand-in for the app's backend (the server behind gjj/api): UserApi endpoints.
package cn.com.norronix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.norronix.standin.StandInServer.Endpoint;
import cn.com.norronix.standin.StandInServer.Fail;
import cn.com.norronix.standin.StandInServer.Part;
import cn.com.norronix.standin.StandInServer.Reply;
import cn.com.norronix.standin.StandInServer.Req;

import static cn.com.norronix.standin.Data.array;
import static cn.com.norronix.standin.Data.intParam;
import static cn.com.norronix.standin.Data.o;
import static cn.com.norronix.standin.Data.s;

/**
 * UserApi of the stand-in backend (part of the stand-in for the app's server): login with the MD5
 * of the password, accounts to choose from, account information and transactions, registration
 * and password reset by SMS code or face check, password change, profile and avatar.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(Map<String, Endpoint> routes, Data d) {
        routes.put("common/login", r -> {
            String loginName = r.need("loginName", "证件号码");
            String password = r.need("password", "密码");
            JsonObject c = d.citizen(loginName);
            if (c == null || !c.has("password")) throw new Fail("该证件号码尚未注册");
            if (!password.equalsIgnoreCase(s(c, "password"))) throw new Fail("证件号码或密码错误");
            String token = d.newSession(loginName);
            JsonObject user = user(d, c);
            user.addProperty("token", token);
            Reply reply = new Reply(user, "登录成功");
            reply.token = token;
            return reply;
        });

        routes.put("teruser/info", r -> {
            Data.Session s = d.session(r);
            return user(d, d.me(s));
        });

        routes.put("teruser/search/accountList", r -> {
            Data.Session s = d.session(r);
            JsonArray out = new JsonArray();
            for (JsonObject a : d.accountsOf(s.idNum)) out.add(d.userInfo(a));
            return out;
        });

        routes.put("teruser/accountLogin", r -> {
            Data.Session s = d.session(r);
            JsonObject a = d.ownAccount(s, r.need("grzh", "个人账号"));
            String state = s(a, "grzhzt");
            if (!"01".equals(state) && !"02".equals(state)) throw new Fail("该账户状态为" + Data.statusName(state) + "，不可登录");
            s.grzh = s(a, "grzh");
            return new Reply(null, "已选择账户" + s.grzh);
        });

        // Without grzhzt/dwzh the app reads this as [UserInfo], with them as [Account]: same fields.
        routes.put("teruser/search/account-info", r -> {
            Data.Session s = d.session(r);
            JsonArray out = new JsonArray();
            out.add(d.userInfo(d.boundAccount(s)));
            return out;
        });

        routes.put("teruser/search/account-detail", r -> {
            Data.Session s = d.session(r);
            String type = r.p("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : d.ledger(d.boundAccount(s))) {
                double fse = Double.parseDouble(s(row, "fse"));
                boolean kind = type == null || type.isEmpty() || "00".equals(type) || ("01".equals(type) && fse > 0) || ("02".equals(type) && fse < 0);
                if (kind && Data.inRange(s(row, "ywrq"), r.p("startTime"), r.p("endTime"))) rows.add(row);
            }
            return array(Data.page(Data.newestFirst(rows, "ywrq"), intParam(r, "page", 1), intParam(r, "count", 20)));
        });

        routes.put("teruser/search/arrearsPeriods", r -> {
            Data.Session s = d.session(r);
            JsonArray out = new JsonArray();
            out.add(o("qjys", s(d.boundAccount(s), "qjys", "0")));
            return out;
        });

        routes.put("common/auth-reg", r -> o("isTure", known(d, r).has("password") ? 1 : 0));
        routes.put("common/auth-getback", r -> o("isTure", known(d, r).has("password") ? 1 : 0));

        routes.put("common/register", r -> {
            JsonObject c = toRegister(d, r);
            String mobile = r.need("mobile", "手机号码");
            String code = r.need("smsCode", "短信验证码");
            d.checkSms(mobile, code);
            d.useSms(mobile);
            return setPassword(d, c, mobile, r.need("password", "密码"), "注册成功");
        });

        routes.put("alipay/register", r -> {
            JsonObject c = toRegister(d, r);
            checkFace(d, r.need("bizNo", "刷脸认证编号"), s(c, "idNum"));
            return setPassword(d, c, r.need("mobile", "手机号码"), r.need("password", "密码"), "注册成功");
        });

        routes.put("common/get-back", r -> {
            JsonObject c = toReset(d, r);
            String mobile = r.need("mobile", "手机号码");
            d.checkSms(mobile, r.need("smsCode", "短信验证码"));
            d.useSms(mobile);
            return setPassword(d, c, mobile, r.need("revPassword", "新密码"), "密码已重置，请使用新密码登录");
        });

        routes.put("alipay/get-back", r -> {
            JsonObject c = toReset(d, r);
            checkFace(d, r.need("bizNo", "刷脸认证编号"), s(c, "idNum"));
            return setPassword(d, c, r.need("mobile", "手机号码"), r.need("revPassword", "新密码"), "密码已重置，请使用新密码登录");
        });

        routes.put("teruser/modify-pass", r -> {
            Data.Session s = d.session(r);
            JsonObject c = d.me(s);
            if (!s.idNum.equals(r.p("loginName"))) throw new Fail("登录账号不符");
            if (!Data.md5(r.need("password", "原密码")).equals(s(c, "password"))) throw new Fail("原密码不正确");
            String next = r.need("revPassword", "新密码");
            if (next.length() < 6) throw new Fail("新密码至少6位");
            c.addProperty("password", Data.md5(next));
            return new Reply(null, "密码修改成功");
        });

        routes.put("teruser/deal/user-update", r -> {
            Data.Session s = d.session(r);
            if (r.p("zjhm") != null && !r.p("zjhm").isEmpty() && !s.idNum.equals(r.p("zjhm"))) throw new Fail("证件号码与登录用户不符");
            JsonObject c = d.me(s);
            if (!c.has("profile")) c.add("profile", new JsonObject());
            JsonObject profile = c.getAsJsonObject("profile");
            String[] editable = {"xmqp", "hyzk", "poxm", "pozjlx", "pozjhm", "zhiye", "zhichen", "zhiwu", "xueli", "gddhhm", "jtzz", "jtysr", "yzbm"};
            for (String key : editable) {
                String v = r.p(key);
                if (v != null) profile.addProperty(key, v);
            }
            String mobile = r.p("sjhm");
            if (mobile != null && mobile.matches("1\\d{10}")) c.addProperty("mobile", mobile);
            return new Reply(null, "个人信息已保存");
        });

        // The image's URL comes back as the result string (the app reads it from msg).
        routes.put("common/upload-pic", r -> {
            Data.Session s = d.session(r);
            Part file = file(r);
            String path = "avatar/" + UUID.randomUUID().toString().replace("-", "") + extension(file.fileName, ".jpg");
            d.putFile(path, file.bytes);
            String url = d.fileUrl(path);
            d.me(s).addProperty("picUrl", url);
            return url;
        });
    }

    /** The User of the login answer. */
    static JsonObject user(Data d, JsonObject c) {
        List<JsonObject> accounts = d.accountsOf(s(c, "idNum"));
        return o("id", s(c, "id"), "loginName", s(c, "idNum"), "idNum", s(c, "idNum"), "userName", s(c, "userName"), "mobile", s(c, "mobile"),
                "picUrl", s(c, "picUrl"), "spqx", 0, "fundAccount", accounts.isEmpty() ? null : s(accounts.get(0), "grzh"),
                "createTime", s(c, "createTime"), "channelCode", "APP", "personAuth", "1", "nameAuth", "1");
    }

    /** The depositor named by idNum and userName. */
    private static JsonObject known(Data d, Req r) {
        String idNum = r.need("idNum", "证件号码");
        JsonObject c = d.citizen(idNum);
        if (c == null) throw new Fail("未查询到该证件号码的公积金缴存信息");
        if (!r.need("userName", "姓名").equals(s(c, "userName"))) throw new Fail("姓名与证件号码不符");
        return c;
    }

    private static JsonObject toRegister(Data d, Req r) {
        JsonObject c = known(d, r);
        if (c.has("password")) throw new Fail("该用户已注册，请直接登录");
        return c;
    }

    private static JsonObject toReset(Data d, Req r) {
        JsonObject c = known(d, r);
        if (!c.has("password")) throw new Fail("该用户尚未注册");
        if (!r.need("mobile", "手机号码").equals(s(c, "mobile"))) throw new Fail("手机号码与注册时的不符");
        return c;
    }

    private static void checkFace(Data d, String bizNo, String idNum) {
        JsonObject f = d.find("faceChecks", "biz_no", bizNo);
        if (f == null || !idNum.equals(s(f, "idNum"))) throw new Fail("刷脸认证编号无效");
        if (!f.get("passed").getAsBoolean()) throw new Fail("未完成刷脸认证");
        f.addProperty("passed", false);
    }

    private static Reply setPassword(Data d, JsonObject c, String mobile, String password, String msg) {
        if (password.length() < 6) throw new Fail("密码至少6位");
        c.addProperty("password", Data.md5(password));
        c.addProperty("mobile", mobile);
        if (!c.has("createTime")) c.addProperty("createTime", Data.now());
        d.endSessions(s(c, "idNum"));
        return new Reply(null, msg);
    }

    static Part file(Req r) {
        for (Part p : r.files) if ("file".equals(p.name)) return p;
        throw new Fail("请选择要上传的文件");
    }

    static String extension(String fileName, String fallback) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? fallback : fileName.substring(dot).toLowerCase();
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : fallback;
    }
}
