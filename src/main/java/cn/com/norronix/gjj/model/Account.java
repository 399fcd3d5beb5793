/*
 * Holds one account record as public String fields, with two accessors that turn raw fields into
 * display text: an identity number run through an encryption helper, and a status label.
 */
package cn.com.norronix.gjj.model;

import android.text.TextUtils;

import cn.com.norronix.library.tools.ObjectUtils;

public class Account {

    public String czyjce;
    public String csny;
    public String grid;
    public String grjzny;
    public String zjhm;
    public String xmqp;
    public String dwjcjs;
    public String jtysr;
    public String grzh;
    public String xingming;
    public String zjlx;
    public String dwjcbl;
    public String dwyjce;
    public String gddhhm;
    public String hyzk;
    public String zhichen;
    public String ljzc;
    public String gryjce;
    public String grzhye;
    public String jtzz;
    public String zhiye;
    public String grzhzt;
    public String sjhm;
    public String qjys;
    public String grjcjs;
    public String grzhdngjye;
    public String grzhsnjzye;
    public String xueli;
    public String grjcbl;
    public String ljsr;
    public String zhiwu;
    public String xingbie;
    public String khrq;
    public String yzbm;


    /**
     * When zjhm is null or empty, returns User.get().getEncryptIdCard() instead. Otherwise it
     * passes zjhm with the bounds 4 and 14 to ObjectUtils.getEncryptStr.
     */
    public String getZjhm() {
        if (TextUtils.isEmpty(zjhm)) {
            return User.get().getEncryptIdCard();
        } else {
            return ObjectUtils.getEncryptStr(zjhm, 4, 14);
        }
    }

    public String getGrzhztCn() {
        // A null grzhzt is switched as an empty string, because switching on a null String throws
        // NullPointerException. Codes 01 to 06 map to fixed Chinese labels, and any other value,
        // null included, falls through to 未知.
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
        }
        return "未知";
    }
}
