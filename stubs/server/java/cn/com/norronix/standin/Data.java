// Stand-in for the app's backend (the server behind gjj/api): its state and JSON helpers.
package cn.com.norronix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.norronix.standin.StandInServer.Fail;
import cn.com.norronix.standin.StandInServer.Req;

/**
 * State of the stand-in backend (part of the stand-in for the app's server): the starting data
 * from data.json, kept as JSON objects and changed in place, plus sessions, SMS codes, face-check
 * numbers and stored files. Callers hold the lock of this object.
 */
final class Data {

    static final class Session {
        final String idNum;
        String grzh;

        Session(String idNum) {
            this.idNum = idNum;
        }
    }

    final String base;
    final JsonObject root;
    /** The starting citizens, "ID / password  name", for the console banner. */
    final List<String> logins = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsTimes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    Data(String base, Path file) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${base}", base);
        // ${today}, ${today-30}, ${today+5}: dates relative to the day the server starts
        Matcher m = Pattern.compile("\\$\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            m.appendReplacement(out, fmt(today().plusDays(days)));
        }
        m.appendTail(out);
        root = JsonParser.parseString(out.toString()).getAsJsonObject();
        for (JsonObject c : list("citizens", x -> true)) {
            if (c.has("password")) {
                logins.add(s(c, "idNum") + " / " + s(c, "password") + "  " + s(c, "userName") + ", mobile " + s(c, "mobile"));
                c.addProperty("password", md5(s(c, "password")));
            } else {
                logins.add(s(c, "idNum") + " / (not registered)  " + s(c, "userName") + ", mobile " + s(c, "mobile"));
            }
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String key, String fallback) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    static BigDecimal dec(JsonObject o, String key) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** A number typed in by the user; a clear error when it is none. */
    static BigDecimal number(String v, String what) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(what + "格式不正确");
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal round(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** {k1, v1, k2, v2, ...} as a JSON object; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof BigDecimal) o.addProperty(k, money((BigDecimal) v));
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    JsonArray arr(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            if (e.isJsonObject() && filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list(name, x -> value.equals(s(x, key)))) return o;
        return null;
    }

    /** The page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int count) {
        if (count <= 0) count = 20;
        int from = Math.max(0, (page - 1) * count);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    static int intParam(Req r, String key, int fallback) {
        try {
            return Integer.parseInt(r.p(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The PageList shape: {list, pages}. */
    static JsonObject pageList(List<? extends JsonElement> all, int page, int count) {
        if (count <= 0) count = 20;
        int pages = Math.max(1, (all.size() + count - 1) / count);
        return o("list", array(page(all, page, count)), "pages", pages);
    }

    // ---------------------------------------------------------------- dates and ids

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static LocalDate today() {
        return LocalDate.now();
    }

    static String fmt(LocalDate d) {
        return d.format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDate date(String v) {
        if (v == null || v.length() < 8) return null;
        try {
            if (v.length() == 8 && v.matches("\\d{8}")) return LocalDate.parse(v, DateTimeFormatter.BASIC_ISO_DATE);
            return LocalDate.parse(v.substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether a yyyy-MM-dd date lies in [start, end]; empty bounds are open. */
    static boolean inRange(String day, String start, String end) {
        LocalDate d = date(day);
        LocalDate a = date(start);
        LocalDate b = date(end);
        return d != null && (a == null || !d.isBefore(a)) && (b == null || !d.isAfter(b));
    }

    /** A new business or message number: prefix + date + sequence. */
    String nextId(String prefix) {
        return prefix + today().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq);
    }

    static String md5(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- sessions

    String newSession(String idNum) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(idNum));
        return token;
    }

    /** The session of the call's token (query, form, multipart or header); expired if none. */
    Session session(Req r) {
        String token = r.p("token");
        if (token == null || token.isEmpty()) token = r.headerToken;
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new Fail(StandInServer.EXPIRED, "登录已失效，请重新登录");
        return s;
    }

    void endSessions(String idNum) {
        sessions.values().removeIf(s -> s.idNum.equals(idNum));
    }

    // ---------------------------------------------------------------- SMS codes

    String makeSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        smsTimes.put(mobile, System.currentTimeMillis());
        // The code goes only to the server's console output, where a tester can read it; no text
        // message is sent to the mobile.
        System.out.println("[stand-in SMS] to " + mobile + ": verification code " + code);
        return code;
    }

    String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks a code sent to the mobile in the last 10 minutes. */
    void checkSms(String mobile, String code) {
        String kept = smsCodes.get(mobile);
        if (kept == null) throw new Fail("请先获取短信验证码");
        if (System.currentTimeMillis() - smsTimes.get(mobile) > 10 * 60 * 1000L) throw new Fail("短信验证码已过期，请重新获取");
        if (!kept.equals(code)) throw new Fail("短信验证码不正确");
    }

    void useSms(String mobile) {
        smsCodes.remove(mobile);
        smsTimes.remove(mobile);
    }

    // ---------------------------------------------------------------- files

    void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    byte[] file(String path) {
        byte[] b = files.get(path);
        if (b == null && path.matches("img/[0-9a-fA-F]{6}\\.png")) b = Documents.png(path.substring(4, 10));
        return b;
    }

    String fileUrl(String path) {
        return base + "fs/" + path;
    }

    // ---------------------------------------------------------------- citizens and accounts

    JsonObject citizen(String idNum) {
        return find("citizens", "idNum", idNum);
    }

    JsonObject me(Session s) {
        return citizen(s.idNum);
    }

    List<JsonObject> accountsOf(String idNum) {
        return list("accounts", a -> idNum.equals(s(a, "idNum")));
    }

    JsonObject account(String grzh) {
        return find("accounts", "grzh", grzh);
    }

    JsonObject ownAccount(Session s, String grzh) {
        JsonObject a = account(grzh);
        if (a == null || !s.idNum.equals(s(a, "idNum"))) throw new Fail("未找到该个人账户");
        return a;
    }

    /** The account chosen at login (accountLogin), else the person's first one. */
    JsonObject boundAccount(Session s) {
        if (s.grzh != null) return ownAccount(s, s.grzh);
        List<JsonObject> all = accountsOf(s.idNum);
        if (all.isEmpty()) throw new Fail("未查询到您的公积金账户");
        return all.get(0);
    }

    /** The user's loan with this stateid. */
    JsonObject ownLoan(Session s, String stateid) {
        JsonObject loan = find("loans", "stateid", stateid);
        if (loan == null) loan = find("loans", "jkhtbh", stateid);
        if (loan == null || !s.idNum.equals(s(loan, "idNum"))) throw new Fail("未找到该贷款信息");
        return loan;
    }

    static BigDecimal monthlyDeposit(JsonObject a) {
        BigDecimal base = dec(a, "grjcjs");
        return round(base.multiply(dec(a, "grjcbl")).movePointLeft(2)).add(round(base.multiply(dec(a, "dwjcbl")).movePointLeft(2)));
    }

    /**
     * The account's ledger, oldest first, with running balance zhye: the carried-over balance of
     * 12 months ago, a monthly deposit on the 10th until the account is sealed or closed, yearly
     * interest on 30 June, and the entries written by approvals (the account's "ledger").
     */
    List<JsonObject> ledger(JsonObject a) {
        LocalDate today = today();
        LocalDate start = today.withDayOfMonth(1).minusMonths(12);
        LocalDate stop = date(s(a, "fcrq"));
        LocalDate closed = date(s(a, "xhrq"));
        if (closed != null && (stop == null || closed.isBefore(stop))) stop = closed;
        List<JsonObject> rows = new ArrayList<>();
        rows.add(o("ywrq", fmt(start), "ywlx", "结转", "ywzy", "上年余额结转", "fse", money(dec(a, "openingBalance"))));
        BigDecimal monthly = monthlyDeposit(a);
        for (LocalDate d = start.withDayOfMonth(10); !d.isAfter(today); d = d.plusMonths(1)) {
            if (stop == null || d.isBefore(stop)) {
                rows.add(o("ywrq", fmt(d), "ywlx", "汇缴", "ywzy", d.format(DateTimeFormatter.ofPattern("yyyyMM")) + "汇缴", "fse", money(monthly)));
            }
        }
        for (LocalDate d = LocalDate.of(start.getYear(), 6, 30); !d.isAfter(today); d = d.plusYears(1)) {
            if (d.isAfter(start)) rows.add(o("ywrq", fmt(d), "ywlx", "结息", "ywzy", "年度结息", "interest", true));
        }
        if (a.has("ledger")) {
            for (JsonElement e : a.getAsJsonArray("ledger")) rows.add(e.getAsJsonObject().deepCopy());
        }
        rows.sort(Comparator.comparing(r -> s(r, "ywrq")));
        BigDecimal rate = dec(root, "depositRate").movePointLeft(2);
        BigDecimal balance = BigDecimal.ZERO;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            BigDecimal fse = r.has("interest") ? round(balance.multiply(rate)) : dec(r, "fse");
            r.remove("interest");
            if (fse.signum() == 0 && "结息".equals(s(r, "ywlx"))) continue;
            balance = balance.add(fse);
            r.addProperty("fse", money(fse));
            r.addProperty("zhye", money(balance));
            r.addProperty("zcje", money(fse.signum() < 0 ? fse.negate() : BigDecimal.ZERO));
            out.add(r);
        }
        return out;
    }

    BigDecimal balance(JsonObject a) {
        List<JsonObject> l = ledger(a);
        return l.isEmpty() ? BigDecimal.ZERO : dec(l.get(l.size() - 1), "zhye");
    }

    /** Interest accrued since the last 30 June on the balance, at the deposit rate. */
    BigDecimal accruedInterest(JsonObject a) {
        LocalDate today = today();
        LocalDate june = LocalDate.of(today.getYear(), 6, 30);
        if (june.isAfter(today)) june = june.minusYears(1);
        long days = java.time.temporal.ChronoUnit.DAYS.between(june, today);
        return round(balance(a).multiply(dec(root, "depositRate").movePointLeft(2)).multiply(BigDecimal.valueOf(days)).divide(BigDecimal.valueOf(360), 6, RoundingMode.HALF_UP));
    }

    void addLedger(JsonObject a, String ywlx, String ywzy, BigDecimal fse) {
        if (!a.has("ledger")) a.add("ledger", new JsonArray());
        a.getAsJsonArray("ledger").add(o("ywrq", fmt(today()), "ywlx", ywlx, "ywzy", ywzy, "fse", money(fse)));
    }

    static final String[] PROFILE = {"xmqp", "zjlx", "xingbie", "csny", "csrq", "hyzk", "poxm", "pozjlx", "pozjhm", "zhiye", "zhichen",
            "zhiwu", "xueli", "gddhhm", "jtzz", "jtysr", "yzbm"};
    static final String[] ACCOUNT = {"grzh", "grid", "dwzh", "dwmc", "jgmc", "grzhzt", "grjcjs", "grjcbl", "dwjcbl", "czyjce", "khrq", "spqx", "qjys", "fcyy"};

    /** The UserInfo / Account view of an account: the person's profile and the account's figures. */
    JsonObject userInfo(JsonObject a) {
        JsonObject c = citizen(s(a, "idNum"));
        JsonObject v = c != null && c.has("profile") ? copy(c.getAsJsonObject("profile"), PROFILE) : new JsonObject();
        if (c != null) {
            v.addProperty("xingming", s(c, "userName"));
            v.addProperty("zjhm", s(c, "idNum"));
            v.addProperty("sjhm", s(c, "mobile"));
        }
        for (Map.Entry<String, JsonElement> e : copy(a, ACCOUNT).entrySet()) v.add(e.getKey(), e.getValue());
        if (!v.has("spqx")) v.addProperty("spqx", 0);
        BigDecimal base = dec(a, "grjcjs");
        v.addProperty("gryjce", money(base.multiply(dec(a, "grjcbl")).movePointLeft(2)));
        v.addProperty("dwyjce", money(base.multiply(dec(a, "dwjcbl")).movePointLeft(2)));
        List<JsonObject> l = ledger(a);
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal outSum = BigDecimal.ZERO;
        BigDecimal thisYear = BigDecimal.ZERO;
        JsonObject last = null;
        for (JsonObject r : l) {
            BigDecimal fse = dec(r, "fse");
            if ("汇缴".equals(s(r, "ywlx"))) {
                last = r;
                if (s(r, "ywrq").startsWith(String.valueOf(today().getYear()))) thisYear = thisYear.add(fse);
            }
            if (fse.signum() > 0) in = in.add(fse);
            else outSum = outSum.add(fse.negate());
        }
        v.addProperty("grzhye", l.isEmpty() ? "0.00" : s(l.get(l.size() - 1), "zhye"));
        v.addProperty("ljsr", money(in));
        v.addProperty("ljzc", money(outSum));
        v.addProperty("grzhdngjye", money(thisYear));
        v.addProperty("grzhsnjzye", money(dec(a, "openingBalance")));
        if (last != null) {
            v.addProperty("grjzny", s(last, "ywrq").substring(0, 7).replace("-", ""));
            v.addProperty("zjjcrq", s(last, "ywrq") + " 09:00:00");
            v.addProperty("zjjcje", s(last, "fse"));
        }
        return v;
    }

    static String statusName(String grzhzt) {
        switch (grzhzt == null ? "" : grzhzt) {
            case "01":
                return "正常";
            case "02":
                return "封存";
            case "03":
                return "合并销户";
            case "04":
                return "外部转出销户";
            case "05":
                return "提取销户";
            case "06":
                return "冻结";
            default:
                return "其他";
        }
    }

    /** A message into the person's message centre (teruser/push/jpush-log). */
    void notify(String idNum, String title, String content, String uri) {
        arr("messages").add(o("idNum", idNum, "title", title, "content", content, "createTime", now(), "uri", uri));
    }

    static List<JsonObject> newestFirst(List<JsonObject> items, String dateKey) {
        List<JsonObject> sorted = new ArrayList<>(items);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((JsonObject x) -> s(x, dateKey, "")).reversed());
        return sorted;
    }

    static JsonPrimitive str(String v) {
        return new JsonPrimitive(v);
    }
}
