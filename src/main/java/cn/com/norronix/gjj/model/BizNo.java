/*
 * Plain holder for a face-check business number together with the ID number and name the check was
 * started for.
 */
package cn.com.norronix.gjj.model;

/**
 * 人脸识别的业务号，以及发起识别时的证件号码和姓名
 */
public class BizNo {

    public String value;
    public String idNum;
    public String name;

    public BizNo(String value, String idNum, String name) {
        this.value = value;
        this.idNum = idNum;
        this.name = name;
    }
}
