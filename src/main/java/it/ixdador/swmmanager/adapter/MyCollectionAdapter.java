/*
 * Shows a list of Packset items as rows, each with an image and an upper-cased name, and reports
 * taps to a listener given at construction. The adapter keeps the list it is handed in its field,
 * and each view holder remembers the Packset it was last bound to, so a tap can hand that Packset
 * back with the row's current position. onCreateViewHolder gives the shared listener to every
 * holder, and onBindViewHolder fills the holder's views and its packset field.
 */
package it.ixdador.swmmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.ixdador.fastgridviewlibrary.glide.GlideUtils;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.Packset;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.MyCollectionViewHolder> {

    private List<Packset> myCollection = new ArrayList<>();
    private Context mContext;
    private OnMyCollectionItemClickListener mClickListener;

    public interface OnMyCollectionItemClickListener {
        void onItemClick(View view, Packset packset, int position);
    }

    public MyCollectionAdapter(Context context, List<Packset> myCollection, OnMyCollectionItemClickListener listener){
        this.mContext = context;
        // The list passed in replaces the empty default. A null argument keeps getItemCount at
        // zero, but addPackset needs a non-null list.
        this.myCollection = myCollection;
        this.mClickListener = listener;
    }

    public class MyCollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView packsetIv;
        private TextView packsetNameTv;

        /**
         * Set on each bind and read by onClick; it stays null until the holder is first bound.
         */
        private Packset packset;
        private OnMyCollectionItemClickListener onMyCollectionItemClickListener;

        public MyCollectionViewHolder(View itemView, OnMyCollectionItemClickListener listener) {
            super(itemView);

            this.packsetIv = itemView.findViewById(R.id.model_iv_packset_my_collection);
            this.packsetNameTv = itemView.findViewById(R.id.model_tv_packset_name_my_collection);
            this.onMyCollectionItemClickListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's place at tap time, and it can be
            // RecyclerView.NO_POSITION (-1) while a change is pending.
            this.onMyCollectionItemClickListener.onItemClick(v, this.packset, getAdapterPosition());
        }
    }

    public void addPackset(Packset packset, int position) {
        // position must lie between 0 and the list size inclusive, or List.add throws
        // IndexOutOfBoundsException. No notify call is made here, so the rows on screen update
        // only when the caller signals the change.
        myCollection.add(position, packset);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCollectionViewHolder holder, int position) {
        holder.packset = myCollection.get(position);
        GlideUtils.loadResource(mContext, holder.packset.getImageId(), holder.packsetIv);
        // getName must not return null; toUpperCase uses the default locale.
        holder.packsetNameTv.setText(holder.packset.getName().toUpperCase());
    }

    @NonNull
    @Override
    public MyCollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_item_rv_my_collection, parent, false);
        return new MyCollectionViewHolder(itemview, mClickListener);
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list from the constructor.
        return myCollection == null ? 0 : myCollection.size();
    }
}
