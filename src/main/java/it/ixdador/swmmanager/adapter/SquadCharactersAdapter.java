/*
 * Reads squad entries from a Cursor whose rows carry an entry id, a packset tag, a character index
 * and a quantity. Each bind shows the quantity at once, then looks up the full character with
 * DatabaseHelper.findCharacter to fill in faction, logo, packset name, name, index and points. The
 * holder keeps the character it found, the entry id and the quantity, and onClick passes all
 * three, with the position, to the listener. changeCursor closes the old cursor when a different
 * one arrives, and getCursor exposes the current one.
 */
package it.ixdador.swmmanager.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.ixdador.fastgridviewlibrary.glide.GlideUtils;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.faction.PacksetFactions;

/**
 * SquadCharactersAdapter.java
 * <p>
 * This adapter helps to render the list of the characters belonging to a specific squad
 */
public class SquadCharactersAdapter extends RecyclerView.Adapter<SquadCharactersAdapter.SquadCharacterViewHolder> {

    private Cursor mCursor;
    private OnSquadCharacterClickListener mClickListener;
    /**
     * Supplied at construction, not taken from the parent view. It is used for both the database
     * lookup and image loading.
     */
    private Context mContext;

    public SquadCharactersAdapter(Context context, OnSquadCharacterClickListener listener) {
        this.mContext = context;
        this.mClickListener = listener;
    }

    /**
     * Squad character view holder
     * <p>
     * It is responsible for displaying a character belonging to a specific squad
     */
    public class SquadCharacterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView factionIv;
        private TextView packsetNameTv;
        private TextView squadChrNameTv;
        private TextView characterIndexTv;
        private TextView characterPointsTv;
        private TextView quantityTv;
        private TextView factionNameTv;

        private PacksetCharacter chr;
        /**
         * Id of the cursor row, passed back on a tap together with the quantity.
         */
        private long squadChrId;
        private int squadChrQuantity;
        private EditText squadNameEv;

        private OnSquadCharacterClickListener onSquadCharacterItemClickListener;

        public SquadCharacterViewHolder(View itemView, OnSquadCharacterClickListener listener) {
            super(itemView);

            this.factionIv = itemView.findViewById(R.id.model_iv_squad_character_faction);
            this.squadChrNameTv = itemView.findViewById(R.id.model_tv_squad_character_name);
            this.characterIndexTv = itemView.findViewById(R.id.model_tv_squad_character_index);
            this.characterPointsTv = itemView.findViewById(R.id.model_tv_squad_character_points);
            this.quantityTv = itemView.findViewById(R.id.model_tv_squad_character_quantity);
            this.factionNameTv = itemView.findViewById(R.id.model_tv_squad_character_faction_name);
            this.packsetNameTv = itemView.findViewById(R.id.model_tv_squad_character_packset_name);

            this.onSquadCharacterItemClickListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // chr is null here when the lookup found no match, and the listener receives it that
            // way.
            this.onSquadCharacterItemClickListener.onItemClick(v, this.chr, this.squadChrId, this.squadChrQuantity, getAdapterPosition());
        }
    }

    /**
     * The adapter still owns this cursor. A caller closing it while it is set would leave later
     * binds reading a closed cursor.
     */
    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public void onBindViewHolder(@NonNull SquadCharacterViewHolder holder, int position) {
        // A position outside the cursor's rows returns early and leaves the holder's old content.
        if (!mCursor.moveToPosition(position) /* Changes the position of Cursor */) {
            return;
        }

        // Every column read here must be present in the query behind the cursor, since
        // getColumnIndex returns -1 for a missing one.
        long id = mCursor.getLong(mCursor.getColumnIndex("id"));
        String packsetTag = mCursor.getString(mCursor.getColumnIndex("packset_tag"));

        int index = mCursor.getInt(mCursor.getColumnIndex("character_index"));
        // The quantity comes from the squad row, not the character record, so it is shown even
        // when the lookup fails.
        int quantity = mCursor.getInt(mCursor.getColumnIndex("character_quantity"));

        holder.squadChrId = id;
        holder.squadChrQuantity = quantity;
        holder.quantityTv.setText(String.valueOf(quantity));

        // A database lookup runs on every bind. If nothing matches, chr stays null and the other
        // fields are cleared, so a recycled row's data is not shown.
        holder.chr = DatabaseHelper.findCharacter(mContext, packsetTag, index);

        if (holder.chr != null) {
            holder.factionNameTv.setText(holder.chr.getFaction());
            GlideUtils.loadResource(mContext, PacksetFactions.getFactionLogo(holder.chr.getFaction()), holder.factionIv);
            holder.packsetNameTv.setText(PacksetFactions.getPacksetName(mContext, holder.chr.getPacksetTag()));
            holder.squadChrNameTv.setText(holder.chr.getName());
            holder.characterIndexTv.setText(String.valueOf(holder.chr.getIndex()));
            holder.characterPointsTv.setText(String.valueOf(holder.chr.getPoints()));
        } else {
            holder.factionNameTv.setText(null);
            holder.packsetNameTv.setText(null);
            holder.squadChrNameTv.setText(null);
            holder.characterIndexTv.setText(null);
            holder.characterPointsTv.setText(null);
        }
    }

    @NonNull
    @Override
    public SquadCharacterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_item_rv_squad_character, parent, false);
        return new SquadCharacterViewHolder(itemview, mClickListener);
    }

    public void changeCursor(Cursor newCursor) {
        // The same cursor passed again is kept open; only a different one causes the old one to be
        // closed.
        if (mCursor != null && mCursor != newCursor) mCursor.close();

        mCursor = newCursor;

        // A null cursor makes getItemCount zero, and the rows on screen go too.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public interface OnSquadCharacterClickListener {
        void onItemClick(View view, PacksetCharacter chr, long id, int quantity, int position);
    }
}
