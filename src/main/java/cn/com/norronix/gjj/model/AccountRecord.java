/*
 * Holds twenty-one public String fields with no behaviour, so callers read and write each value
 * directly.
 */
package cn.com.norronix.gjj.model;

public class AccountRecord {

    public String bgqgrhkkh;
    public String bgqgrhkzhmc;
    public String bghgrhkkh;
    public String bghgrhkzhmc;

    public String jkrzjh;
    public String dkzh;
    public String bgyy;
    public String stateid;
    public String jkrxm;
    public String sqsj;
    public String hkzh;
    public String hkzhmc;
    public String sqzt;
    public String spjg;
    public String htbh;
    public String wtyh;
    public String zhkhyhmc;
    public String zhkhyhzhid;
    public String dkje;
    public String remark;
    public String zhkhyhCode;
}
