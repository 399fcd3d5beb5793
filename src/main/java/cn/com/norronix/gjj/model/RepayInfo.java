/*
 * Groups two total strings with a list of RepayForm rows, and every field is null when absent.
 */
package cn.com.norronix.gjj.model;

import java.util.List;

public class RepayInfo {

    public String lxhj;
    public String sdlxhj;
    public List<RepayForm> list;

}
