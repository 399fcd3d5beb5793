/*
 * Turns a text view into a 60-second countdown button. start disables it, switches to the disabled
 * color and rewrites the text on each tick. revert, called by the timer's end or by the caller,
 * restores the text captured at construction, the enabled color and the enabled state. At most one
 * timer is held in the timer field.
 */
package cn.com.norronix.library.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.com.norronix.api.R;

/**
 * "Get code" button: start() disables it and counts down the seconds until a new code may be
 * asked for; revert() (or the end of the count) makes it usable again.
 */
public class VerifyCodeView extends AppCompatTextView {
    private static final long COUNT_DOWN = 60_000;

    private CharSequence idleText;
    private CountDownTimer timer;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A text from XML is kept; otherwise the default label is set first, so that idleText
        // always has something for revert to restore.
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.ep_library_text_get_verify_code);
        }
        idleText = getText();
        setTextColor(ContextCompat.getColor(context, R.color.ep_library_verify_code_enabled));
    }

    public void start() {
        // Stops any running count first, so a second start restarts the count and two timers never
        // write the text at once.
        cancel();
        setEnabled(false);
        setTextColor(ContextCompat.getColor(getContext(), R.color.ep_library_verify_code_disabled));
        timer = new CountDownTimer(COUNT_DOWN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the time left up to whole seconds: 59,400 ms shows 60 and 1 ms still
                // shows 1.
                setText(getContext().getString(R.string.ep_library_text_verify_code_countdown, (int) Math.ceil(millisUntilFinished / 1000d)));
            }

            @Override
            public void onFinish() {
                revert();
            }
        };
        timer.start();
    }

    public void revert() {
        cancel();
        setEnabled(true);
        setText(idleText);
        setTextColor(ContextCompat.getColor(getContext(), R.color.ep_library_verify_code_enabled));
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the count when the view leaves the window, so the timer no longer changes a
        // detached view.
        cancel();
        super.onDetachedFromWindow();
    }
}
