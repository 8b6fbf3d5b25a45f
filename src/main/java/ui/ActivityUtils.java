package ui;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Screen set-up shared by activities that bring their own toolbar.
 */
public final class ActivityUtils {

    /** The screen's own toolbar takes the place of the window's title bar. */
    public static void setupActivity(AppCompatActivity activity) {
        activity.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The window draws the status bar's background in the theme's colour. */
    public static void setupWindow(AppCompatActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title, boolean showUp) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showUp);
    }
}
