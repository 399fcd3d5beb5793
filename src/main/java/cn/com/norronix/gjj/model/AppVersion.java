/*
 * Holds three strings and two int codes, with no behaviour.
 */
package cn.com.norronix.gjj.model;

public class AppVersion {
    public String aVersionName;
    public int aVersionCode;
    public int aForceVersionCode;
    public String aContent;
    public String aDownUrl;
}
