package app.fab.gallery;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Supplies the buttons the factory passes to each dialog.
 */
public interface FabListProvider {

    /**
     * Returns a List of FloatingActionButton
     * @return FloatingActionButton.
     */
    List<FloatingActionButton> getFabs();
}
