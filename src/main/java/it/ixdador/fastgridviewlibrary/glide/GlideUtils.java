package it.ixdador.fastgridviewlibrary.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Static helpers that build Glide requests; the Sized variants apply the same RequestOptions to
 * resources and to files.
 */
public class GlideUtils {
    /**
     * Creates a {@link RequestBuilder} from drawable resource.
     *
     * @param context  context.
     * @param drawable drawable resource.
     * @return drawable object.
     */
    public static RequestBuilder<Drawable> drawableFromResource(Context context, int drawable) {
        return Glide.with(context).load(drawable);
    }

    /**
     * Creates a {@link RequestBuilder} from drawable resource with the given size option.
     *
     * @param context context.
     * @param drawable drawable resource.
     * @param sqWidth size option.
     * @return drawable object.
     */
    public static RequestBuilder<Drawable> drawableFromResourceSized(Context context, int drawable, int sqWidth) {
        // The size option is applied through RequestOptions override(sqWidth) and then
        // centerCrop().
        return drawableFromResource(context, drawable)
                .apply(new RequestOptions().override(sqWidth).centerCrop());
    }

    /**
     * Creates a {@link RequestBuilder} from filename with {@link File}.
     *
     * @param context  context.
     * @param filename name of the file.
     * @return drawable object
     */
    public static RequestBuilder<Drawable> drawableFromFile(Context context, String filename) {
        // The filename is wrapped in a File, so it is treated as a local path, never as a URL.
        return Glide.with(context).load(new File(filename));
    }

    /**
     * Creates a {@link RequestBuilder} from filename with the given size option.
     *
     * @param context  context.
     * @param filename name of the file.
     * @param sqWidth  size option.
     * @return drawable object.
     */
    public static RequestBuilder<Drawable> drawableFromFileSized(Context context, String filename, int sqWidth) {
        // Same sizing as for resources, so file and resource cells load with matching options.
        return drawableFromFile(context, filename)
                .apply(new RequestOptions().override(sqWidth).centerCrop());
    }

    /**
     * Load image resource in a view.
     *
     * @param context   context.
     * @param drawable  drawable resource.
     * @param imageView image view.
     */
    public static void loadResource(Context context, int drawable, ImageView imageView) {
        drawableFromResource(context, drawable).into(imageView);
    }

    /**
     * Load image resource in a view with the given size option.
     *
     * @param context   context.
     * @param drawable  drawable resource.
     * @param imageView image view.
     * @param sqWidth   size option.
     */
    public static void loadResourceSized(Context context, int drawable, ImageView imageView, int sqWidth) {
        drawableFromResourceSized(context, drawable, sqWidth).into(imageView);
    }

    /**
     * Load image file in a view.
     *
     * @param context   context.
     * @param filename  name of the file.
     * @param imageView image view.
     */
    public static void loadFile(Context context, String filename, ImageView imageView) {
        drawableFromFile(context, filename).into(imageView);
    }

    /**
     * Load image file in a view with the given size option.
     *
     * @param context   context.
     * @param filename  name of the file.
     * @param imageView image view.
     * @param sqWidth   size option.
     */
    public static void loadFileSized(Context context, String filename, ImageView imageView, int sqWidth) {
        // into() starts the load asynchronously; the view is filled later on the main thread.
        drawableFromFileSized(context, filename, sqWidth).into(imageView);
    }
}
