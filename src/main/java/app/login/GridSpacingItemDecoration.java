/*
 * Adds spacing around items of a two-column RecyclerView grid, choosing each item's offsets from
 * its column (position modulo spanCount) and its row.
 */
package app.login;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;
    public final int topSpacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter("outRect", rect);
        Intrinsics.checkNotNullParameter("view", view);
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        Intrinsics.checkNotNullParameter("state", state);
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        // Stays -1 when the view has no view holder.
        int position = -1;
        if (holder != null) {
            RecyclerView owner = recyclerView;
            if (owner != null) {
                position = holder.getAbsoluteAdapterPosition();
            }
        }
        int i = position % this.spanCount;
        if (this.includeEdge) {
            // With edges and spacing 16, column 0 gets left 16 and right 8, and column 1 gets left
            // 8 and right 16; the first row also gets topSpacing above it.
            rect.left = this.spacing - (i * this.spacing) / this.spanCount;
            rect.right = ((i + 1) * this.spacing) / this.spanCount;
            if (position < this.spanCount) {
                rect.top = this.topSpacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        // Without edges and spacing 16, column 0 gets left 0 and right 8, and column 1 gets left 8
        // and right 0, so the inner gap totals 16; every row except the first gets topSpacing
        // above it.
        rect.left = (i * this.spacing) / this.spanCount;
        rect.right = this.spacing - (((i + 1) * this.spacing) / this.spanCount);
        if (position >= this.spanCount) {
            rect.top = this.topSpacing;
        }
    }

    /**
     * Fixes spanCount at 2 and includeEdge at false.
     */
    public GridSpacingItemDecoration(int topSpacing, int spacing) {
        this.spanCount = 2;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
        this.includeEdge = false;
    }
}
