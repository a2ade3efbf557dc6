/*
 * Resets a SuperRecyclerView's loading state whenever its adapter reports a change. It hides n and
 * o, clears G so ScrollListener may request again, and stops H's refresh indicator.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final SuperRecyclerView recyclerView;

    @Override
    public final void onChanged() {
        this.recyclerView.n.setVisibility(8);
        this.recyclerView.o.setVisibility(8);
        this.recyclerView.G = false;
        this.recyclerView.H.setRefreshing(false);
        // When A is zero, p is left as it is; otherwise p is shown (0 is VISIBLE) for an empty
        // adapter and hidden (8 is GONE) when there are items.
        if (this.recyclerView.m.getAdapter().getItemCount() == 0 && this.recyclerView.A != 0) {
            this.recyclerView.p.setVisibility(0);
        } else if (this.recyclerView.A != 0) {
            this.recyclerView.p.setVisibility(8);
        }
    }

    public EmptyStateObserver(SuperRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
