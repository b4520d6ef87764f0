package app.fab.menu;

import android.content.Context;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class FabMenuHelper {

    /**
     * May stay null; getMenu then returns null instead of failing.
     */
    private FabMenuProvider mCallback = null;

    public FabMenuHelper(FabMenuProvider callback) {
        this.mCallback = callback;
    }

    /**
     * Create a mButton in the menu (navigation for the project).
     * @param context - App Context
     * @param size - button size
     * @param color_normal - color resource for the normal state
     * @param color_pressed - color resource for the pressed state
     * @param colorRipple - color resource for the ripple
     * @param imageResource - Int resource (R.drawable.ic_details_black...) to icon
     * @return FloatingActionButton.
     */
    public static FloatingActionButton createMenuButton(
            Context context,
            int size,
            int color_normal,
            int color_pressed,
            int colorRipple,
            int imageResource) {
        // Values are resource ids, not resolved colors; the button resolves them against the given
        // context.
        FloatingActionButton mButton = new FloatingActionButton(context);
        mButton.setButtonSize(size);
        mButton.setColorNormalResId(color_normal);
        mButton.setColorPressedResId(color_pressed);
        mButton.setColorRippleResId(colorRipple);
        mButton.setImageResource(imageResource);
        return mButton;
    }

    /**
     * Get the menu (navigation for the project) to reference.
     * @return FloatingActionMenu, project navigation.
     */
    public FloatingActionMenu getMenu() {
        // Null callback yields a null menu, so callers must check the result.
        if (mCallback != null)
            return mCallback.getMenu();
        return null;
    }
}
