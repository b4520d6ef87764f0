/*
 * Shows squads from a Cursor with name, points and faction logo, and builds a Squad for each bound
 * row that the holder passes to the listener on a tap. One listener serves taps on the row and,
 * when enabled, on its check box. Each call also receives the row's CheckBox, so the listener can
 * read or change it. showCheckBox is fixed at construction and decides, as each holder is created,
 * whether the box gets its own click handler or is hidden. changeCursor closes a replaced cursor
 * and redraws all rows.
 */
package it.ixdador.swmmanager.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.ixdador.fastgridviewlibrary.glide.GlideUtils;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.Squad;
import it.ixdador.swmmanager.faction.PacksetFactions;

/**
 * SquadsAdapter.java
 * <p>
 * This adapter helps to render the list of the squads built by the user
 */
public class SquadsAdapter extends RecyclerView.Adapter<SquadsAdapter.SquadViewHolder> {

    private Cursor mCursor;
    private OnSquadClickListener mClickListener;
    private Context mContext;
    /**
     * Read only in the holder constructor, when each holder is created.
     */
    private Boolean showCheckBox;

    public SquadsAdapter(Boolean showCheckBox, OnSquadClickListener listener) {
        this.mClickListener = listener;
        this.showCheckBox = showCheckBox;
    }

    /**
     * Squad view holder
     * <p>
     * It is responsible for displaying a single squad
     */
    public class SquadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView factionIv;
        private TextView squadNameTv;
        private TextView squadPointsTv;

        private CheckBox checkBox;

        /**
         * Null until the first bind, then replaced on every bind.
         */
        private Squad squad;

        private OnSquadClickListener onSquadsItemClickListener;

        SquadViewHolder(View itemView, OnSquadClickListener listener) {
            super(itemView);

            this.factionIv = itemView.findViewById(R.id.model_squad_faction_image);
            this.squadNameTv = itemView.findViewById(R.id.model_squad_name);
            this.squadPointsTv = itemView.findViewById(R.id.model_squad_points);
            this.checkBox = itemView.findViewById(R.id.model_squad_checkbox);

            this.onSquadsItemClickListener = listener;

            itemView.setOnClickListener(this);
            // The box has already toggled itself; it is flipped back here because the listener
            // toggles it, as it does for a row tap, so one tap changes it once.
            if (showCheckBox) {
                this.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                        // listener here is the constructor argument, the same object stored in
                        // onSquadsItemClickListener.
                        listener.onItemClick(v, squad, getAdapterPosition(), checkBox);
                    }
                });
            } else {
                // INVISIBLE keeps the box's space in the layout, so rows line up the same way in
                // both modes.
                this.checkBox.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            this.onSquadsItemClickListener.onItemClick(v, this.squad, getAdapterPosition(), this.checkBox);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SquadViewHolder holder, int position) {
        // A position outside the cursor's rows returns early and leaves the holder's old content.
        if (!mCursor.moveToPosition(position) /* Changes the position of Cursor */) {
            return;
        }

        long id = mCursor.getLong(mCursor.getColumnIndex("id"));
        String name = mCursor.getString(mCursor.getColumnIndex("squad_name"));
        int points = mCursor.getInt(mCursor.getColumnIndex("squad_points"));
        String faction = mCursor.getString(mCursor.getColumnIndex("squad_faction"));
        // maxPoints goes into the Squad handed to the listener but is not displayed in the row.
        int maxPoints = mCursor.getInt(mCursor.getColumnIndex("squad_max_points"));

        holder.squad = new Squad(id, name, points, faction, maxPoints);

        holder.squadNameTv.setText(name);
        holder.squadPointsTv.setText(String.valueOf(points));
        GlideUtils.loadResource(mContext, PacksetFactions.getFactionLogo(faction), holder.factionIv);
    }

    @NonNull
    @Override
    public SquadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before binding it, so mContext is set before any bind uses
        // it.
        mContext = parent.getContext();
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_item_rv_squad_builder, parent, false);
        return new SquadViewHolder(itemview, mClickListener);
    }

    public void changeCursor(Cursor newCursor) {
        if (mCursor != null && mCursor != newCursor) mCursor.close();

        mCursor = newCursor;

        // A null cursor also triggers a redraw here, and getItemCount then reports zero rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public interface OnSquadClickListener {
        void onItemClick(View view, Squad squad, int position, CheckBox checkBox);
    }
}
