/*
 * A bank entry whose two fields Gson fills from any of several JSON key names, so responses with
 * differing keys map onto one type.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.annotations.SerializedName;

public class Bank {
    //    银行名称<-yhmc<-name
    @SerializedName(value = "hsyhmc", alternate = {"hsyhzhmc", "yhmc", "name"})
    public String hsyhmc;
    //    银行代码<-lhh<-enumid
    @SerializedName(value = "hsyhid", alternate = {"hsyhzhid", "lhh", "enumid"})
    public String hsyhid;
    public String ext1;
}
