/*
 * A title given either as plain text or as styled Spanned text.
 */
package cn.com.norronix.gjj.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class Category {

    private String title;
    private Spanned titleSpanned;

    public Category(String title) {
        this.title = title;
    }

    public Category(Spanned titleSpanned) {
        this.titleSpanned = titleSpanned;
    }

    public Spanned getTitle() {
        // Prefers the plain string, wrapped in a new SpannableString. Otherwise it returns the
        // Spanned, which is null when the String constructor was used with an empty title.
        if (TextUtils.isEmpty(title)) {
            return titleSpanned;
        } else {
            return new SpannableString(title);
        }
    }

}
