/*
 * Unchecked exception that carries an int code with its message. The response factory throws it
 * with CODE_SESSION_INVALID, and ApiErrorHandler reacts to that code.
 */
package cn.com.norronix.gjj.api.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResultException extends RuntimeException {

    public static final int CODE_NORMAL = 0;
    public static final int CODE_SESSION_INVALID = 1;
    public static final int CODE_ERROR_NET = 2;


    /**
     * SOURCE retention means the marker is dropped at compile time and does not restrict which
     * ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiError {}


    public int code;

    public ResultException(@ApiError int code, String message) {
        super(message);
        this.code = code;
    }

}
