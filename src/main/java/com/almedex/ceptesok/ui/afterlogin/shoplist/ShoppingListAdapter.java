/*
 * Shows a list of wishes as swipeable rows, followed by one trailing add row. getItemCount and
 * getItemViewType treat the position equal to the list size as the add row. onCreateViewHolder
 * inflates a row or the add layout by type, and onBindViewHolder fills in the row text. The same
 * OnWishActionListener is handed to every holder, which turns button and row clicks into onDelete,
 * onDetail or onAddClick calls. Row holders read the adapter's own wishes list when clicked, so
 * that list and the adapter positions must stay in step.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.WishModel;
import com.almedex.ceptesok.widget.PTextView;

import java.util.ArrayList;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public class ShoppingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ITEM = 0;
    private final int TYPE_ADD = 1;
    /**
     * Remembers each SwipeRevealLayout's open or closed state by key, so a recycled row does not
     * reopen or close the wrong item.
     */
    private final ViewBinderHelper swipeStateHelper = new ViewBinderHelper();

    private OnWishActionListener listener;
    private ArrayList<WishModel> wishes;

    public ShoppingListAdapter(ArrayList<WishModel> wishes, OnWishActionListener listener) {
        this.wishes = wishes;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_ADD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_cys, parent, false);

            holder = new AddItemViewHolder(view);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_list, parent, false);

            holder = new VHShoppingList(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHShoppingList) {
            // getWishAt returns null past the end of the list, and the row is then left as it was
            // last bound.
            WishModel wish = getWishAt(position);

            if (wish != null) {
                // The wish id turned into a string is the swipe-state key, so two wishes with the
                // same id share one open or closed state.
                swipeStateHelper.bind(((VHShoppingList) holder).swipeRevealLayout, wish.id + "");
                ((VHShoppingList) holder).tvShoppingListWishName.setText(wish.name);
                ((VHShoppingList) holder).tvShoppingListWishCount.setText(wish.productCount + " Ürün");
                ((VHShoppingList) holder).setListener(listener);
            }


        } else if (holder instanceof AddItemViewHolder) {
            ((AddItemViewHolder) holder).setListener(listener);
        }
    }

    private WishModel getWishAt(int position) {
        // Guards against a null list and against positions at or past the end, both of which give
        // null.
        return wishes != null && position < wishes.size() ?
                wishes.get(position) :
                null;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add row. With 3 wishes the count is 4, and with a null list it is
        // 1, the add row alone.
        return wishes != null ? wishes.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 wishes, positions 0 to 2 are items and position 3 is the add row. A null list
        // makes every position the add row.
        return (wishes != null && position != wishes.size()) ?
                TYPE_ITEM :
                TYPE_ADD;
    }

    public class VHShoppingList extends RecyclerView.ViewHolder {

        private OnWishActionListener listener;

        @BindView(R.id.tvShoppingListWishName)
        PTextView tvShoppingListWishName;
        @BindView(R.id.tvShoppingListWishCount)
        PTextView tvShoppingListWishCount;
        @BindView(R.id.swipeRevealLayout)
        SwipeRevealLayout swipeRevealLayout;

        public VHShoppingList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setListener(OnWishActionListener listener) {
            this.listener = listener;
        }

        @OnClick(R.id.deleteButton)
        public void OnClickDelete() {
            // NO_POSITION comes back while the holder is detached or its position is not yet
            // settled, and the click is then ignored.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // The adapter position indexes wishes directly, which relies on item rows coming
                // before the add row.
                listener.onDelete(wishes.get(position));
            }
        }

        @OnClick(R.id.detailButton)
        public void OnClickDetail() {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onDetail(wishes.get(position));
            }
        }
    }

    class AddItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnWishActionListener listener;

        public AddItemViewHolder(View itemView) {
            super(itemView);
            // The whole add row is the click target, with no separate button.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onAddClick();
            }
        }

        public void setListener(OnWishActionListener listener) {
            this.listener = listener;
        }
    }

    public interface OnWishActionListener {
        void onDelete(WishModel wish);

        void onDetail(WishModel wish);

        void onAddClick();
    }
}
