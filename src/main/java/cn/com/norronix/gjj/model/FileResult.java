/*
 * A check outcome holding a pass flag, a message and a payload e. The no-argument form passes; the
 * two-argument form sets both pass and message.
 */
package cn.com.norronix.gjj.model;

public class FileResult<E> {
    public FileResult() {
        pass = true;
    }

    public FileResult(boolean pass, String message) {
        this.pass = pass;
        this.message = message;
    }

    public boolean pass;
    public String message;
    public E e;
}
