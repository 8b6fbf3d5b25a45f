/*
 * Handles three results for a MainActivity: the Volley item-list response, its error, and the
 * in-app update check. A successful response replaces activity.items with the parsed entries,
 * caches them in shared preferences and rebuilds the list view. An error only stops the refresh
 * spinner. The update result starts the update flow with request code 123 when an update is
 * offered or already in progress.
 */
package app.listeners;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;

import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.models.ItemModel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainActivityCallbacks implements OnSuccessListener, Response.Listener, Response.ErrorListener {

    @Override
    public final void onErrorResponse( VolleyError volleyError ) {
              // The error stops the spinner but leaves the items and the cached data as they were.
              activity.swipeRefreshLayout.setRefreshing( false );
    }



    @Override
    public final void onResponse( Object obj ) {

        String response = (String)obj;

// Stop refreshing animation
        activity.swipeRefreshLayout.setRefreshing(false);
        try
           {
                // Each char is turned back into its ISO-8859-1 byte and the bytes are decoded as
                // UTF-8. This recovers UTF-8 text from a body that had been read as Latin-1.
                JSONArray jsonArray = new JSONArray( new String(response.getBytes("ISO-8859-1" ), "UTF-8" ) );
                // Items are cleared only after the whole array parses. A JSONException inside the
                // loop keeps the entries added so far and updates neither the cache nor the view.
                activity.items.clear();

                for ( int i = 0; i < jsonArray.length(); i++ ) {
                    ItemModel item = new ItemModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Each object must have name, icon and url; getString throws JSONException if
                    // any one is missing.
                    item.setName( jsonObject.getString("name") );
                    item.setIcon( jsonObject.getString("icon") );
                    item.setUrl( jsonObject.getString("url") );

                    activity.items.add( item );
                }

                String dataJsonArray = MainActivity.toJsonArray( activity.items ).toString();

                SharedPreferences sharedPreferences = activity.getSharedPreferences( "MyPrefs", Context.MODE_PRIVATE );
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply() saves asynchronously. The stored value is the list rebuilt from items,
                // not the raw response.
                editor.putString( "json_data", dataJsonArray );
                editor.apply();
                activity.setupRecyclerView();
        }
         catch ( JSONException e ) {
              e.printStackTrace();
         }
          catch ( UnsupportedEncodingException e ) {
              throw new RuntimeException( e );
         }
    }


    @Override
    public final void onSuccess( Object obj ) {

        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;

        // Availability 2 starts the flow only if update type 1 is allowed, while availability 3
        // starts it with no such check. Both calls are identical, and the result returns to the
        // activity under request code 123.
        if ( appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed( 1 ) ) {
        
             try {
                 activity.appUpdateManager.startUpdateFlowForResult( appUpdateInfo, 1, activity, 123 );
                 } catch ( IntentSender.SendIntentException e ) {
                          e.printStackTrace();
             }
        }

        else if ( appUpdateInfo.updateAvailability() == 3 ) {
                 try {
                      activity.appUpdateManager.startUpdateFlowForResult( appUpdateInfo, 1, activity, 123 );
               } catch ( IntentSender.SendIntentException e ) {
                        e.printStackTrace();
             }
        }
    }


    public MainActivityCallbacks( MainActivity mainActivity ) {
        this.activity = mainActivity;
    }


    public final MainActivity activity;
}
