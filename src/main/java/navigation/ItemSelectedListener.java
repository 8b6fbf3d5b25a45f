package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

/**
 * Listener for the drawer's navigation view. The drawer has no items of its own, so nothing is
 * selected unless a screen overrides this.
 */
public interface ItemSelectedListener extends NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
}
