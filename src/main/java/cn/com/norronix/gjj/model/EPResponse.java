/*
 * A generic response envelope holding a status code string, a message, a typed body under the JSON
 * key result, a token and a hasValue flag. Constructors and setters write fixed codes from
 * ResponseStatus, and the is-methods compare status against them. This lets callers branch on the
 * outcome without handling raw codes.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EPResponse<E> {

    @SerializedName(STATUS)
    protected String status;

    @SerializedName(MSG)
    public String msg;

    @SerializedName(RESULT)
    public E body;

    public String token;

    @SerializedName(HAS_VALUE)
    public boolean hasValue;

    /**
     * The SerializedName annotations above share these constants, so each JSON key name is defined
     * once.
     */
    public static final String STATUS = "status";
    public static final String MSG = "msg";
    public static final String RESULT = "result";
    public static final String HAS_VALUE = "hasValue";

    public EPResponse() {
    }

    /**
     * Wraps a body as a success using the seven-digit SUCCESS code.
     */
    public EPResponse(E body) {
        this.status = ResponseStatus.SUCCESS;
        this.body = body;
    }

    /**
     * Copies status and msg but leaves body null. This lets a response with a different body type
     * carry the same outcome.
     */
    public EPResponse(EPResponse copy) {
        this.status = copy.status;
        this.msg = copy.msg;
    }

    public EPResponse(EPResponse copy, E body) {
        this.status = copy.status;
        this.msg = copy.msg;
        this.body = body;
    }

    public EPResponse(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseStatus {
        String SUCCESS_1 = "0";
        String SUCCESS = "0000000";
        String FAILURE = "9999999";
        String NET_ERROR = "-0000001";
        String SESSION_INVALID = "0001026";
        String SESSION_INVALID_1 = "0100002";
        String SESSION_INVALID_2 = "0601000";
    }

    /**
     * Marks a local network failure with NET_ERROR and a fixed Chinese message.
     */
    public void setNetError() {
        this.status = ResponseStatus.NET_ERROR;
        this.msg = "网络异常，请稍后重试";
    }

    public boolean isSuccess() {
        // Accepts both the short code "0" and the seven-digit SUCCESS code. Calling equals on the
        // constant keeps a null status false instead of throwing.
        return ResponseStatus.SUCCESS.equals(status) || ResponseStatus.SUCCESS_1.equals(status);
    }

    public boolean isEmptyError(){
        return "0601023".equals(status);
    }

    public boolean isNetError() {
        return ResponseStatus.NET_ERROR.equals(status);
    }

    public boolean isInvalid() {
        // True for any of the three session-invalid codes. The static overload below applies the
        // same check to a bare status string.
        return ResponseStatus.SESSION_INVALID.equals(status)||ResponseStatus.SESSION_INVALID_1.equals(status)||ResponseStatus.SESSION_INVALID_2.equals(status);
    }

    public static boolean isInvalid(String status) {
        return ResponseStatus.SESSION_INVALID.equals(status)||ResponseStatus.SESSION_INVALID_1.equals(status)||ResponseStatus.SESSION_INVALID_2.equals(status);
    }

    /**
     * Sets FAILURE and stores the caller's message.
     */
    public void setError(String msg) {
        this.status = ResponseStatus.FAILURE;
        this.msg = msg;
    }

    public void setSuccess(String msg) {
        this.status = ResponseStatus.SUCCESS;
        this.msg = msg;
    }
}
