package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Subclasses only handle swipes, because the final onMove refuses every move.
 */
public abstract class SwipeNoMoveCallback extends ItemTouchHelper.SimpleCallback {
    protected SwipeNoMoveCallback() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    // Moving items is not supported.
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }
}
