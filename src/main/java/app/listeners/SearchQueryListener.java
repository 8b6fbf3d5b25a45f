/*
 * Filters the activity's item list as the search text changes, so the adapter shows only items
 * whose names contain the query, ignoring case.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.models.ItemModel;

import java.util.ArrayList;

import adapters.ItemAdapter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    @Override
    public boolean onQueryTextChange( String newText ) {
        // Both sides are lower-cased with the default locale, so "Alg" matches "Algebra". An empty
        // query matches every item.
        newText = newText.toLowerCase();

        ArrayList<ItemModel> filterList = new ArrayList<ItemModel>();
        // The full list in activity.items is never changed, so each new query filters from all
        // items rather than from the last result.
        for ( ItemModel item : this.activity.items ) {
            if ( item.getName()
                .toLowerCase()
                .contains(newText)) {
                filterList.add(item);
            }
        }

        ItemAdapter adapter = this.activity.adapter;

        // The adapter gets a new list instead of editing its old one, and notifyDataSetChanged
        // then redraws every row.
        adapter.items = new ArrayList<>();
        adapter.items.addAll(filterList);
        adapter.notifyDataSetChanged();

        return true;
    }



    @Override
    public boolean onQueryTextSubmit( String newText ) {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false;
    }


    public SearchQueryListener( MainActivity activity ) {
        this.activity = activity;
    }


   public final MainActivity activity;
}
