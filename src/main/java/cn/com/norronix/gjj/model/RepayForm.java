/*
 * Reads each repayment field from JSON under either of two keys, for example qs or term, and keeps
 * every value as a string. When serializing, Gson writes the first key of each pair.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.annotations.SerializedName;

public class RepayForm {

    //剩余期数
    @SerializedName(value = "qs", alternate = "term")
    public String qs;

    //  剩余总额
    @SerializedName(value = "syye", alternate = "busloanSum")
    public String syye;
    //本次还款期数利息
    @SerializedName(value = "lx", alternate = "interest")
    public String lx;

    //本次还款期数本金
    @SerializedName(value = "bj", alternate = "capital")
    public String bj;

    //剩余利息
    @SerializedName(value = "sylx", alternate = "businterest")
    public String sylx;
    // 剩余本金
    @SerializedName(value = "sybj", alternate = "buscapital")
    public String sybj;

    // 余额
    @SerializedName(value = "ye", alternate = "loanSum")
    public String ye;

}
