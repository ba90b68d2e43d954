/*
 * Base class for the single-line lists. It keeps the item list and inflates the platform's
 * simple_list_item_1 row, and subclasses fill in the text and the click handling in bind. setItems
 * swaps the whole list and redraws every row.
 */
package core.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

abstract class TextAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    private ArrayList<T> items;

    TextAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract void bind(TextView view, T item);

    /**
     * The list is held by reference, not copied, so a caller that changes it later must notify the
     * adapter again.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract;
        // the row view is the only state it needs.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        bind((TextView) holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
