/*
 * Holds one bitmap tile with its column, row, level, bounds rectangle and selected flag in public
 * mutable fields.
 */
package app.tile;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class BitmapTile {
    public Bitmap bitmap;
    public int column;
    public int level;
    public RectF bounds;
    public int row;
    public boolean selected;

    /**
     * Tiles are equal when row, column and all four bounds edges match; bitmap, level and selected
     * are ignored. Float edges compare with ==, so 0.0f equals -0.0f and NaN never matches.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapTile)) {
            return false;
        }
        BitmapTile bitmapTile = (BitmapTile) obj;
        if (bitmapTile.row == this.row && bitmapTile.column == this.column && bitmapTile.bounds.left == this.bounds.left && bitmapTile.bounds.right == this.bounds.right && bitmapTile.bounds.top == this.bounds.top && bitmapTile.bounds.bottom == this.bounds.bottom) {
            return true;
        }
        return false;
    }

    public BitmapTile(int column, int row, Bitmap bitmap, RectF bounds, boolean selected, int level) {
        this.column = column;
        this.row = row;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.selected = selected;
        this.level = level;
    }
}
