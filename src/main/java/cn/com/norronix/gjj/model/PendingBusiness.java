package cn.com.norronix.gjj.model;

public class PendingBusiness {
    public String ywlsh; // 序号
    public String ywlx; // 业务类型
    public String ywlxmx; // 业务类型明细
    public String ywrq; // 业务日期
    public String ywlymc; // 业务来源
    public double fse; // 发生额
    public String czy; // 操作员
    public String ywzt; // 业务状态
    public String ywzy; // 业务摘要

    public String getYwlxCn() {
        // Only "107" gives 销户提取. Null or any other code gives 部分提取.
        return "107".equals(ywlx) ? "销户提取" : "部分提取";
    }
}
