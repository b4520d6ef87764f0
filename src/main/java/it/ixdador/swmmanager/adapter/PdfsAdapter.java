/*
 * Lists File objects as rows that show a fixed PDF icon and the file name. A tap sends the tapped
 * File and its position to the listener given at construction. The rows reuse the layout and view
 * ids of the collection list. The list is kept as passed, and each holder records the File bound
 * to it for its click callback.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfsAdapter extends RecyclerView.Adapter<PdfsAdapter.PdfViewHolder> {

    private List<File> pdfs = new ArrayList<>();
    private Context mContext;
    private OnPdfClickListener mClickListener;

    public interface OnPdfClickListener {
        void onItemClick(View view, File pdf, int position);
    }

    public PdfsAdapter(Context context, List<File> pdfs, OnPdfClickListener listener){
        this.mContext = context;
        this.pdfs = pdfs;
        this.mClickListener = listener;
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView pdfIv;
        private TextView pdfNameTv;

        private File pdf;
        private OnPdfClickListener onPdfsItemClickListener;

        public PdfViewHolder(View itemView, OnPdfClickListener listener) {
            super(itemView);

            this.pdfIv = itemView.findViewById(R.id.model_iv_packset_my_collection);
            this.pdfNameTv = itemView.findViewById(R.id.model_tv_packset_name_my_collection);
            this.onPdfsItemClickListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            this.onPdfsItemClickListener.onItemClick(v, this.pdf, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PdfViewHolder holder, int position) {
        // position must be within the list. Storing the file here lets a later tap report this
        // row's File.
        holder.pdf = pdfs.get(position);
        // Every row gets the same drawable; only the name text differs.
        GlideUtils.loadResource(mContext, R.drawable.ic_pdf, holder.pdfIv);
        holder.pdfNameTv.setText(holder.pdf.getName());
    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_item_rv_my_collection, parent, false);
        return new PdfViewHolder(itemview, mClickListener);
    }

    public void removeItem(int position) {
        // This only signals the removal. The File at that position must already be gone from the
        // list the adapter holds, so that getItemCount matches the change being animated.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list from the constructor.
        return pdfs == null ? 0 : pdfs.size();
    }
}
