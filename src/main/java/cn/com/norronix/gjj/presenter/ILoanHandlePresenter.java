/*
 * Void-result load presenter that can also open a page class or close.
 */
package cn.com.norronix.gjj.presenter;

public interface ILoanHandlePresenter extends ILoadPresenter<Void>{

    void goPage(Class<?> destClass);

    void close();
}
