/*
 * Draws thin separator lines on top of RecyclerView rows whose holder is a
 * RecommendViewBinder.Holder. Every such row gets a bottom line, and alternate ones also get a
 * line on their right edge, counted only among matching rows in the current pass.
 */
package cn.com.norronix.gjj.util.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.norronix.gjj.multitype.RecommendViewBinder;

public class MenuItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Count of matching rows seen so far in the current draw pass; it is reset on every call, so
     * its value between draws has no meaning.
     */
    int menuNum = 0;
    Paint mPaint;

    public MenuItemDecoration() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1.f);
        mPaint.setColor(Color.parseColor("#dfdfdf"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        menuNum = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            // Other row types are skipped without counting, so they do not change which matching
            // rows get the right-hand line: the first, third and fifth matching children get it.
            if (parent.getChildViewHolder(childAt) instanceof RecommendViewBinder.Holder) {
                if (menuNum % 2 == 0) {
                    // Drawn at right - 1 so the 1px line falls inside the child's own bounds.
                    c.drawLine(childAt.getRight() - 1, childAt.getTop(), childAt.getRight() - 1, childAt.getBottom(), mPaint);
                }
                c.drawLine(childAt.getLeft(), childAt.getBottom(), childAt.getRight(), childAt.getBottom(), mPaint);
                menuNum++;
            }
        }
        super.onDrawOver(c, parent, state);
    }

}
