package cn.com.norronix.gjj.model;

/**
 * houseid 住房公积金住房贷款编号
 * gyqrxm 共有权人姓名
 * gyqrzjhm 共有权人证件号码
 * syqrxm 所有权人姓名
 * syqrzjhm 所有权人证件号码
 * qsfpdm 签收发票代码
 * zzsfpdm 增值税发票代码
 * bdcdyh 不动产单元号
 * zfksrq 支付开始日期
 * zfjsrq 支付结束日期
 * fprq 发票日期
 * gfhth 购房合同号
 * fwdz 房屋地址
 * fwzj 房屋总价
 * sqzje 申请金额
 * ytqje 已提取金额
 * fpje 发票金额
 * ktqje 可提取金额
 * fwbdcqzh 房屋不动产权证号
 * jzmj 建筑面积
 */
public class HouseLoan {
    /**
     * The field set matches HouseInfo exactly. Every value, amounts and area included, is held as
     * a String and stays null unless set.
     */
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
