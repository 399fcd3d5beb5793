/*
 * Groups four Menu lists with no behaviour. Any list stays null until assigned.
 */
package cn.com.norronix.gjj.model;

import java.util.List;

public class HomeList {
    public List<Menu> banner;
    public List<Menu> main;
    public List<Menu> notice;
    public List<Menu> recommond;
}
