/*
 * Item decoration that insets every item by the same spacing on all four sides, so neighbouring
 * items end up 2 × spacing apart; spacing 8 gives 16 between items and 8 at the list edges.
 */
package com.ralbenex.commonbase.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
        outRect.right = spacing;
    }
}
