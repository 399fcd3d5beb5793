/*
 * Wraps a string list together with an int type; isNull is true when the list is either null or
 * empty.
 */
package cn.com.norronix.gjj.model;

import java.util.ArrayList;
import java.util.List;

public class Pictures {
    public int type;
    public List<String> list = new ArrayList<>();

    public boolean isNull() {
        return list == null || list.isEmpty();
    }
}
