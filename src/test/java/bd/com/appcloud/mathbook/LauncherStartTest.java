/*
 * Checks a cold start of the book-list MainActivity as Android performs it. The androidx startup
 * provider is set up first so the application's initialisers run; then the activity is built and
 * the main looper drained. After that, mobile ads have been initialised and the app-open manager
 * has issued a load request holding the application and this activity. The test then reads
 * config.json from assets and compares the recycler's rows, name by name, with the books it lists.
 */
package bd.com.appcloud.mathbook;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.listeners.AppOpenLoadCallback;

import bd.com.appcloud.mathbook.activities.MainActivity;

import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import openad.OpenAdHandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts as Android starts it (own JVM: the process lifecycle is one per JVM). */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void launcherStartsThroughTheApplicationAndListsTheBooks() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "bd.com.appcloud.mathbook.androidx-startup");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MobileAds.initialized);
        // the app-open manager saw the process start and asked for an ad over this screen
        AppOpenLoadCallback callback = (AppOpenLoadCallback) OpenAdHandle.lastLoadCallback;
        assertSame(RuntimeEnvironment.getApplication(), callback.appOpenManager.application);
        assertSame(activity, callback.appOpenManager.currentActivity);

        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        JSONArray books;
        try (InputStream in = activity.getAssets().open("config.json")) {
            // The \A delimiter makes the Scanner return the whole asset as one token.
            books = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        RecyclerView recycler = activity.findViewById(R.id.mRecycler);
        // The recycler is measured and laid out by hand so that view holders exist.
        // findViewHolderForAdapterPosition returns null for rows that were not laid out, so the
        // loop expects every book to fit in the 800-pixel height.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        assertEquals(books.length(), recycler.getAdapter().getItemCount());
        for (int i = 0; i < books.length(); i++) {
            android.widget.TextView name = recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name);
            assertEquals(books.getJSONObject(i).getString("name"), name.getText().toString());
        }
    }
}
