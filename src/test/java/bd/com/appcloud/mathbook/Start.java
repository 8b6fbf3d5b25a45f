/*
 * Launches the activity named by the screen property (activities.MainActivity by default) with
 * string extras from the extras property, lets the main looper settle, then prints the class name,
 * the title and the text of each visible TextView in the window's view tree.
 */
package bd.com.appcloud.mathbook;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows:
 *   mvn -q test -Dtest=Start [-Dscreen=activities.MainActivity] [-Dextras=key=value,...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Runs androidx startup's provider under the app's authority first, so initializers the
        // app registers with it run before the screen is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "bd.com.appcloud.mathbook.androidx-startup");
        Class<?> screen = Class.forName("bd.com.appcloud.mathbook." + System.getProperty("screen", "activities.MainActivity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Entries are split on commas and entries without "=" are skipped; only the first "="
        // splits, so "a=b=c" gives key "a" and value "b=c", and every value is put in as a String.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getName());
        System.out.println("title: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first; a view that is not VISIBLE is skipped together with its whole
     * subtree, and a TextView with empty text prints nothing. The indent is passed down unchanged,
     * so every line has the same indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
