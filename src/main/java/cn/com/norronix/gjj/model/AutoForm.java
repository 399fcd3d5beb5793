/*
 * Describes one form field: code, title, value, a type string and, for selects, a list of
 * BaseValue options. Each constructor fixes the type. Code, title and value give text; code and
 * title alone give input with a null value; an option list gives select. The four-argument form
 * takes any type.
 */
package cn.com.norronix.gjj.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class AutoForm {

    public String value;
    public String code;
    public String title;
    public String type;

    public List<BaseValue> option;

    /**
     * This is a non-static inner class, so each instance needs an enclosing AutoForm. No field of
     * AutoForm refers to it.
     */
    public class Limit {
        public String digits;
        public int maxlength;
    }

    /**
     * The annotation itself is dropped after compilation, but its String constants are
     * compile-time values inlined wherever they are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FormType {
        String INPUT = "input";
        String TEXT = "text";
        String SELECT = "select";
        String DATE = "date";
    }

    public AutoForm(String code, String title, String value) {
        this.code = code;
        this.title = title;
        this.value = value;
        this.type = FormType.TEXT;
    }

    public AutoForm(String code, String title, String value, String type) {
        this.code = code;
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public AutoForm(String code, String title) {
        this.code = code;
        this.title = title;
        this.type = FormType.INPUT;
    }

    public AutoForm(String code, String title, List<BaseValue> option) {
        this.code = code;
        this.title = title;
        this.type = FormType.SELECT;
        this.option = option;
    }
}
