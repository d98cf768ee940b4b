/*
 * Shows categories as plain text rows built in code, without a layout file. onCreateViewHolder
 * makes a padded full-width PTextView, onBindViewHolder writes the category title into it and sets
 * a click handler, and taps go to the listener given at construction.
 */
package com.almedex.ceptesok.ui.afterlogin.category;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import com.almedex.ceptesok.network.model.CategoryModel;
import com.almedex.ceptesok.widget.PTextView;

import java.util.ArrayList;

/** One row per category; a tap reports the category. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.VHCategory> {

    public interface CategoryClickListener {
        void onCategoryClicked(CategoryModel model);
    }

    /**
     * Holds the caller's list reference; a null list gives zero rows.
     */
    private final ArrayList<CategoryModel> categories;
    private final CategoryClickListener listener;

    public CategoryAdapter(ArrayList<CategoryModel> categories, CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public VHCategory onCreateViewHolder(ViewGroup parent, int viewType) {
        PTextView row = new PTextView(parent.getContext());
        // 16 dp in pixels for this screen, e.g. 32 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VHCategory(row);
    }

    @Override
    public void onBindViewHolder(VHCategory holder, int position) {
        final CategoryModel model = categories.get(position);
        holder.title.setText(model.title);
        // Set again on every bind so a recycled row reports the category it now shows; with no
        // listener the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onCategoryClicked(model);
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    static class VHCategory extends RecyclerView.ViewHolder {
        final PTextView title;

        VHCategory(PTextView itemView) {
            super(itemView);
            // The row itself is the text view, so no child lookup is needed.
            this.title = itemView;
        }
    }
}
