package app.fab.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.ixdador.swmmanager.R;

import java.util.List;

/**
 * Shows copies of the given buttons; the buttons in the list are only read for their look and are
 * not added to the layout.
 */
public class FabListAdapter extends RecyclerView.Adapter<FabListAdapter.FabViewHolder> {

    /**
     * Held by reference, so changes to the list need a notify call to show up.
     */
    private List<FloatingActionButton> fabsList;
    private OnFabClickListener mClickListener;

    /**
     * Fab Listener.
     */
    public interface OnFabClickListener {
        void onFabClick(View v, int itemPosition);
    }

    /**
     * Passing the list of buttons and a listener.
     *
     * @param fabsList     List of buttons to be displayed.
     * @param mClickListener Listener notified when a fab item is clicked.
     */
    public FabListAdapter(List<FloatingActionButton> fabsList, OnFabClickListener mClickListener) {
        this.fabsList = fabsList;
        this.mClickListener = mClickListener;
    }

    /**
     * Passing the current fab to its respective position in the list.
     *
     * @param holder   ViewHolder wrapping each row view.
     * @param position Fab item position.
     */
    @Override
    public void onBindViewHolder(final FabListAdapter.FabViewHolder holder, final int position) {
        // Copies icon, size, tint and background from the source button into the recycled one, so
        // every field set here must be reset on each bind.
        holder.fab.setImageDrawable(fabsList.get(position).getDrawable());
        holder.fab.setSize(fabsList.get(position).getSize());
        holder.fab.setBackgroundTintMode(fabsList.get(position).getBackgroundTintMode());
        holder.fab.setBackgroundTintList(fabsList.get(position).getBackgroundTintList());
        // Runs after the tint calls, so the source's background replaces whatever the inflated fab
        // had.
        holder.fab.setBackground(fabsList.get(position).getBackground());
    }

    /**
     * Allow the click on the fab items.
     */
    public class FabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private FloatingActionButton fab;
        private OnFabClickListener onFabClickListener;

        FabViewHolder(View itemView, OnFabClickListener onFabClickListener) {
            super(itemView);
            fab = itemView.findViewById(R.id.fab_list_action_button);
            this.onFabClickListener = onFabClickListener;
            // The listener is on the row view, so the v passed on is the row, not the inner fab.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onFabClickListener.onFabClick(v, getAdapterPosition());
        }
    }

    @Override
    public FabListAdapter.FabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Bind the adapter to an item from the layout to display.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fab_img_list_item, parent, false);
        //Instance's ViewHolder class created and return the view.
        return new FabViewHolder(view, mClickListener);
    }

    @Override
    public int getItemCount() {
        return fabsList.size();
    }
}
