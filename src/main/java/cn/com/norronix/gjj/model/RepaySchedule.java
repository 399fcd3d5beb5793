package cn.com.norronix.gjj.model;

/**
 * Public string fields, all null until assigned; nothing here validates status values.
 */
public class RepaySchedule {
    public String ywlsh;//贷款业务流水号
    public String status;//审批状态
    public String spyy;//审核的意见
    public String ywrq;//审核业务日期
}
