package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses only handle swipes, because the final e ignores every move.
 */
public abstract class SwipeNoMoveCallback extends androidx.recyclerview.widget.p_2.g_2 {
    // Moving items is not supported.
    @Override
    public final void e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    }
}
