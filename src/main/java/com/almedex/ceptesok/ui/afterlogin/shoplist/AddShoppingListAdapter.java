/*
 * Shows each WishModel as a row with its name and a checkbox, and writes checkbox changes back
 * into isInWishlist on the same objects. The list is held by reference, so the owner can refill it
 * and call notifyDataSetChanged without building a new adapter.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.WishModel;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;

import java.util.ArrayList;

class AddShoppingListAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller, not copied. It may be null, which getWish and getItemCount treat as
     * empty.
     */
    private ArrayList<WishModel> wishes;

    public AddShoppingListAdapter(ArrayList<WishModel> wishes) {
        this.wishes = wishes;
    }

    public class VHWishAdapter extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cbWishSelection)
        PCheckBox cbWishSelection;
        @BindView(R.id.tvWishText)
        PTextView tvWishText;

        public VHWishAdapter(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Tapping anywhere on the row toggles the checkbox, and the change then reaches
            // onCheckedChange just like a direct tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            cbWishSelection.setChecked(!cbWishSelection.isChecked());
        }

        @OnCheckedChanged(R.id.cbWishSelection)
        public void onCheckedChange(boolean checked) {
            // getAdapterPosition maps the holder to the wish currently shown in it, so the flag
            // lands on the right model after recycling.
            wishes.get(getAdapterPosition()).isInWishlist = checked;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWishViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWishViewHolder((VHWishAdapter) holder, position);
    }

    public VHWishAdapter createWishViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_shopping_list, parent, false);
        return new VHWishAdapter(v);
    }

    public void bindWishViewHolder(VHWishAdapter holder, int position) {
        WishModel wish = getWish(position);
        if (wish != null) {
            holder.tvWishText.setText(wish.name);
            // When the state differs, this setChecked also fires onCheckedChange.
            holder.cbWishSelection.setChecked(wish.isInWishlist);
        }
    }

    private WishModel getWish(int position) {
        // Positions at or past the end give null, and bindWishViewHolder then leaves the row
        // unchanged.
        return wishes != null && wishes.size() > position ? wishes.get(position) : null;
    }


    @Override
    public int getItemCount() {
        return wishes != null ? wishes.size() : 0;
    }
}
