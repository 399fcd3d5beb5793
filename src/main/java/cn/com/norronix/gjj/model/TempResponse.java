/*
 * Wraps one payload of type E, read from the JSON key result or list.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.annotations.SerializedName;

public class TempResponse<E> {
    @SerializedName(value = "result", alternate = "list")
    public E result;
}
