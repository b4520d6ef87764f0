/*
 * Shows character rows read from a database Cursor, one per cursor row, with index, name, points,
 * owned quantity and a faction logo, and forwards taps to a click listener. The adapter owns the
 * cursor it is given: changeCursor closes a replaced cursor and redraws every row, and until a
 * cursor is set getItemCount reports zero. Each bind moves the cursor to the row's position, reads
 * the columns by name and builds a PacksetCharacter, which is stored on the holder so onClick can
 * pass it on. The Context used for image loading comes from the parent in onCreateViewHolder,
 * which RecyclerView calls before binding any holder.
 */
package it.ixdador.swmmanager.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.ixdador.fastgridviewlibrary.glide.GlideUtils;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.faction.PacksetFactions;

public class PacksetCharactersAdapter extends RecyclerView.Adapter<PacksetCharactersAdapter.PacksetCharacterViewHolder> {

    private Cursor mCursor;
    private OnPacksetCharacterClickListener mClickListener;
    private OnPacksetCharacterLongClickListener mLongClickListener;
    private Context mContext;
    /**
     * Set to false in the constructor. When true, each name is shown with its packset tag
     * appended.
     */
    private Boolean showPacksetTag;

    public PacksetCharactersAdapter(OnPacksetCharacterClickListener listener) {
        this.mClickListener = listener;
        this.showPacksetTag = false;
    }

    public class PacksetCharacterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView indexTv;
        private TextView nameTv;
        private TextView pointsTv;
        private ImageView factionIv;
        private TextView quantityTv;
        private TextView packsetTv;

        private OnPacksetCharacterClickListener onPacksetCharactersItemClickListener;
        private OnPacksetCharacterLongClickListener onPacksetCharactersItemLongClickListener;
        private PacksetCharacter chr;

        PacksetCharacterViewHolder(View itemView, OnPacksetCharacterClickListener listener, OnPacksetCharacterLongClickListener longListener) {
            super(itemView);

            this.nameTv = itemView.findViewById(R.id.model_tv_packset_character_name);
            this.indexTv = itemView.findViewById(R.id.model_tv_packset_character_index);
            this.pointsTv = itemView.findViewById(R.id.model_tv_packset_character_points);
            this.factionIv = itemView.findViewById(R.id.model_iv_packset_character_faction);
            this.quantityTv = itemView.findViewById(R.id.model_tv_packset_character_quantity);

            this.onPacksetCharactersItemClickListener = listener;
            this.onPacksetCharactersItemLongClickListener = longListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            this.onPacksetCharactersItemClickListener.onItemClick(view, this.chr, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PacksetCharacterViewHolder holder, int position) {
        // moveToPosition returns false for a position outside the cursor's rows, and the holder
        // then keeps what it showed before.
        if (!mCursor.moveToPosition(position) /* Changes the position of Cursor */) {
            return;
        }

        // getColumnIndex returns -1 for a missing column, so the query behind this cursor must
        // supply every column read below.
        long id = mCursor.getLong(mCursor.getColumnIndex("id"));
        String packsetTag = mCursor.getString(mCursor.getColumnIndex("packset_tag"));

        int index = mCursor.getInt(mCursor.getColumnIndex("character_index"));
        String factionTag = mCursor.getString(mCursor.getColumnIndex("faction"));
        int points = mCursor.getInt(mCursor.getColumnIndex("points"));

        String name = mCursor.getString(mCursor.getColumnIndex("name"));
        // Any stored value other than 1, including 0, counts as not in the collection.
        Boolean inMyCollection = mCursor.getInt(mCursor.getColumnIndex("in_my_collection")) == 1;

        int quantity = mCursor.getInt(mCursor.getColumnIndex("collection_character_quantity"));

        holder.chr = new PacksetCharacter(id, packsetTag, index, factionTag, name, points, inMyCollection, quantity);

        holder.indexTv.setText(String.valueOf(index));
        if (showPacksetTag) {
            // For example, name "Luke" with tag "ab" becomes "Luke (AB)". packsetTag must be
            // non-null on this path.
            name += " (" + packsetTag.toUpperCase() + ")";
            holder.nameTv.setText(name);
        } else {
            holder.nameTv.setText(name);
        }
        holder.pointsTv.setText(String.valueOf(points));
        holder.quantityTv.setText(String.valueOf(quantity));
        // The faction tag is mapped to a logo by PacksetFactions.getFactionLogo and handed to
        // GlideUtils with the holder's image view.
        GlideUtils.loadResource(mContext, PacksetFactions.getFactionLogo(factionTag), holder.factionIv);
    }

    @NonNull
    @Override
    public PacksetCharacterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_item_rv_character, parent, false);
        return new PacksetCharacterViewHolder(itemview, mClickListener, mLongClickListener);
    }

    public void setShowPacksetTag(Boolean showPacksetTag) {
        this.showPacksetTag = showPacksetTag;
    }

    public void changeCursor(Cursor newCursor){
        // If the same cursor is passed again it stays open; the old cursor is closed only when a
        // different one replaces it.
        if (mCursor != null && mCursor != newCursor) mCursor.close();

        mCursor = newCursor;

        // A null cursor empties the list, so the rows on screen go too.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows until the first changeCursor call or after a null cursor.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    /**
     * It declares no methods, so it defines no callback.
     */
    public interface OnPacksetCharacterLongClickListener {

    }

    public interface OnPacksetCharacterClickListener {
        void onItemClick(View view, PacksetCharacter chr, int position);
    }
}
