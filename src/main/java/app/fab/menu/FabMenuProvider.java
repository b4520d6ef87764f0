package app.fab.menu;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Lets the helper reach the menu without holding the menu itself.
 */
public interface FabMenuProvider {

    /**
     * Returns the menu (navigation for the project).
     *
     * @return the floating action menu.
     */
    FloatingActionMenu getMenu();

}
