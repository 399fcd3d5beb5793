/*
 * An ArrayList whose getData returns the last element, or null when the list is empty instead of
 * throwing.
 */
package cn.com.norronix.gjj.model;

import java.util.ArrayList;

public class ArrayObject<E> extends ArrayList<E> {
    public E getData(){
        if (isEmpty()){
            return null;
        }
        return get(size()-1);
    }
}
