/*
 * Draws a vertical progress timeline at the left of each run of OrderProgressViewBinder.Holder
 * rows, under the row content. Each row gets a white background, a grey line segment and a
 * status-coloured circle with an optional white marker. The first matching child is drawn by
 * drawStart, with the line starting at its circle. A row followed by a non-matching row or the
 * list end is drawn by drawEnd, with the line stopping at the circle. The rest use drawCenter. The
 * start field links onDraw and drawStart: onDraw sets it each pass and drawStart clears it.
 */
package cn.com.norronix.gjj.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.norronix.gjj.multitype.service.OrderProgressViewBinder;
import cn.com.norronix.library.tools.SizeUtils;

public class OrderProgressItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING = 2;
    private static final int LEFT = 16;
    private static final int RADIUS = 8;

    public static final int DECORATION_LEFT = SizeUtils.dp2px(LEFT) * 2;
    /**
     * Vertical offset from a row's top to where its circle area begins, used by all three draw
     * methods.
     */
    public static final int DECORATION_PADDING = SizeUtils.dp2px(LEFT);

    private final int COLOR_LINE = Color.GRAY;

    private final int mRadius;
    private final int mLeft;
    private Paint mPaint;
    /**
     * White, 4px stroke: with the default fill style it paints row backgrounds, and it also draws
     * the tick and dot inside circles.
     */
    private Paint mPaint1;
    private Context mContext;
    /**
     * True until the first matching child of the current pass has been drawn.
     */
    private boolean start;

    public OrderProgressItemDecoration(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1.f);
        mPaint.setColor(COLOR_LINE);

        mPaint1 = new Paint();
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(4.f);
        mPaint1.setColor(Color.WHITE);

        mRadius = SizeUtils.dp2px(RADIUS);

        mLeft = SizeUtils.dp2px(LEFT);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        start = true;
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(childAt);
            if (childViewHolder instanceof OrderProgressViewBinder.Holder) {
                // Filled white because onDraw runs beneath the children, giving each progress row
                // its own background under the line.
                c.drawRect(childAt.getLeft(), childAt.getTop(), childAt.getRight(), childAt.getBottom(), mPaint1);

                // Example: with childCount 3, i = 2 is always an end; i = 0 is an end only if
                // child 1 is not a progress holder.
                boolean end = !(i < childCount - 1 &&
                        parent.getChildViewHolder(parent.getChildAt(i + 1)) instanceof OrderProgressViewBinder.Holder);
                int status = ((OrderProgressViewBinder.Holder) childViewHolder).value.status;
                // Start is checked before end, so a run of a single row is drawn as a start.
                if (start) {
                    drawStart(status, childAt, c);
                } else if (end) {
                    drawEnd(status, childAt, c);
                } else {
                    drawCenter(status, childAt, c);
                }
            }
        }
        super.onDraw(c, parent, state);
    }

    /**
     * Example: with the row top at 0, the line begins at PADDING + SPACING and the circle centre
     * sits at PADDING + radius + SPACING. The circle's top edge therefore meets the line's first
     * point.
     */
    private void drawStart(int status, View view, Canvas c) {
        start = false;
        int top = view.getTop() + DECORATION_PADDING;
        int bottom = view.getBottom();

        // The paint still holds the previous row's status colour, so it is reset before each line.
        mPaint.setColor(COLOR_LINE);
        c.drawLine(mLeft, top + SPACING, mLeft, bottom, mPaint);
        mPaint.setColor(getColor(status));

        int cx = mLeft;
        int cy = top + mRadius + SPACING;
        c.drawCircle(cx, cy, mRadius, mPaint);

        handleCircleByStatus(status, c, cx, cy);
    }

    /**
     * The line spans the whole row height so that neighbouring rows join; the circle sits at the
     * same offset as in drawStart.
     */
    private void drawCenter(int status, View view, Canvas c) {
        int top = view.getTop();
        int bottom = view.getBottom();

        mPaint.setColor(COLOR_LINE);
        c.drawLine(mLeft, top, mLeft, bottom, mPaint);
        mPaint.setColor(getColor(status));

        int cx = mLeft;
        int cy = top + DECORATION_PADDING + mRadius + SPACING;
        c.drawCircle(cx, cy, mRadius, mPaint);

        handleCircleByStatus(status, c, cx, cy);
    }

    /**
     * The line stops at top + PADDING + radius, which is SPACING pixels above the circle centre,
     * so nothing continues below the last circle.
     */
    private void drawEnd(int status, View view, Canvas c) {
        int top = view.getTop();
        int bottom = view.getTop() + DECORATION_PADDING + mRadius;

        mPaint.setColor(COLOR_LINE);
        c.drawLine(mLeft, top, mLeft, bottom, mPaint);
        mPaint.setColor(getColor(status));

        int cx = mLeft;
        int cy = top + DECORATION_PADDING + mRadius + SPACING;
        c.drawCircle(cx, cy, mRadius, mPaint);

        handleCircleByStatus(status, c, cx, cy);
    }

    /**
     * Status 2 draws two segments (four floats each) in the white paint. Status 1 draws a white
     * dot of half the radius, using integer division, so radius 21 gives 10. Any other status
     * leaves the plain coloured circle.
     */
    private void handleCircleByStatus(int status, Canvas c, int cx, int cy) {
        if (status == 2) {
            //画个大勾
            float[] pts = {
                    cx - mRadius / 2 - mPaint1.getStrokeWidth() / 2,
                    cy - mPaint1.getStrokeWidth(),
                    cx,
                    cy + mRadius / 2,
                    cx - mPaint1.getStrokeWidth() / 2,
                    cy + mRadius / 2 - mPaint1.getStrokeWidth() / 2,
                    cx + mRadius / 2,
                    cy - mRadius / 2
            };
            c.drawLines(pts, mPaint1);
        } else if (status == 1) {
            c.drawCircle(cx, cy, mRadius / 2, mPaint1);
        }
    }

    /**
     * Status 0 is the same grey as the line, 1 blue and 2 green; any other value falls to red.
     */
    @ColorInt
    int getColor(int status) {
        int colorId;
        switch (status) {
            case 0:
                colorId = Color.GRAY;
                break;
            case 1:
                colorId = Color.BLUE;
                break;
            case 2:
                colorId = Color.GREEN;
                break;
            default:
                colorId = Color.RED;
        }
        return colorId;
    }
}
