/*
 * Has four public string fields and no logic; every value stays null until it is assigned.
 */
package cn.com.norronix.gjj.model;

public class RepayPlan {

    public String yhbj;
    public String dqqc;
    public String yhlx;
    public String yhrq;
}
