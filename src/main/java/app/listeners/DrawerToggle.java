/*
 * Links a DrawerLayout to a Toolbar's navigation button through ActionBarDrawerToggle. It supplies
 * the string resources used as the accessibility descriptions for the open and closed states.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import bd.com.appcloud.mathbook.R;

public final class DrawerToggle extends ActionBarDrawerToggle {


    @Override
    public final void onDrawerClosed( View drawerView ) {
        // Both overrides only call super, which updates the toggle's icon and description;
        // dropping the super call would stop that update.
        super.onDrawerClosed(drawerView);
    }


    @Override
    public final  void onDrawerOpened( View drawerView ) {
        super.onDrawerOpened(drawerView);
    }


    public DrawerToggle( Activity activity, DrawerLayout layout, Toolbar toolbar ) {
        super( activity, layout, toolbar, R.string.openDrawer, R.string.closeDrawer );   // opened & closed
    }

}
