/*
 * Holds one hall's location and contact strings; expand starts false until a caller sets it.
 */
package cn.com.norronix.gjj.model;

public class ServiceHall {

    public String latitude;
    public String address;
    public String gzsj;
    public String telephone;
    public String sbsj;
    public String longitude;
    public String name;

    //控制展开
    public boolean expand;
}
