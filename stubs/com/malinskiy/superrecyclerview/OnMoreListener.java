// Stand-in for com.malinskiy:superrecyclerview (OnMoreListener); the served build of that library
// needs the old support library. Told when the list has been scrolled close to its end.
package com.malinskiy.superrecyclerview;

public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
