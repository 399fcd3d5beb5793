/*
 * One entry of six strings. getTitle joins ywrq and ywlx with a space, and a null field prints as
 * "null".
 */
package cn.com.norronix.gjj.model;

public class AccountDetail {

    public String ywlx;
    public String ywrq;
    public String ywzy;
    public String zcje;
    public String zhye;
    public String fse;

    public String getTitle() {
        return ywrq + " " + ywlx;
    }

}
