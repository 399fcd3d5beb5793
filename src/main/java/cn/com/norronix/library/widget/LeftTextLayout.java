/*
 * Renders a left-side label (an optional drawable, the label text and, for required fields, a red
 * asterisk) inside a FrameLayout, and optionally draws divider lines around it. The constructor
 * reads the styled attributes, builds the paints and widens the left padding so that child views
 * start to the right of the label. Each size change (onSizeChanged to calculation) recomputes the
 * drawable bounds, the text centre and baseline, and the divider coordinates, which onDraw then
 * paints. setText reruns both steps, and the static isNotEmpty helper checks an EditText placed
 * directly inside this layout.
 */
package cn.com.norronix.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.com.norronix.api.R;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.tools.SizeUtils;

public class LeftTextLayout extends FrameLayout {
    /**
     * 左边Drawable
     */
    private Drawable mLeftDrawable;

    /**
     * 左边文字
     */
    private String mLeftText;
    /**
     * 左边文字颜色
     */
    private int mLeftTextColor;
    /**
     * 左边文字大小
     */
    private float mLeftTextSize;

    Paint mLeftDrawablePaint;
    Paint mLeftTextPaint;

    Paint mLineDrawablePaint;

    /**
     * Divider style: -1, the default when the attribute is absent, draws nothing; 0, 1, 2 and 3
     * each pick a line set in calculation.
     */
    private int divideType;

    private int dividerColor;
    private int leftTextGravity;
    /**
     * Read as a count, then replaced in the constructor by that many widths of one reference
     * glyph, in pixels, which are added to the left padding.
     */
    private int placeholder;
    /**
     * Label width measured in calculationPadding; onDraw uses half of it to place the asterisk at
     * the label's left edge.
     */
    Float textLength = 0f;
    /**
     * 是否是必填项
     */
    boolean isMust;
    /**
     * textX is the horizontal centre of the label and baseline its y. paddingLeft keeps the
     * original padding, not the widened one, so the drawable starts there.
     */
    int textX, baseline, paddingLeft, originalPaddingLeft;
    /**
     * 横线参数数组
     */
    float[] lines = null;

    /**
     * Gap on each side of the label text; it is counted twice in the reserved padding.
     */
    private final int SPACING = SizeUtils.dp2px(10);

    public LeftTextLayout(Context context) {
        this(context, null);
    }

    public LeftTextLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LeftTextLayout);
        // 左边
        mLeftText = ta.getString(R.styleable.LeftTextLayout_text);
        mLeftTextColor = ta.getColor(R.styleable.LeftTextLayout_textColor, Color.parseColor("#333333"));
        mLeftTextSize = ta.getDimension(R.styleable.LeftTextLayout_textSize, SizeUtils.dp2px(15));
        divideType = ta.getInt(R.styleable.LeftTextLayout_divideType, -1);

        TypedValue typedValue = new TypedValue();
        // The theme's listDivider supplies the colour only when it resolves to type 31. Every
        // other case falls back to the fixed grey.
        if (context.getTheme().resolveAttribute(android.R.attr.listDivider, typedValue, true)) {
            if (typedValue.type == 31) {
                dividerColor = ContextCompat.getColor(getContext(), typedValue.resourceId);
            } else {
                dividerColor = Color.parseColor("#DFDFDF");
            }
        } else {
            dividerColor = Color.parseColor("#DFDFDF");
        }
        leftTextGravity = ta.getInt(R.styleable.LeftTextLayout_textGravity, 0);
        placeholder = ta.getInt(R.styleable.LeftTextLayout_placeholder, 0);
        isMust = ta.getBoolean(R.styleable.LeftTextLayout_isMust, false);
        ta.recycle();

        mLeftDrawablePaint = new Paint();
        mLeftDrawablePaint.setFilterBitmap(true);
        mLeftDrawablePaint.setAntiAlias(true);
        mLeftTextPaint = new Paint();
        mLeftTextPaint.setAntiAlias(true);
        mLeftTextPaint.setColor(mLeftTextColor);
        mLeftTextPaint.setStyle(Paint.Style.FILL);
        mLeftTextPaint.setTextSize(mLeftTextSize);
        mLeftTextPaint.setTextAlign(Paint.Align.CENTER);
        // One character's width is the unit for the placeholder count, so placeholder 2 with a
        // 45px glyph reserves 90px.
        final String mao = "永";
        placeholder = (int) (placeholder * mLeftTextPaint.measureText(mao));


        mLineDrawablePaint = new Paint();
        mLineDrawablePaint.setAntiAlias(true);
        mLineDrawablePaint.setColor(dividerColor);
        mLineDrawablePaint.setStyle(Paint.Style.FILL);
        mLineDrawablePaint.setStrokeWidth(LINE_WIDTH);


        // The padding from XML is saved before calculationPadding replaces it, so a later setText
        // rebuilds from this value instead of stacking widths on the already widened padding.
        originalPaddingLeft = getPaddingLeft();
        paddingLeft = originalPaddingLeft;
        calculationPadding();


        setWillNotDraw(false);
    }


    /**
     * As a final field with a constant initializer, the value 2 is already in place when the
     * constructor, written above it, reads it.
     */
    private final int LINE_WIDTH = 2;

    /**
     * 计算padding
     */
    private void calculationPadding() {
        // Null text becomes "" so measureText gets a string and the later isEmpty checks treat it
        // as no label.
        if (mLeftText == null) mLeftText = "";
        textLength = mLeftTextPaint.measureText(mLeftText);
        // Example: text 60.3px wide and SPACING 30px give 61 + 60 = 121. Adding original padding 0
        // and placeholder 90 gives a left padding of 211.
        int left = ((int) Math.ceil(textLength)) + SPACING * 2;

        if (mLeftDrawable != null) {
            left += mLeftDrawable.getIntrinsicWidth();

        }

        left += originalPaddingLeft + placeholder;
        setPadding(left, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculation();
    }

    /**
     * Computes drawing positions from the current width and height, working left to right from the
     * original padding: drawable, then text centre, then the label's right edge used by the
     * dividers.
     */
    private void calculation() {
        int left = paddingLeft;
        int width = getWidth();
        int height = getHeight();

        if (mLeftDrawable != null || !TextUtils.isEmpty(mLeftText)) {
            if (mLeftDrawable != null) {
                int right = left + mLeftDrawable.getIntrinsicWidth();
                // The drawable keeps its intrinsic size and is centred vertically: height 120 with
                // a 40px drawable gives top 40 and bottom 80.
                mLeftDrawable.setBounds(left, (height - mLeftDrawable.getIntrinsicHeight()) / 2, right, (height - mLeftDrawable.getIntrinsicHeight()) / 2 + mLeftDrawable.getIntrinsicHeight());
                left = right;
            }

            float textLength = 0;


            if (!TextUtils.isEmpty(mLeftText)) {

                Paint.FontMetrics metrics = mLeftTextPaint.getFontMetrics();
                // Gravity 1 pins the text to the top padding. Any other value centres it
                // vertically.
                if (leftTextGravity == 1) {
                    baseline = (int) ((metrics.bottom - metrics.top) / 2 + metrics.leading);// 基线中间点的y轴计算公式
                    baseline += getPaddingTop();
                } else {
                    // Centred baseline example: height 120, top -40 and bottom 10 give (120 - 10 +
                    // 40) / 2 = 75.
                    baseline = (int) (height - metrics.bottom - metrics.top) / 2;
                }
                textLength = mLeftTextPaint.measureText(mLeftText);
                // The paint uses CENTER alignment, so the x passed to drawText is the middle of
                // the text, half its width past the current left edge.
                textX = left + (int) (Math.ceil(textLength / 2));
            }

            // left becomes the text's right edge, where divideType 0 draws its vertical line. With
            // a drawable but no text, textLength is 0 and left takes whatever textX already holds.
            left = textX + ((int) (Math.ceil(textLength / 2)));

        } else {
            left = 0;
        }

        // 1 draws a full-width bottom line; 2 draws a bottom line from the original padding; 0
        // draws top, bottom and a vertical line at the label's edge; 3 draws top and bottom only.
        if (divideType == 1) {
            lines = new float[]{0, height - LINE_WIDTH, width, height - LINE_WIDTH};
        } else if (divideType == 2) {
            lines = new float[]{originalPaddingLeft, height - LINE_WIDTH, width, height - LINE_WIDTH};
        } else if (divideType == 0) {
            lines = new float[]{0, 0, width, 0, left, 0, left, height, 0, height, width, height};
        } else if (divideType == 3) {
            lines = new float[]{0, 0, width, 0, 0, height, width, height};
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 左边
        if (mLeftDrawable != null) {
            mLeftDrawable.draw(canvas);
        }


        // Both values stay 0 until calculation has run with non-empty text, so nothing is drawn
        // before the first size change.
        if (textX != 0 && baseline != 0) {
            if (isMust) {
                // The text paint is shared, so its colour is set for the asterisk and restored
                // before the label is drawn.
                mLeftTextPaint.setColor(Color.parseColor("#FF2E22"));
                canvas.drawText("*", textX - textLength.intValue() / 2, baseline, mLeftTextPaint);
                mLeftTextPaint.setColor(mLeftTextColor);
            }
            // Required labels are shifted 8dp right to leave room for the asterisk.
            canvas.drawText(mLeftText, textX + (isMust ? SizeUtils.dp2px(8) : 0), baseline, mLeftTextPaint);
        }

        if (divideType != -1 && lines != null) {
            canvas.drawLines(lines, mLineDrawablePaint);
        }
    }


    /**
     * Null is accepted and stored as "" by calculationPadding.
     */
    public void setText(String text) {
        this.mLeftText = text;
        // This recomputes the reserved padding, then textX and baseline for the current size.
        calculationPadding();
        calculation();
        invalidate();
    }


    public String getLeftText() {
        return mLeftText;
    }

    /**
     * Returns false and shows tip code 4 with the prompt followed by the label only when the
     * EditText's direct parent is a LeftTextLayout and its text is empty. Any other parent, or
     * non-empty text, returns true.
     */
    public static boolean isNotEmpty(IPresenter presenter, EditText monitorEditText) {
        ViewParent parent = monitorEditText.getParent();
        if (parent instanceof LeftTextLayout && TextUtils.isEmpty(monitorEditText.getText().toString())) {
            presenter.showTips(4, "请输入" + ((LeftTextLayout) parent).getLeftText());
            return false;
        }
        return true;
    }
}
