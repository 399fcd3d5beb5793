/*
 * Holds three strings for a row that shows a picture; the constructor sets all three, and nothing
 * validates them.
 */
package cn.com.norronix.gjj.model;

public class RowPicture {
    public String pureText;//代表左侧的内容
    public String text;
    public String picture;

    public RowPicture(String pureText, String text, String picture) {
        this.pureText = pureText;
        this.text = text;
        this.picture = picture;
    }
}
