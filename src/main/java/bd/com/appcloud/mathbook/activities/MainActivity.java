/*
 * Main screen listing items (name, icon, url) that onCreate reads from a bundled config.json asset
 * and shows in a RecyclerView, with a navigation drawer and a toolbar search. onCreate also acts
 * on launch extras, starts messaging, update, rating and banner-ad setup, and advances a launch
 * counter in preferences. Pull-to-refresh checks connectivity, then fetchConfig sends a Volley
 * request whose response and error both go to MainActivityCallbacks. The items list is handed to
 * ItemAdapter, and toJsonArray serialises it.
 */
package bd.com.appcloud.mathbook.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.core.state.ReviewFlowListener;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ClickHandler;
import app.listeners.MarketLinkListener;
import app.listeners.DrawerToggle;
import app.listeners.SearchQueryListener;
import app.listeners.WebViewActivity;
import app.listeners.MainActivityCallbacks;
import app.listeners.AdLoadCallback;

import bd.com.appcloud.mathbook.R;
import bd.com.appcloud.mathbook.models.ItemModel;

import adapters.ItemAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.a4_2;

import prefs.PrefsManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import ui.ActivityUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import messages.Toasts;

import setup.ServiceInitializer;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    public DrawerLayout drawerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public ItemAdapter adapter;
    /**
     * Filled in onCreate from the asset and passed to ItemAdapter; being final, the list object
     * itself is never replaced.
     */
    public final ArrayList<ItemModel> items = new ArrayList<>();
    public PrefsManager pr;
    /**
     * Address from the "w" launch extra; when it is non-null, onCreate opens it in
     * WebViewActivity.
     */
    public String webUrl;
    public AppUpdateManager appUpdateManager;
    /**
     * Created on the first fetchConfig and reused by later refreshes.
     */
    public RequestQueue requestQueue;

    /**
     * Writes each item as an object with the same name, icon and url keys that onCreate reads. If
     * a put throws, the loop stops and the array keeps only the items added before the failure.
     */
    public static JSONArray toJsonArray(ArrayList<ItemModel> itemModels) {

        JSONArray jsonArray = new JSONArray();
        try {
            for (ItemModel itemModel : itemModels) {
                JSONObject itemObject = new JSONObject();
                itemObject.put("name", itemModel.getName());
                itemObject.put("icon", itemModel.getIcon());
                itemObject.put("url", itemModel.getUrl());
                jsonArray.put(itemObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * The dialog is shown before its buttons get listeners. The yes button's listener receives the
     * dialog as well as the activity; the exit button's listener gets the activity and code 0.
     */
    public void showExitDialog() {
        LayoutInflater li = LayoutInflater.from(this);
        View view = li.inflate(R.layout.custom_exit_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        view.findViewById(R.id.exit).setOnClickListener(new ClickHandler(this, 0));
        view.findViewById(R.id.yes).setOnClickListener(new MarketLinkListener(this, alertDialog));

    }

    public void fetchConfig() {
        // The spinner is switched on before the request is queued; nothing in this method switches
        // it off again.
        swipeRefreshLayout.setRefreshing(true);
        StringRequest stringRequest =
                new StringRequest(
                        StringRequest.Method.GET,
                        "https://api.example/config/c8m.json",
                        new MainActivityCallbacks(this),
                        new MainActivityCallbacks(this));
        // Creating the queue lazily means repeated refreshes share one queue instead of building a
        // new one each time.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    public void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.mRecycler);
        adapter = new ItemAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 123 is handled here. A result that is neither RESULT_CANCELED nor
        // RESULT_OK queries update info again, using the same callback type that onCreate uses.
        if (requestCode == 123) {
            if (resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
                appUpdateManager
                        .getAppUpdateInfo()
                        .addOnSuccessListener(new MainActivityCallbacks(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does it show
        // the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // A "u" extra opens its URL in whichever app handles viewing it. finish only schedules
        // this activity to close, so the rest of onCreate still runs.
        if (intent != null && intent.hasExtra("u")) {
            String url = intent.getStringExtra("u");
            if (url != null) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(viewIntent);
                finish();
            }
        }

        if (intent != null && intent.hasExtra("w")) {
            // Stored now and acted on near the end of onCreate, after the content view and SDK
            // setup.
            webUrl = intent.getStringExtra("w");
        }


        ActivityUtils.setupActivity(this);
        ActivityUtils.setupWindow(this);

        setContentView(R.layout.activity_main);
        pr = new PrefsManager(this);
        drawerLayout =
                findViewById(R.id.drawer_layout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        ActivityUtils.setupToolbar(this, toolbar, getString(R.string.app_name), false);
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_light_primary, R.color.color_light_accent);
        String json = null;
        try {
            InputStream is = getAssets().open("config.json");

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined without newlines, which does not change the JSON, because line
            // breaks are only whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            reader.close();
            is.close();
            json = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            JSONArray jsonArray = new JSONArray(json);
            // Each element needs string name, icon and url fields. A missing key throws
            // JSONException, which ends the loop and skips the recycler setup, leaving only the
            // entries already added in items.
            for (int j = 0; j < jsonArray.length(); j++) {
                ItemModel itemModel = new ItemModel();
                JSONObject itemObject = jsonArray.getJSONObject(j);
                itemModel.setName(itemObject.getString("name"));
                itemModel.setIcon(itemObject.getString("icon"));
                itemModel.setUrl(itemObject.getString("url"));
                items.add(itemModel);
            }

            // Refresh is turned off once the bundled list loads, so in this class pull-to-refresh
            // and fetchConfig are reachable only when parsing failed.
            swipeRefreshLayout.setEnabled(false);
            setupRecyclerView();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Initialise SDK
        a4_2.y(this);
        a4_2.P("00000000-0000-0000-0000-000000000000");
        a4_2.G(false, null);
        ServiceInitializer.init(this);
        FirebaseMessaging.c().e("books");
        FirebaseMessaging.c().e("class9");
        FirebaseMessaging.c().e("app_cloud");
        FirebaseMessaging.c().e("books2024");
        FirebaseMessaging.c().e("w");
        FirebaseMessaging.c().e("db");
        // Started after setup without finishing this activity, so the main screen stays beneath
        // the web screen.
        if (webUrl != null) {
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("w", webUrl);
            startActivity(i);
        }

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The same MainActivityCallbacks type handles update info here and in onActivityResult.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(new MainActivityCallbacks(this));

        // The counter goes up by one per launch until it exceeds 3; from then on it stays put and
        // the rating flow is requested on every launch. Example: launches one to four store 1, 2,
        // 3 and 4; launch five reads 4, which is greater than 3, and requests the flow.
        if (pr.preferences.getInt("in_app_review_token", 0) > 3) {

            ReviewManager manager =
                    ReviewManagerFactory.create( this);
            // On completion, MultiCallback receives this activity and the manager; failures go to
            // a separate listener.
            manager.requestReviewFlow()
                    .addOnCompleteListener(new androidx.privacysandbox.ads.adservices.java.internal.MultiCallback(1, this , manager))
                    .addOnFailureListener(new ReviewFlowListener(8));
        } else {
            int reviewToken = pr.preferences.getInt("in_app_review_token", 0) + 1;
            pr.editor.putInt("in_app_review_token", reviewToken);
            pr.editor.apply();
        }

        // Banner Ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        LinearLayout mAdContainerView = findViewById(R.id.bannerCollapsible);
        // Banner work is handed to AdLoadCallback, which MobileAds calls once initialisation
        // completes, along with the collapsible container and the default display.
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        MobileAds.initialize(
                this,
                new AdLoadCallback(this, mAdContainerView, defaultDisplay, 0));

    }

    /** The drawer has no items of its own, so nothing is selected. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchManager sm = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView sv = (SearchView) searchItem.getActionView();
        // The hint is Bengali text. Turning off iconified-by-default keeps the search field
        // expanded instead of collapsing it to an icon.
        sv.setQueryHint("খুঁজুন...");
        sv.setSearchableInfo(sm.getSearchableInfo(getComponentName()));
        sv.setIconifiedByDefault(false);

        sv.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    @Override
    public void onRefresh() {
        // With no network, getActiveNetworkInfo can return null. A null manager and null info both
        // count as offline, which stops the spinner and shows a Bengali "no internet connection"
        // toast.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {

            fetchConfig();

        } else {
            swipeRefreshLayout.setRefreshing(false);
            Toasts.show(this, "ইন্টারনেট কানেকশান নেই !");
        }
    }

}
