package cn.com.norronix.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.KeyListener;
import android.util.AttributeSet;

/**
 * An input field whose typing can be turned off, e.g. for values filled in from the account.
 */
public class InputEditText extends AppCompatEditText {
    private KeyListener keyListener;

    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param listen false makes the field take no more key input (its text stays as set); true
     *               gives it back
     */
    public void setListenerKey(boolean listen) {
        if (!listen) {
            if (getKeyListener() != null) {
                keyListener = getKeyListener();
            }
            setKeyListener(null);
        } else if (keyListener != null) {
            setKeyListener(keyListener);
        }
    }
}
