/*
 * Makes the image grid adapter load through Glide. Each of its two load hooks passes the view and
 * sqWidth to the matching GlideUtils sized loader. That loader reads the drawable resource or the
 * file path, overrides the size to sqWidth, center-crops and puts the result into the square view.
 */
package it.ixdador.fastgridviewlibrary.glide;

import android.content.Context;

import it.ixdador.fastgridviewlibrary.ImageGridAdapter;
import it.ixdador.fastgridviewlibrary.ImageProvider;
import it.ixdador.fastgridviewlibrary.SquaredImageView;

public class GlideImageLoader extends ImageGridAdapter {
    public GlideImageLoader(Context ctx, ImageProvider imageProvider, ImageGridAdapter.OnItemClickListener listener) {
        super(ctx, imageProvider, listener);
    }

    @Override
    protected void loadResourceImage(Context context, int drawable, SquaredImageView imageView, int sqWidth) {
        GlideUtils.loadResourceSized(context, drawable, imageView, sqWidth);
    }

    @Override
    protected void loadFileImage(Context context, String filename, SquaredImageView imageView, int sqWidth) {
        GlideUtils.loadFileSized(context, filename, imageView, sqWidth);
    }
}
