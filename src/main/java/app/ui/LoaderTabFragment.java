/*
 * TabFragment that also carries a loader id in its arguments and serves as its own Cursor loader
 * callbacks.
 */
package app.ui;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

public abstract class LoaderTabFragment
    extends TabFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {
    public static Bundle createArgsWithLoader(
        int tabPos,
        String title,
        int tabIconId,
        int loaderId ) {
        Bundle args =
            TabFragment.createArgsWithIcon( tabPos, title, tabIconId );
        // startLoader and getLoaderId read this key back, so the three must use the same string.
        args.putInt( "tab_loader_id", loaderId );
        return args;
    }
    
    public LoaderManager.LoaderCallbacks getLoaderCallbacks() { return this; }
    
    public int getLoaderId() {
        if ( getArguments() == null ) return 0;
        return getArguments().getInt( "tab_loader_id" );
    }
    
    protected void startLoader( Bundle args ) {
        // Returns silently when the fragment is detached or was created without arguments;
        // initLoader reuses an existing loader with the same id instead of restarting it.
        if ( getActivity() == null || getArguments() == null ) return;
        getActivity()
            .getSupportLoaderManager()
            .initLoader(
                getArguments().getInt( "tab_loader_id" ),
                args,
                this );
    }
}
