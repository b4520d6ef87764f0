package app.fab.gallery;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Use this class to create a menu of buttons and
 * then display it with "createDialog(Context, drwPath, listener)".
 */
public class ImageDialogFactory {

    /**
     * May be null; then dialogs are built with no buttons.
     */
    private FabListProvider mCallback = null;

    public ImageDialogFactory(FabListProvider callback) {
        this.mCallback = callback;
    }

    /**
     * Create a Fab in the list of buttons we can see in the image,
     * it will appear in the list when we call "createDialog()".
     *
     * @param context           - App Context
     * @param imageResource     - Int resource (R.drawable.ic_details_black...) to icon
     * @param imageTintColor    - Color value of the icon tint
     * @param backgroundTintRes - Int resource of R.color.yourColor
     * @return FloatingActionButton.
     */
    public static FloatingActionButton createFab(Context context,
                                                 int imageResource, int imageTintColor, int backgroundTintRes) {
        // The button is never attached to a layout; the adapter only copies its drawable, size and
        // tints.
        FloatingActionButton fab = new FloatingActionButton(context);

        fab.setImageResource(imageResource);
        // Takes a color value as is, unlike the background, which takes a resource id.
        fab.setImageTintList(ColorStateList.valueOf(imageTintColor));
        // Resolves the resource id with the given context, so it must be a color resource.
        fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, backgroundTintRes)));

        return fab;
    }

    /**
     * Gets all the fab's from the provider and apply the to a List.
     *
     * @return the list with the fab's to apply.
     */
    private List<FloatingActionButton> getFabList() {
        // Asks the provider each time, so each dialog gets the provider's current list.
        if (mCallback != null)
            return mCallback.getFabs();
        return new ArrayList<>();
    }

    /**
     * Use this method to display the image and the buttons (previously created with createFab).
     *
     * @param context      - App Context
     * @param drwPath      - Path to the image.
     * @param dialogButtons - Interface to know where and which button we click.
     * @return ImageViewerDialog - The interface to be displayed.
     */
    public ImageViewerDialog createDialog(Context context, String drwPath, ImageViewerDialog.DialogListener dialogButtons) {
        // The dialog is returned unshown; the caller must call show.
        return new ImageViewerDialog(context, drwPath, getFabList(), dialogButtons);
    }
}
