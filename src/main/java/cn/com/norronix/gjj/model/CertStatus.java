/*
 * Two flags, exist and valid, filled from a JSON object shaped like the example below.
 */
package cn.com.norronix.gjj.model;

public class CertStatus {

    //    {"exist":true,"valid":true}
    public boolean valid;
    public boolean exist;
}
