/*
 * Holds twenty public String fields with no behaviour, so numeric-looking values are kept as text
 * too.
 */
package cn.com.norronix.gjj.model;

public class HouseInfo {
    public String houseid;
    public String gyqrxm;
    public String gyqrzjhm;
    public String syqrxm;
    public String syqrzjhm;
    public String qsfpdm;//签收不动产发票代码
    public String zzsfpdm;
    public String bdcdyh;
    public String zfksrq;
    public String zfjsrq;
    public String fprq;
    public String gfhth;
    public String fwdz;
    public String fwzj;
    public String sqzje;
    public String ytqje;
    public String fpje;
    public String ktqje;
    public String fwbdcqzh;
    public String jzmj;
}
