// Stand-in for the app's backend (the server behind gjj/api): loan arithmetic.
package cn.com.norronix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import cn.com.norronix.standin.StandInServer.Fail;

import static cn.com.norronix.standin.Data.dec;
import static cn.com.norronix.standin.Data.fmt;
import static cn.com.norronix.standin.Data.money;
import static cn.com.norronix.standin.Data.o;
import static cn.com.norronix.standin.Data.round;
import static cn.com.norronix.standin.Data.s;

/**
 * Loan arithmetic of the stand-in backend (part of the stand-in for the app's server): repayment
 * schedules, the state of a loan on a day, the maximum loan, early repayment and amounts in
 * Chinese capitals. Terms are in months, rates are annual percent, r = rate / 1200.
 */
final class Loans {

    private Loans() {
    }

    /** One instalment: period number, due date, principal, interest and the balance after it. */
    static final class Period {
        final int no;
        final LocalDate date;
        final BigDecimal principal;
        final BigDecimal interest;
        final BigDecimal balance;

        Period(int no, LocalDate date, BigDecimal principal, BigDecimal interest, BigDecimal balance) {
            this.no = no;
            this.date = date;
            this.principal = principal;
            this.interest = interest;
            this.balance = balance;
        }

        BigDecimal payment() {
            return principal.add(interest);
        }
    }

    /**
     * The schedule of a loan. "01" equal instalments M = P·r(1+r)^n/((1+r)^n−1); "02" equal
     * principal P/n plus the balance's interest. The last period clears the rounding rest.
     */
    static List<Period> schedule(BigDecimal amount, int months, BigDecimal ratePct, String mode, LocalDate start) {
        List<Period> out = new ArrayList<>();
        if (months <= 0 || amount.signum() <= 0) return out;
        double r = ratePct.doubleValue() / 1200.0;
        BigDecimal rate = ratePct.divide(BigDecimal.valueOf(1200), 12, RoundingMode.HALF_UP);
        BigDecimal instalment = annuity(amount, months, r);
        BigDecimal equalPrincipal = round(amount.divide(BigDecimal.valueOf(months), 6, RoundingMode.HALF_UP));
        BigDecimal balance = amount;
        for (int k = 1; k <= months; k++) {
            BigDecimal interest = round(balance.multiply(rate));
            BigDecimal principal = "02".equals(mode) ? equalPrincipal : instalment.subtract(interest);
            if (k == months || principal.compareTo(balance) > 0) principal = balance;
            balance = balance.subtract(principal);
            out.add(new Period(k, start == null ? null : start.plusMonths(k), principal, interest, balance));
        }
        return out;
    }

    static BigDecimal annuity(BigDecimal amount, int months, double r) {
        if (r == 0) return round(amount.divide(BigDecimal.valueOf(months), 6, RoundingMode.HALF_UP));
        double f = Math.pow(1 + r, months);
        return round(BigDecimal.valueOf(amount.doubleValue() * r * f / (f - 1)));
    }

    static BigDecimal totalInterest(List<Period> schedule) {
        BigDecimal t = BigDecimal.ZERO;
        for (Period p : schedule) t = t.add(p.interest);
        return t;
    }

    static String modeName(String mode) {
        return "02".equals(mode) ? "等额本金" : "01".equals(mode) ? "等额本息" : "其他";
    }

    // ---------------------------------------------------------------- a loan on a day

    static List<Period> schedule(JsonObject loan) {
        return schedule(dec(loan, "htdkje"), dec(loan, "dkqs").intValue(), dec(loan, "nll"), s(loan, "dkhkfs"), Data.date(s(loan, "ydfkrq")));
    }

    /** How many periods are repaid today, from the loan's state (dkzt). */
    static int paidPeriods(JsonObject loan, List<Period> schedule) {
        String dkzt = s(loan, "dkzt", "");
        if ("49".equals(dkzt)) return 0;
        LocalDate settled = Data.date(s(loan, "jqrq"));
        if (dkzt.startsWith("8")) {
            if (settled == null) return schedule.size();
            return due(schedule, settled);
        }
        int due = due(schedule, Data.today());
        if ("72".equals(dkzt)) return Math.max(0, due - dec(loan, "yqqs").intValue());
        return due;
    }

    private static int due(List<Period> schedule, LocalDate day) {
        int n = 0;
        for (Period p : schedule) if (!p.date.isAfter(day)) n++;
        return n;
    }

    static BigDecimal balanceAfter(JsonObject loan, List<Period> schedule, int paid) {
        if (s(loan, "dkzt", "").startsWith("8")) return BigDecimal.ZERO;
        if ("49".equals(s(loan, "dkzt"))) return BigDecimal.ZERO;
        return paid == 0 ? dec(loan, "htdkje") : schedule.get(paid - 1).balance;
    }

    /** The LoanInfo of a loan today: the stored fields plus balance, repaid sums and dates. */
    static JsonObject info(JsonObject loan) {
        JsonObject v = loan.deepCopy();
        v.remove("idNum");
        v.remove("deduction");
        v.remove("yqqs");
        List<Period> plan = schedule(loan);
        int paid = paidPeriods(loan, plan);
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal interest = BigDecimal.ZERO;
        for (int i = 0; i < paid; i++) {
            principal = principal.add(plan.get(i).principal);
            interest = interest.add(plan.get(i).interest);
        }
        BigDecimal balance = balanceAfter(loan, plan, paid);
        if (s(loan, "dkzt", "").startsWith("8")) principal = dec(loan, "htdkje");
        LocalDate start = Data.date(s(loan, "ydfkrq"));
        v.addProperty("dkye", money(balance));
        v.addProperty("yhbj", money(principal));
        v.addProperty("yhlx", money(interest));
        v.addProperty("dksyqs", String.valueOf(balance.signum() == 0 && paid > 0 ? 0 : plan.size() - paid));
        v.addProperty("yhke", plan.isEmpty() ? "0.00" : money(plan.get(Math.min(paid, plan.size() - 1)).payment()));
        v.addProperty("dkhkfsmc", modeName(s(loan, "dkhkfs")));
        if (start != null) {
            v.addProperty("ydhkr", String.valueOf(start.getDayOfMonth()));
            v.addProperty("yddqrq", fmt(start.plusMonths(plan.size())));
            if (paid < plan.size() && balance.signum() > 0) v.addProperty("zjhkr", fmt(plan.get(paid).date));
        }
        JsonObject d = loan.getAsJsonObject("deduction");
        v.addProperty("isconsign", d != null && "1".equals(s(d, "qyzt")) ? "1" : "0");
        return v;
    }

    /** Repayment records (LoanDetail) of a loan: the release, each repaid period and a settlement. */
    static List<JsonObject> details(JsonObject loan) {
        List<JsonObject> out = new ArrayList<>();
        if ("49".equals(s(loan, "dkzt"))) return out;
        List<Period> plan = schedule(loan);
        int paid = paidPeriods(loan, plan);
        String release = s(loan, "ydfkrq");
        out.add(o("dkywmxlx", "01", "jzrq", release, "fse", money(dec(loan, "htdkje")), "bjje", money(dec(loan, "htdkje")), "lxje", "0.00"));
        for (int i = 0; i < paid; i++) {
            Period p = plan.get(i);
            out.add(o("dkywmxlx", "02", "jzrq", fmt(p.date), "fse", money(p.payment()), "bjje", money(p.principal), "lxje", money(p.interest)));
        }
        LocalDate settled = Data.date(s(loan, "jqrq"));
        if (settled != null && paid < plan.size()) {
            BigDecimal rest = paid == 0 ? dec(loan, "htdkje") : plan.get(paid - 1).balance;
            LocalDate from = paid == 0 ? Data.date(release) : plan.get(paid - 1).date;
            BigDecimal interest = dailyInterest(rest, dec(loan, "nll"), ChronoUnit.DAYS.between(from, settled));
            out.add(o("dkywmxlx", "06", "jzrq", fmt(settled), "fse", money(rest.add(interest)), "bjje", money(rest), "lxje", money(interest)));
        }
        return out;
    }

    static BigDecimal dailyInterest(BigDecimal balance, BigDecimal ratePct, long days) {
        if (days <= 0) return BigDecimal.ZERO;
        return round(balance.multiply(ratePct).multiply(BigDecimal.valueOf(days)).divide(BigDecimal.valueOf(36000), 6, RoundingMode.HALF_UP));
    }

    /** Progress steps (LoanProcess); yxbz "3" done, "2" in progress, "1" not started. */
    static List<JsonObject> progress(JsonObject loan) {
        String[] steps = {"申请受理", "贷款审批", "签订借款合同", "抵押登记", "贷款发放", "按月还款", "贷款结清"};
        String[] notes = {"资料齐全，已受理", "审批通过", "借款合同已签订", "抵押登记已办结", "贷款已发放至售房人账户", "按借款合同约定按月还款", "贷款本息已全部结清"};
        LocalDate release = Data.date(s(loan, "ydfkrq"));
        LocalDate[] dates = {release.minusDays(30), release.minusDays(20), release.minusDays(15), release.minusDays(7), release,
                release.plusMonths(1), Data.date(s(loan, "jqrq", fmt(release.plusMonths(dec(loan, "dkqs").intValue()))))};
        String dkzt = s(loan, "dkzt", "");
        int current = "49".equals(dkzt) ? 4 : dkzt.startsWith("8") ? 7 : 5;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            String yxbz = i < current ? "3" : i == current ? "2" : "1";
            String note = i < current ? notes[i] : i == current ? ("72".equals(dkzt) ? "贷款逾期，请尽快还款" : "办理中") : "";
            LocalDate day = i < current && dates[i].isAfter(Data.today()) ? Data.today() : dates[i];
            out.add(o("xuhao", String.valueOf(i + 1), "dkhj", steps[i], "clrq", i <= current && !day.isAfter(Data.today()) ? fmt(day) : "",
                    "beizhu", note, "yxbz", yxbz));
        }
        return out;
    }

    // ---------------------------------------------------------------- calculators

    /**
     * Maximum loan: the monthly repayment may take the share repayRatio of the deposit base
     * (jcjs); the principal that this instalment repays over dkqx months at the fund rate, capped
     * by the limit for a first (houseNum 1) or other home, rounded down to hundreds.
     */
    static JsonObject maxLoan(JsonObject rules, String jcjs, String dkqx, String houseNum) {
        BigDecimal base = Data.number(jcjs, "缴存基数");
        BigDecimal months = Data.number(dkqx, "贷款期数");
        if (base.signum() <= 0) throw new Fail("缴存基数须大于0");
        int n = months.intValue();
        if (n < 1 || n > 360) throw new Fail("贷款期数须在1到360期之间");
        if (!"1".equals(houseNum) && !"2".equals(houseNum)) throw new Fail("请选择房屋套数");
        JsonObject house = rules.getAsJsonObject("1".equals(houseNum) ? "firstHome" : "otherHome");
        BigDecimal ratePct = dec(house, n <= 60 ? "rateUpTo5Years" : "rateOver5Years");
        BigDecimal payment = base.multiply(dec(rules, "repayRatio"));
        double r = ratePct.doubleValue() / 1200.0;
        double f = Math.pow(1 + r, n);
        BigDecimal principal = BigDecimal.valueOf(payment.doubleValue() * (f - 1) / (r * f));
        principal = principal.min(dec(house, "limit")).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100));
        return o("zddkje", money(principal), "zcdkqx", String.valueOf(n), "nll", money(ratePct));
    }

    /** The repayment table of the calculator (RepayInfo): fund part and commercial part. */
    static JsonObject repayForm(String gjjdkje, String gjjdkqx, String gjjnll, String sddkje, String sddkqx, String sdnll, String hkfs, String dkksrq) {
        if (!"01".equals(hkfs) && !"02".equals(hkfs)) throw new Fail("请选择还款方式");
        BigDecimal amount = Data.number(gjjdkje, "公积金贷款金额");
        int months = Data.number(gjjdkqx, "公积金贷款期数").intValue();
        BigDecimal rate = Data.number(gjjnll, "公积金年利率");
        if (amount.signum() <= 0 || months < 1 || months > 360 || rate.signum() < 0) throw new Fail("公积金贷款金额、期数（1-360）或利率不正确");
        BigDecimal sdAmount = empty(sddkje) ? BigDecimal.ZERO : Data.number(sddkje, "商业贷款金额");
        int sdMonths = empty(sddkqx) ? 0 : Data.number(sddkqx, "商业贷款期数").intValue();
        BigDecimal sdRate = empty(sdnll) ? BigDecimal.ZERO : Data.number(sdnll, "商业贷款年利率");
        if (sdAmount.signum() > 0 && (sdMonths < 1 || sdMonths > 360)) throw new Fail("商业贷款期数须在1到360期之间");
        LocalDate start = Data.date(dkksrq);
        List<Period> fund = schedule(amount, months, rate, hkfs, start);
        List<Period> commercial = schedule(sdAmount, sdMonths, sdRate, hkfs, start);
        JsonArray rows = new JsonArray();
        for (int k = 0; k < Math.max(fund.size(), commercial.size()); k++) {
            Period f = k < fund.size() ? fund.get(k) : null;
            Period c = k < commercial.size() ? commercial.get(k) : null;
            rows.add(o("qs", String.valueOf(k + 1),
                    "bj", f == null ? "0.00" : money(f.principal), "lx", f == null ? "0.00" : money(f.interest), "ye", f == null ? "0.00" : money(f.balance),
                    "sybj", c == null ? "0.00" : money(c.principal), "sylx", c == null ? "0.00" : money(c.interest), "syye", c == null ? "0.00" : money(c.balance)));
        }
        return o("lxhj", money(totalInterest(fund)), "sdlxhj", money(totalInterest(commercial)), "list", rows);
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /**
     * Early repayment trial (PredictEarlyRepay) on day tqhkrq: periods falling due before it are
     * repaid as planned, interest runs from the last due date. "817" pays the whole balance off;
     * "804" repays tqhkje and keeps the term, with a new instalment.
     */
    static JsonObject earlyRepay(JsonObject loan, String hklx, String tqhkrq, String tqhkje) {
        LocalDate day = Data.date(tqhkrq);
        if (day == null) throw new Fail("请选择提前还款日期");
        if (day.isBefore(Data.today())) throw new Fail("提前还款日期不能早于今天");
        List<Period> plan = schedule(loan);
        int paid = paidPeriods(loan, plan);
        LocalDate today = Data.today();
        for (int i = paid; i < plan.size(); i++) if (plan.get(i).date.isAfter(today) && !plan.get(i).date.isAfter(day)) paid++;
        if (paid >= plan.size()) throw new Fail("提前还款日期已超过贷款到期日");
        BigDecimal balance = paid == 0 ? dec(loan, "htdkje") : plan.get(paid - 1).balance;
        LocalDate from = paid == 0 ? Data.date(s(loan, "ydfkrq")) : plan.get(paid - 1).date;
        BigDecimal interest = dailyInterest(balance, dec(loan, "nll"), ChronoUnit.DAYS.between(from, day));
        int rest = plan.size() - paid;
        if ("817".equals(hklx)) {
            return o("bfhkbx", money(balance), "bfhklx", money(interest), "xyhke", "0.00", "syhkqs", "0", "sybj", "0.00", "sylx", "0.00",
                    "sybxhj", money(balance.add(interest)), "yhhj", money(balance.add(interest)));
        }
        if (!"804".equals(hklx)) throw new Fail("请选择提前还款方式");
        BigDecimal amount = Data.number(tqhkje, "提前还款金额");
        if (amount.signum() <= 0 || amount.compareTo(balance) >= 0) throw new Fail("部分提前还款金额须大于0且小于贷款余额" + money(balance) + "元");
        List<Period> after = schedule(balance.subtract(amount), rest, dec(loan, "nll"), s(loan, "dkhkfs"), day);
        return o("bfhkbx", money(amount), "bfhklx", money(interest), "xyhke", money(after.get(0).payment()), "syhkqs", String.valueOf(rest),
                "sybj", money(balance.subtract(amount)), "sylx", money(totalInterest(after)),
                "sybxhj", money(amount.add(interest)), "yhhj", money(amount.add(interest)));
    }

    // ---------------------------------------------------------------- amounts in words

    /** 12345.60 → 壹万贰仟叁佰肆拾伍元陆角整 */
    static String capital(BigDecimal amount) {
        String[] digits = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String[] units = {"", "拾", "佰", "仟"};
        String[] groups = {"", "万", "亿", "万亿"};
        long cents = amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        if (cents == 0) return "零元整";
        long yuan = cents / 100;
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            String y = String.valueOf(yuan);
            boolean zero = false;
            for (int i = 0; i < y.length(); i++) {
                int pos = y.length() - 1 - i;
                int d = y.charAt(i) - '0';
                if (d == 0) {
                    zero = true;
                } else {
                    if (zero && sb.length() > 0) sb.append("零");
                    zero = false;
                    sb.append(digits[d]).append(units[pos % 4]);
                }
                if (pos % 4 == 0 && pos > 0) {
                    String tail = sb.length() > 0 ? sb.substring(sb.length() - 1) : "";
                    if (!groups[pos / 4].isEmpty() && !"万".equals(tail) && !"亿".equals(tail) && sb.length() > 0) sb.append(groups[pos / 4]);
                }
            }
            sb.append("元");
        }
        int jiao = (int) (cents % 100 / 10);
        int fen = (int) (cents % 10);
        if (jiao == 0 && fen == 0) return sb.append("整").toString();
        if (jiao > 0) sb.append(digits[jiao]).append("角");
        else if (yuan > 0) sb.append("零");
        if (fen > 0) sb.append(digits[fen]).append("分");
        else sb.append("整");
        return sb.toString();
    }
}
