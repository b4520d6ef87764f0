package app.fab.gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.ixdador.swmmanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows one image file with a row of fab copies, and forwards photo and fab clicks to the
 * listener.
 */
public class ImageViewerDialog extends Dialog implements FabListAdapter.OnFabClickListener, View.OnClickListener {

    private Context mContext;
    private DialogListener mClickListener;
    private String drwPath;
    private List<FloatingActionButton> fabsList;

    public ImageViewerDialog(Context context, String drwPath, List<FloatingActionButton> fabsList, DialogListener listener) {
        super(context);
        mContext = context;
        this.drwPath = drwPath;
        this.fabsList = fabsList;
        this.mClickListener = listener;
    }

    /**
     * Allow the click on the fab items.
     */
    @Override
    public void onFabClick(View view, int position) {
        // The position is the index into the list given to the constructor, so the listener can
        // map it back to its own buttons.
        mClickListener.onFabItemClick(view, position, this);
    }

    /**
     * Allow menu items to be displayed out of the viewer area.
     */
    public void disableClipping(View v) {
        // Stops once the walk passes the root, whose parent is not a view.
        if (v == null) return;
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            vg.setClipChildren(false);
        }

        // Walks every ancestor so the buttons can draw outside the image bounds; the root parent
        // may not be a View, and the cast would then fail.
        disableClipping((View) v.getParent());
    }

    /**
     * Handles click events.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_preview) {
            mClickListener.onPhotoClick(v, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_view);
        // A transparent window background leaves only the image and buttons visible.
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Initializes the adapter to store all the menu buttons.
        FabListAdapter adapter = new FabListAdapter(fabsList, this);

        //Initializes the recyclerView with an empty adapter, then when the image is
        //loaded we'll change it to be able to see the menu buttons.
        final RecyclerView recyclerView = findViewById(R.id.rv_fab_list);
        // The buttons stay hidden until the image has loaded; if loading fails the empty adapter
        // remains and no buttons appear.
        recyclerView.setAdapter(new FabListAdapter(new ArrayList<FloatingActionButton>(), this));

        //Initializes the photo view to the dialog to see the picture.
        //Then we disable the clipping in the imageView to see menu buttons on exit of the image.
        PhotoView photoView = findViewById(R.id.img_preview);
        disableClipping(photoView);

        //Load the picture from the drwPath with a callback to
        // be able to know when it finished loading and then set the right adapter.
        Picasso.with(mContext)
                .load(new File(drwPath))
                .noFade()
                .into(photoView, new Callback() {
                    @Override
                    public void onSuccess() {
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError() {
                    }
                });

        //Initializes layoutManager to store the list orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Clicks on the photo reach onClick, which matches them by the img_preview id.
        photoView.setOnClickListener(this);
    }

    //Dialog listener
    public interface DialogListener {
        void onPhotoClick(View v, ImageViewerDialog imageViewerDialog);

        void onFabItemClick(View v, int itemPosition, ImageViewerDialog imageViewerDialog);
    }
}
