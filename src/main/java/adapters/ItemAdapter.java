/*
 * Binds a list of book entries to RecyclerView rows, each showing the book's name. Tapping a row
 * starts PdfViewerActivity with the book's address under the "PDF" extra and its name under
 * "text". The adapter keeps the caller's list object itself, so each bind and each count read what
 * that list holds at that moment.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.appcloud.mathbook.R;
import bd.com.appcloud.mathbook.activities.PdfViewerActivity;
import bd.com.appcloud.mathbook.models.ItemModel;

import java.util.ArrayList;

/**
 * The book list. A tap on a row opens that book in PdfViewerActivity.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    public final Context context;
    public ArrayList<ItemModel> items;

    public ItemAdapter(Context context, ArrayList<ItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's own params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemModel item = items.get(position);
        holder.name.setText(item.getName());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the book it now shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, PdfViewerActivity.class);
            // These two extra keys must match the ones PdfViewerActivity reads in onCreate.
            intent.putExtra("PDF", item.getUrl());
            intent.putExtra("text", item.getName());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
