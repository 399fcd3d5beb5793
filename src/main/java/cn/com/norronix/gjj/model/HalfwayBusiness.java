/*
 * A record of ten strings with two derived values: a Chinese label for ywlx and whether deletion
 * is allowed.
 */
package cn.com.norronix.gjj.model;

import android.text.TextUtils;

public class HalfwayBusiness {

    public String spzt;
    public String ywzt;
    public String ywlsh;
    public String ywlx;
    public String ywrq;
    public String fse;
    public String thyy;
    public String ywlymc;
    public String ywlxmx;
    public String ywzy;

    public String getYwlxCn() {
        // A null or empty ywlx becomes an empty string so the switch cannot throw. Unlisted codes
        // return 其他.
        String ln = TextUtils.isEmpty(ywlx)?"":ywlx;
        switch (ln) {
            case "401":
                return "贷款";
            case "106":
                return "部分提取";
            case "107":
                return "销户";
            case "415":
                return "还款账户变更";
            case "318":
                return "提前还款";
        }
        return "其他";
    }

    public boolean allowDel() {
        // True only when ywlx is 106, 107 or 401 and spzt is 0 or 3. For example, ywlx 415 with
        // spzt 0 gives false, and a null field gives false.
        return ("106".equals(ywlx)||"107".equals(ywlx)||"401".equals(ywlx))&&("0".equals(spzt)||"3".equals(spzt));
    }
}
