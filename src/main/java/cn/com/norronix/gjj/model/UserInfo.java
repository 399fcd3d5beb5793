/*
 * Gson model for one fund account's profile, whose getters turn stored codes into display text.
 * The lookup getters scan a BaseValue list from ProfileHolder, comparing codes in list order. Name
 * getters return the first matching name, or "未知" when the code is empty or unmatched. Index
 * getters return the matching position, or the list's last index as a fallback. The two date
 * getters reformat stored strings to yyyy-MM-dd and return null when parsing fails.
 */
package cn.com.norronix.gjj.model;

import android.text.TextUtils;

import cn.com.norronix.gjj.model.BaseValue.ProfileHolder;
import cn.com.norronix.library.tools.TimeUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UserInfo {

    public String dwmc;//单位名称
    public String gddhhm;//固定电话号码
    public String grid;//个人ID
    public String grjcbl;//个人缴存比例
    public String grjcjs;//个人缴存基数
    public String gryjce;//个人月缴存额
    public String grzh;//个人账号
    public String grzhye;//个人账户余额
    public String grzhzt;//个人账户状态
    public String hyzk;//婚姻状况
    public String jtysr;//家庭月收入
    public String jtzz;//家庭住址
    public String qjys;
    public String sjhm;//手机号码
    public String xingbie;//性别
    public String xingming;//姓名
    public String yzbm;//邮政编码
    /**
     * Gson accepts either "zhichen" or "zhicheng" when reading, and writes the field as "zhichen".
     */
    @SerializedName(alternate = "zhicheng", value = "zhichen")
    public String zhicheng;//职称
    public String zjhm;//证件号码
    public String zjlx;//证件类型
    public String zjjcje;
    /**
     * Kept private and read through getZjjcrq, which expects the form yyyy-MM-dd HH:mm:ss.
     */
    private String zjjcrq;
    public String xmqp;//姓名全拼
    public String csny;//出生日期
    public String csrq;//出生日期
    public String xueli;//学历
    public String pozjlx;//配偶证件类型
    public String pozjhm;//配偶证件号码
    public String dwzh;//单位帐号
    public String poxm;//配偶姓名
    /**
     * Kept private so it is read only through getKhrq's reformatting.
     */
    private String khrq;//开户日期 yyyyMMdd
    public String zhiye;//职业
    public String zhiwu;//职务
    public int spqx;

    public String getGrzhztCn() {
        // A missing grzhzt is switched on as "", so it gives "其他". The one-digit and
        // two-digit forms of each code map to the same label.
        switch (grzhzt == null ? "" : grzhzt) {
            case "01":
            case "1":
                return "正常";
            case "02":
            case "2":
                return "封存";
            case "06":
            case "6":
                return "冻结";
            case "05":
            case "5":
                return "提取销户";
            case "03":
            case "3":
                return "合并销户";
            case "04":
            case "4":
                return "外部转出销户";
            default:
                return "其他";
        }
    }

    public boolean isSealAccount() {
        // Only the exact string "02" counts here; "2" gives false, although getGrzhztCn labels
        // both the same way.
        return "02".equals(grzhzt);
    }

    public String getSex() {
        // Switching on a null String throws NullPointerException, so null and empty values are
        // turned into "" first and fall through to "未知".
        String xingbieCode = !TextUtils.isEmpty(xingbie) ? xingbie : "";
        switch (xingbieCode) {
            case "1":
                return "男";
            case "2":
                return "女";
        }
        return "未知";
    }

    public String getMarital() {
        // With duplicate codes in the list, the first match wins.
        if (!TextUtils.isEmpty(hyzk))
            for (BaseValue v : ProfileHolder.MARITAL)
                if (hyzk.equals(v.code))
                    return v.name;
        return "未知";
    }

    public int getIndexOfMarital(String code) {
        if (!TextUtils.isEmpty(code))
            for (int i = 0; i < ProfileHolder.MARITAL.size(); i++)
                if (code.equals(ProfileHolder.MARITAL.get(i).code))
                    return i;
        // An empty or unmatched code selects the last entry; for a five-entry list that is index
        // 4, and an empty list gives -1.
        return ProfileHolder.MARITAL.size() - 1;
    }

    public String getPoCardType() {
        // Same lookup as getMarital, against the CARDTYPE list and the pozjlx field.
        if (!TextUtils.isEmpty(pozjlx))
            for (BaseValue v : ProfileHolder.CARDTYPE)
                if (pozjlx.equals(v.code))
                    return v.name;
        return "未知";
    }

    public int getIndexOfPoCardType(String code) {
        // Same rule as getIndexOfMarital: no match returns CARDTYPE's last index.
        if (!TextUtils.isEmpty(code))
            for (int i = 0; i < ProfileHolder.CARDTYPE.size(); i++)
                if (code.equals(ProfileHolder.CARDTYPE.get(i).code))
                    return i;
        return ProfileHolder.CARDTYPE.size() - 1;
    }

    /**
     * 职业
     */
    public String getJob() {
        if (!TextUtils.isEmpty(zhiye))
            for (BaseValue v : ProfileHolder.JOB)
                if (zhiye.equals(v.code))
                    return v.name;
        return "未知";
    }

    public int getIndexOfJob(String code) {
        // Unmatched or empty codes fall back to JOB's last index, as in getIndexOfMarital.
        if (!TextUtils.isEmpty(code))
            for (int i = 0; i < ProfileHolder.JOB.size(); i++)
                if (code.equals(ProfileHolder.JOB.get(i).code))
                    return i;
        return ProfileHolder.JOB.size() - 1;
    }

    /**
     * 职称
     */
    public String getJobTitle() {
        if (!TextUtils.isEmpty(zhicheng))
            for (BaseValue v : ProfileHolder.JOB_TITLE)
                if (zhicheng.equals(v.code))
                    return v.name;
        return "未知";
    }

    public int getIndexOfJobTitle(String code) {
        // Compares against JOB_TITLE; the code passed in, not the zhicheng field, is what gets
        // looked up.
        if (!TextUtils.isEmpty(code))
            for (int i = 0; i < ProfileHolder.JOB_TITLE.size(); i++)
                if (code.equals(ProfileHolder.JOB_TITLE.get(i).code))
                    return i;
        return ProfileHolder.JOB_TITLE.size() - 1;
    }

    /**
     * 职务
     */
    public String getJobLevel() {
        if (!TextUtils.isEmpty(zhiwu))
            for (BaseValue v : ProfileHolder.JOB_LEVEL)
                if (zhiwu.equals(v.code))
                    return v.name;
        return "未知";
    }

    public int getIndexOfJobLevel(String code) {
        // Compares against JOB_LEVEL, falling back to its last index.
        if (!TextUtils.isEmpty(code))
            for (int i = 0; i < ProfileHolder.JOB_LEVEL.size(); i++)
                if (code.equals(ProfileHolder.JOB_LEVEL.get(i).code))
                    return i;
        return ProfileHolder.JOB_LEVEL.size() - 1;
    }

    /**
     * 学历
     */
    public String getEducation() {
        if (!TextUtils.isEmpty(xueli))
            for (BaseValue v : ProfileHolder.EDUCATION)
                if (xueli.equals(v.code))
                    return v.name;
        return "未知";
    }

    public int getIndexOfEducation(String code) {
        // Compares against EDUCATION, falling back to its last index.
        if (!TextUtils.isEmpty(code))
            for (int i = 0; i < ProfileHolder.EDUCATION.size(); i++)
                if (code.equals(ProfileHolder.EDUCATION.get(i).code))
                    return i;
        return ProfileHolder.EDUCATION.size() - 1;
    }

    /**
     * 开户日期
     */

    public String getKhrq() {
        if (khrq == null) return null;
        // A fresh formatter per call means no SimpleDateFormat instance, which is not thread-safe,
        // is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            // The eight-digit yyyyMMdd text is parsed into a Date and written back with hyphens;
            // parse reads from the start and ignores any trailing text.
            return TimeUtils.date2String(format.parse(khrq), "yyyy-MM-dd");
        } catch (ParseException e) {
        }

        // A ParseException is swallowed, so unparsable text gives the same null as a missing
        // value.
        return null;
    }

    public String getZjjcrq() {
        if (zjjcrq == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The time part is parsed but dropped from the output, leaving only the date.
            return TimeUtils.date2String(format.parse(zjjcrq), "yyyy-MM-dd");
        } catch (ParseException e) {
        }
        return null;
    }
}
