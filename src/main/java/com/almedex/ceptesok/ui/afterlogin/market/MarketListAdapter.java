/*
 * Feeds a list of stores to a RecyclerView, one row per store showing its name, district name and
 * an icon for one status value, and reports row taps to a StoreClickListener. The list and
 * listener are fixed at construction; each bind hands the listener to the row holder, whose
 * onClick looks up the store at the holder's current adapter position in the same list.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;

import java.util.ArrayList;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.VHMarketList> {

    public interface StoreClickListener {
        void onStoreClick(StoreModel store);
    }

    private ArrayList<StoreModel> stores;
    private StoreClickListener listener;

    public MarketListAdapter(ArrayList<StoreModel> stores, StoreClickListener listener) {
        this.stores = stores;
        this.listener = listener;
    }

    @Override
    public VHMarketList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_list, parent, false);
        return new VHMarketList(view);
    }

    @Override
    public void onBindViewHolder(VHMarketList holder, int position) {
        StoreModel store = getStore(position);

        if (store != null) {
            holder.tvItemMarketListTitle.setText(store.name != null ? store.name : "");
            holder.tvItemMarketListSubTitle.setText(store.district != null && store.district.name != null ? store.district.name : "");
            // The icon is shown only when status equals 2 and is otherwise made INVISIBLE, which
            // keeps the row's layout the same width.
            holder.ivItemMarketListLeftIcon.setVisibility(store.status == 2 ? View.VISIBLE : View.INVISIBLE);

            // With a null listener holders never get one and taps do nothing.
            if (listener != null) {
                holder.setClickListener(listener);
            }
        }
    }

    private StoreModel getStore(int position) {
        // Guards against a null list and a position past the end, returning null so the bind
        // leaves the row's views untouched.
        return stores != null && position < stores.size() ? stores.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return stores != null ? stores.size() : 0;
    }

    class VHMarketList extends RecyclerView.ViewHolder implements View.OnClickListener {

        public StoreClickListener clickListener;

        public void setClickListener(StoreClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @BindView(R.id.iv_item_market_list_left_icon)
        PImageView ivItemMarketListLeftIcon;

        @BindView(R.id.tv_item_market_list_title)
        PTextView tvItemMarketListTitle;

        @BindView(R.id.tv_item_market_list_sub_title)
        PTextView tvItemMarketListSubTitle;

        VHMarketList(View itemView) {
            super(itemView);

            // Binding here, once per holder, fills the three view fields that onBindViewHolder
            // writes to on every bind.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION is returned when the row was removed or the adapter changed before the
            // next layout, and such taps are ignored. A position at or past the list size passes
            // null to the listener instead of throwing.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onStoreClick(stores.size() > getAdapterPosition() ? stores.get(getAdapterPosition()) : null);
            }
        }
    }
}
