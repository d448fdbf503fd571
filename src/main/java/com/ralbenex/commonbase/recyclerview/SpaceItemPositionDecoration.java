/*
 * Item decoration in which a mode constant picks which sides of each item get space. The (mode,
 * spacing) constructor gives spacing and all four per-side fields the same value; the four-value
 * constructor sets a separate amount for each side and fixes the mode to MODE_ALL. In
 * getItemOffsets, MODE_ALL, MODE_VERTICAL and MODE_HORIZONTAL read the per-side fields, while the
 * single-side modes read spacing.
 */
package com.ralbenex.commonbase.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

public class SpaceItemPositionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any mode outside 1001–1007 falls to the default branch and leaves every offset at zero.
     */
    public static final int MODE_ALL = 1001;
    public static final int MODE_VERTICAL = 1002;
    public static final int MODE_HORIZONTAL = 1003;
    public static final int MODE_TOP = 1004;
    public static final int MODE_BOTTOM = 1005;
    public static final int MODE_RIGHT = 1006;
    public static final int MODE_LEFT = 1007;

    private int spacing;
    private int topSpacing;
    private int bottomSpacing;
    private int rightSpacing;
    private int leftSpacing;
    private int mode;

    public SpaceItemPositionDecoration(int mode, int spacing) {
        this.spacing = spacing;
        this.topSpacing = spacing;
        this.bottomSpacing = spacing;
        this.rightSpacing = spacing;
        this.leftSpacing = spacing;
        this.mode = mode;
    }

    /**
     * 获取网格布局的列数，非网格布局返回0
     */
    private int getSpanCount2(RecyclerView parent) {
        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(final @NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // The base call zeroes outRect, so any side the chosen mode does not assign stays 0.
        super.getItemOffsets(outRect, view, parent, state);

        switch (mode) {
            case MODE_ALL:
                outRect.top = topSpacing;
                outRect.left = leftSpacing;
                outRect.bottom = bottomSpacing;
                outRect.right = rightSpacing;
                break;
            // Example: spacing 10 gives 10 above and 10 below each item, so stacked items sit 20
            // apart, with nothing added left or right.
            case MODE_VERTICAL:
                outRect.bottom = bottomSpacing;
                outRect.top = topSpacing;
                break;
            case MODE_HORIZONTAL:
                outRect.left = leftSpacing;
                outRect.right = rightSpacing;
                break;
            case MODE_TOP:
                // The four-value constructor leaves spacing at 0 but always sets MODE_ALL, so
                // these single-side branches never run for it.
                outRect.top = spacing;
                break;
            case MODE_BOTTOM:
                outRect.bottom = spacing;
                break;
            case MODE_RIGHT:
                outRect.right = spacing;
                break;
            case MODE_LEFT:
                outRect.left = spacing;
                break;
            default:
                break;
        }
    }

    /**
     * Example: (4, 8, 0, 0) puts 4 above and 8 below each item and nothing at the sides.
     */
    public SpaceItemPositionDecoration(int topSpacing, int bottomSpacing, int rightSpacing, int leftSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
        this.mode = MODE_ALL;
    }
}
