package in.sixsix.paapp.Utilities;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows be swiped left; the subclass says what onSwiped does with the row.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    Context mContext;

    public SwipeToDeleteCallback(Context context) {
        // No drag directions, so rows are never dragged, only swiped left.
        super(0, ItemTouchHelper.LEFT);
        mContext = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reordering is refused.
        return false;
    }
}
