/*
 * Base activity that wraps its context with ViewPump and offers helpers to bind a toolbar and a
 * navigation drawer. setupDrawer takes a Toolbar, such as the one a toolbar helper returns, and
 * attaches its drawer toggle to it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseNavActivity
    extends AppCompatActivity {
    @Override
    protected void attachBaseContext( Context newBase ) {
        // Wrapping the context before passing it to super routes view inflation for this activity
        // through ViewPump.
        super.attachBaseContext( ViewPumpContextWrapper.wrap( newBase ) );
    }
    
    protected DrawerLayout setupDrawer(
        Toolbar toolbar,
        int drawerLayoutId,
        int navigationViewId ) {
        DrawerLayout drawerLayout = findViewById( drawerLayoutId );
        ActionBarDrawerToggle toggle =
            new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                TabStringIds.drawerOpenDesc,
                TabStringIds.drawerCloseDesc );
        // The toggle listens to drawer events to animate its icon, and syncState then matches the
        // icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener( toggle );
        toggle.syncState();
        NavigationView nav = findViewById( navigationViewId );
        // subclasses are expected to implement the listener
        nav.setNavigationItemSelectedListener( (NavigationView.OnNavigationItemSelectedListener) this );
        return drawerLayout;
    }
    
    protected Toolbar setupToolbar( boolean arrowVisible, int id ) {
        Toolbar toolbar = findViewById( id );
        setSupportActionBar( toolbar );
        if ( getSupportActionBar() != null )
            getSupportActionBar().setDisplayHomeAsUpEnabled( arrowVisible );
        getSupportActionBar().setDisplayShowHomeEnabled( arrowVisible );
        // The toolbar's navigation icon acts as a back button by handing the click to
        // onBackPressed.
        toolbar.setNavigationOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) { onBackPressed(); }
        } );
        return toolbar;
    }
    
    protected Toolbar setupNestedToolbar(
        boolean arrowVisible,
        int appBarId,
        int toolbarId ) {
        View appBarLayout = findViewById( appBarId );
        // The toolbar is looked up inside the app bar view, so the id search is limited to the app
        // bar's subtree.
        Toolbar toolbar = appBarLayout.findViewById( toolbarId );
        setSupportActionBar( toolbar );
        if ( getSupportActionBar() != null )
            getSupportActionBar().setDisplayHomeAsUpEnabled( arrowVisible );
        getSupportActionBar().setDisplayShowHomeEnabled( arrowVisible );
        toolbar.setNavigationOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) { onBackPressed(); }
        } );
        return toolbar;
    }
}
