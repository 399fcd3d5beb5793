/*
 * Holds one bank location's strings, with the JSON key name landing in title. It also has an
 * expand flag that starts false until a caller sets it.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.annotations.SerializedName;

public class ServiceBank {

    public String latitude;
    public String address;
    public String zxdh;
    public String longitude;
    @SerializedName("name")
    public String title;

    public String dkdh;

    //控制展开
    public boolean expand;


    public String type;  //是否是归集银行

    public String getType() {
        return type;
    }
}
