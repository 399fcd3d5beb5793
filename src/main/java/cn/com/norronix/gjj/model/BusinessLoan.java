/*
 * Holds fifteen public String fields with no behaviour. Every value, amounts included, is kept as
 * text.
 */
package cn.com.norronix.gjj.model;

public class BusinessLoan {

    public String dkbh;
    public String dkje;
    public String ktqje;
    public String ytqje;
    public String sqzje;
    public String bxhj;
    public String dkqx;
    public String htqdr;
    public String htdqr;
    public String dkjqrq;
    public String yhke;
    public String yhbxhj;
    public String dkrzjhm;
    public String dkrmx;
    public String id;
}
