/*
 * Common view of a person record: name, ID card, extra value.
 */
package cn.com.norronix.gjj.model.inter;

public interface IPersonInfo {
    String getName();

    String getIdCard();

    String getExpand();
}
