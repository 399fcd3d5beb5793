/*
 * Holds predicted repayment figures as raw strings, plus an Items list and a materials list that
 * stay null until they are assigned.
 */
package cn.com.norronix.gjj.model;

import java.util.List;

import me.drakeet.multitype.Items;

public class PredictEarlyRepay {

    public String syhkqs;
    public String yhhj;
    public String bfhkbx;
    public String xyhke;
    public String sybxhj;//本息合计
    public String bfhklx;//至还款日的利息
    public String sylx;
    public String sybj;
    public Items items;//还款计划
    public List<ExtractFileDesc> materials;//提取要件列表/文件列表
}
