/*
 * Describes one display row as a pair of strings, pureText and text, each with its own color. It
 * also carries optional navigation data (a uri, or a Class with an optional Bundle), a required
 * flag, a tag and a viewDivide value. Each constructor fills a different subset of these fields.
 * Any field a constructor skips keeps its initializer default, because field initializers run
 * before the constructor body.
 */
package cn.com.norronix.gjj.model;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;

public class PureRow {
    public boolean isMust;//是否为必填项
    public String pureText;
    @ColorInt
    public int textColor = Color.parseColor("#333333");
    public String text;
    public String uri;
    public Class<?> clz;
    public Bundle bundle;

    @ColorInt
    public int pureTextColor = Color.parseColor("#666666");
    /**
     * This stays 1 unless one of the two constructors that take viewDivide supplies another value.
     */
    public int viewDivide = 1;

    /**
     * No constructor sets tag, so it has to be assigned directly.
     */
    public String tag;

    public PureRow(String pureText, String text, int viewDivide) {
        this.text = text;
        this.pureText = pureText;
        this.viewDivide = viewDivide;
    }

    public PureRow(int pureTextColor, String pureText, int textColor, String text, int viewDivide) {
        this.text = text;
        this.pureText = pureText;
        this.textColor = textColor;
        this.pureTextColor = pureTextColor;
        this.viewDivide = viewDivide;
    }

    public PureRow(int pureTextColor, String pureText, int textColor, String text) {
        this.text = text;
        this.pureText = pureText;
        this.textColor = textColor;
        this.pureTextColor = pureTextColor;
    }


    public PureRow(String pureText, String text) {
        this.text = text;
        this.pureText = pureText;
    }

    public PureRow(String pureText, String text, String uri) {
        this.text = text;
        this.pureText = pureText;
        this.uri = uri;
    }

    public PureRow(String pureText, String text, Class<?> clz) {
        this.text = text;
        this.pureText = pureText;
        this.clz = clz;
    }

    public PureRow(String pureText, String text, Class<?> clz, Bundle bundle) {
        this.text = text;
        this.pureText = pureText;
        this.clz = clz;
        this.bundle = bundle;
    }

    public PureRow(String pureText, int textColor, String text, Class<?> clz, Bundle bundle) {
        this.pureText = pureText;
        this.textColor = textColor;
        this.text = text;
        this.clz = clz;
        this.bundle = bundle;
    }

    /**
     * This is the only constructor that sets isMust; rows built any other way have it false.
     */
    public PureRow(boolean isMust, String pureText, int textColor, String text, Class<?> clz, Bundle bundle) {
        this.isMust = isMust;
        this.pureText = pureText;
        this.textColor = textColor;
        this.text = text;
        this.clz = clz;
        this.bundle = bundle;
    }
}
