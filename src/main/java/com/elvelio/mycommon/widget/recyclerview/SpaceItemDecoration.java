/*
 * Adds a fixed pixel gap on one chosen side of each RecyclerView item within an optional position
 * range, and can paint that gap a solid color. getItemOffsets reserves the space during layout and
 * onDraw fills the same side and range, so their range checks must stay identical. Both read the
 * public fields on each call, so a change shows at the next layout or draw.
 */
package com.elvelio.mycommon.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/***
 * Des:
 * 每个子项之间添加间隔高度
 ***/
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Side codes compared against side; any other value gives no offset and draws no bar.
     */
    public static final int Top = 0;
    public static final int Bottom = 1;
    public static final int Left = 2;
    public static final int Right = 3;

    public int spacing; // in pixels
    public int side; // Top, Bottom, Left or Right
    /**
     * Inclusive adapter-position bounds where -1 turns a bound off, so (-1, -1) spaces every item
     * and (2, 4) spaces only positions 2, 3 and 4.
     */
    public int firstPosition;
    public int lastPosition;

    public int color; // -1 draws nothing

    public SpaceItemDecoration(int spacing, int firstPosition, int lastPosition, int side) {

        this.spacing = spacing;
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
        this.side = side;
        this.color = -1;

    }

    /**
     * color is a packed ARGB int. -1 is also opaque white (0xFFFFFFFF), so passing it draws nothing
     * rather than white.
     */
    public SpaceItemDecoration(int spacing, int firstPosition, int lastPosition, int side, int color) {

        this.spacing = spacing;
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
        this.side = side;
        this.color = color;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view without a
        // position; it is skipped when firstPosition is 0 or more, but spaced when firstPosition
        // is -1.
        int position = parent.getChildAdapterPosition(view);
        if (firstPosition != -1 && position < firstPosition) {
            return;
        }
        if (lastPosition != -1 && position > lastPosition) {
            return;
        }
        if (side == Top) {
            outRect.top = spacing;
        } else if (side == Bottom) {
            outRect.bottom = spacing;
        } else if (side == Left) {
            outRect.left = spacing;
        } else if (side == Right) {
            outRect.right = spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (color != -1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);

            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (firstPosition != -1 && position < firstPosition) {
                    continue;
                }
                if (lastPosition != -1 && position > lastPosition) {
                    continue;
                }
                // Views that are INVISIBLE or GONE get no bar, though getItemOffsets still
                // reserved their gap.
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                int left = child.getLeft();
                int top = child.getTop();
                int right = child.getRight();
                int bottom = child.getBottom();

                Rect rect = new Rect(left, top, right, bottom);

                // The bar lies just outside the child's edge, in the gap getItemOffsets reserved;
                // for example with side Bottom, spacing 8 and a child bottom of 100, the bar spans
                // y 100 to 108 across the child's full width.
                if (side == Top) {
                    rect.bottom = rect.top;
                    rect.top = rect.top - spacing;
                } else if (side == Bottom) {
                    rect.top = rect.bottom;
                    rect.bottom = rect.bottom + spacing;
                } else if (side == Left) {
                    rect.right = rect.left;
                    rect.left = rect.left - spacing;
                } else if (side == Right) {
                    rect.left = rect.right;
                    rect.right = rect.right + spacing;
                }

                c.drawRect(rect, paint);
            }
        }
    }

}
