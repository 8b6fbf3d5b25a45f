/*
 * Fills the chapter list's rows from three parallel arrays indexed by position. The superclass
 * receives only titles, so the row count comes from titles, and numbers and icons must be at least
 * as long.
 */
package core.app.ui.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bd.com.appcloud.mathbook.R;

/**
 * The chapter list's rows: title, chapter number and icon.
 */
public final class ChapterAdapter extends ArrayAdapter<String> {
    public final Activity activity;
    public final String[] titles;
    public final String[] numbers;
    /**
     * Drawable resource ids. setImageResource unboxes each one, so a null entry throws.
     */
    public final Integer[] icons;

    public ChapterAdapter(Activity activity, String[] titles, String[] numbers, Integer[] icons) {
        super(activity, R.layout.item_chapter, titles);
        this.activity = activity;
        this.titles = titles;
        this.numbers = numbers;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and all three of its views are rewritten, so nothing
        // from its earlier position remains.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_chapter, parent, false);
        ((TextView) row.findViewById(R.id.title)).setText(titles[position]);
        ((TextView) row.findViewById(R.id.number)).setText(numbers[position]);
        ((ImageView) row.findViewById(R.id.icon)).setImageResource(icons[position]);
        return row;
    }
}
