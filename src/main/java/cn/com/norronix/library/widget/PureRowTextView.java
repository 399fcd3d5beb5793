/*
 * Draws a label and an optional must mark itself in onDraw, in the room that
 * getCompoundPaddingLeft reserves to the left of the TextView's own text. Text layout and label
 * drawing therefore share one width, from labelWidth. Attributes set the label, its color and
 * size, the divider mode and the mark. The setters update the same fields and request a new layout
 * when that width can change.
 */
package cn.com.norronix.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.com.norronix.api.R;
import cn.com.norronix.library.tools.SizeUtils;

/**
 * A row: a label (the pure text) drawn on the left, the view's own text as the value, an optional
 * red must mark before the label and divider lines drawn like LeftTextLayout's. Its default style
 * is the theme's pureTextStyle.
 */
public class PureRowTextView extends AppCompatTextView {
    private static final int LINE_WIDTH = 2;
    private static final String MUST = "*";

    /**
     * Gap in pixels between the label and the text, which also places the vertical divider of mode
     * 0.
     */
    private final int spacing = SizeUtils.dp2px(10);
    private final Paint pureTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String pureText;
    private int pureTextColor;
    private int viewDivide;
    private boolean isMust;

    public PureRowTextView(Context context) {
        this(context, null);
    }

    public PureRowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.pureTextStyle);
    }

    public PureRowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values come from the XML attributes, then the style from defStyleAttr, then
        // PureRowTextStyle; the label size falls back to the view's own text size and the divider
        // mode to -1, none.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PureRowTextView, defStyleAttr, R.style.PureRowTextStyle);
        pureText = ta.getString(R.styleable.PureRowTextView_pureText);
        pureTextColor = ta.getColor(R.styleable.PureRowTextView_pureTextColor, Color.parseColor("#666666"));
        float pureTextSize = ta.getDimension(R.styleable.PureRowTextView_pureTextSize, getTextSize());
        viewDivide = ta.getInt(R.styleable.PureRowTextView_viewDivide, -1);
        isMust = ta.getBoolean(R.styleable.PureRowTextView_isMust, false);
        ta.recycle();

        pureTextPaint.setTextSize(pureTextSize);
        pureTextPaint.setColor(pureTextColor);
        linePaint.setColor(ContextCompat.getColor(context, R.color.ep_library_divider));
        linePaint.setStrokeWidth(LINE_WIDTH);
    }

    public void setPureText(String pureText) {
        this.pureText = pureText;
        // The label width feeds the compound padding, so the text has to be laid out again and not
        // only redrawn.
        requestLayout();
        invalidate();
    }

    public String getPureText() {
        return pureText;
    }

    public void setPureTextColor(int color) {
        this.pureTextColor = color;
        pureTextPaint.setColor(color);
        // A new color leaves the label width as it is, so a redraw is enough.
        invalidate();
    }

    /**
     * @param viewDivide -1 none, 0 top, after the label and bottom, 1 bottom, 2 bottom from the
     *                   left padding, 3 top and bottom
     */
    public void setViewDivide(int viewDivide) {
        this.viewDivide = viewDivide;
        invalidate();
    }

    public void setMust(boolean must) {
        this.isMust = must;
        // The mark adds to the label width, so the layout has to be redone as with setPureText.
        requestLayout();
        invalidate();
    }

    /**
     * Keeps the label's room left of the text, whatever padding is set later.
     */
    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + labelWidth();
    }

    private int labelWidth() {
        if (TextUtils.isEmpty(pureText)) {
            return 0;
        }
        // Mark, label and gap, the first two rounded up to whole pixels: a mark of 8, a label of
        // 40 and a spacing of 30 give 78.
        return mustWidth() + (int) Math.ceil(pureTextPaint.measureText(pureText)) + spacing;
    }

    private int mustWidth() {
        return isMust ? (int) Math.ceil(pureTextPaint.measureText(MUST)) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Adding the scroll offsets keeps the label and the lines in place when the text scrolls;
        // the label starts at the plain left padding, inside the room the compound padding adds.
        int left = getScrollX() + getPaddingLeft();
        int top = getScrollY();
        if (!TextUtils.isEmpty(pureText)) {
            Paint.FontMetrics metrics = pureTextPaint.getFontMetrics();
            // Centers the text box vertically: with height 100, metrics top -30 and bottom 8, the
            // baseline is 61, so the glyphs span 31 to 69 around the middle at 50.
            float baseline = top + (height - metrics.bottom - metrics.top) / 2;
            if (isMust) {
                // One paint serves both, so the must color is set just for the mark and the label
                // color is put back before the label is drawn.
                pureTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.ep_library_must));
                canvas.drawText(MUST, left, baseline, pureTextPaint);
                pureTextPaint.setColor(pureTextColor);
            }
            canvas.drawText(pureText, left + mustWidth(), baseline, pureTextPaint);
        }
        float[] lines = null;
        int x = getScrollX();
        // Half the 2-pixel stroke up from the bottom edge, so the whole bottom line falls inside
        // the view.
        int bottom = top + height - LINE_WIDTH / 2;
        if (viewDivide == 1) {
            lines = new float[]{x, bottom, x + width, bottom};
        } else if (viewDivide == 2) {
            lines = new float[]{left, bottom, x + width, bottom};
        } else if (viewDivide == 0) {
            // Middle of the gap after the label: with compound padding 98 and spacing 30 the
            // vertical line sits at 83, halfway between the label's end at 68 and the text at 98.
            int after = x + getCompoundPaddingLeft() - spacing / 2;
            lines = new float[]{x, top, x + width, top, after, top, after, top + height, x, bottom, x + width, bottom};
        } else if (viewDivide == 3) {
            lines = new float[]{x, top, x + width, top, x, bottom, x + width, bottom};
        }
        if (lines != null) {
            canvas.drawLines(lines, linePaint);
        }
    }
}
