/*
 * Fragment whose tab position, title and optional icon id live in its arguments Bundle. The static
 * helpers build that Bundle and the getters read it back, returning 0 or an empty title when no
 * arguments were set.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabFragment
    extends Fragment {
    public static Bundle createArgs( int tabPos, String title ) {
        Bundle args = new Bundle();
        args.putInt( "tab_pos", tabPos );
        args.putString( "tab_title", title );
        return args;
    }
    
    public static Bundle createArgsWithIcon(
        int tabPos,
        String title,
        int tabIconId ) {
        Bundle args = createArgs( tabPos, title );
        args.putInt( "tab_icon_id", tabIconId );
        return args;
    }
    
    public static <T extends TabFragment> T newInstance(
        Class<T> clazz,
        int tabPos,
        String title ) throws IllegalAccessException, java.lang.InstantiationException {
        // Reflection requires a public no-argument constructor; the arguments get no icon id, so
        // getTabIconId returns 0.
        T fragment = clazz.newInstance();
        fragment.setArguments( createArgs( tabPos, title ) );
        return fragment;
    }
    
    public int getTabIconId() {
        if ( getArguments() == null ) return 0;
        return getArguments().getInt( "tab_icon_id" );
    }
    
    public int getTabPos() {
        if ( getArguments() == null ) return 0;
        return getArguments().getInt( "tab_pos" );
    }
    
    public String getTabTitle() {
        if ( getArguments() == null ) return "";
        // If arguments exist but lack the title key, getString returns null rather than an empty
        // string.
        return getArguments().getString( "tab_title" );
    }
}
