/*
 * Turns slot groups into one flat row list for a sticky-header list view. flatten fills two
 * parallel lists, the slots and the index of the group each came from; getView draws rows from the
 * first, while getHeaderId and getHeaderView use the second so consecutive slots of one group
 * share a header. Both lists are rebuilt in the constructor and again in notifyDataSetChanged.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almedex.ceptesok.network.enums.SlotStatusEnum;
import com.almedex.ceptesok.network.model.response.StoreSlotsResponse;
import com.almedex.ceptesok.widget.PTextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The delivery slots of a day under sticky group headers. Each row shows the slot and its status;
 * with a listener, tapping a slot that is not NOT_AVAILABLE reports it, and the selected slot is
 * highlighted.
 */
public class DeliveryHourAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public interface OnSlotSelectedListener {
        void onSlotSelected(StoreSlotsResponse.SlotModel slotModel);
    }

    private final Context context;
    private final List<StoreSlotsResponse.SlotGroupModel> slotGroups;
    private final OnSlotSelectedListener listener;
    private final List<StoreSlotsResponse.SlotModel> slots = new ArrayList<>();
    /**
     * Same length and order as slots; entry i is the group index of slot i.
     */
    private final List<Integer> groupOfSlot = new ArrayList<>();

    public DeliveryHourAdapter(Context context, List<StoreSlotsResponse.SlotGroupModel> slotGroups, OnSlotSelectedListener listener) {
        this.context = context;
        this.slotGroups = slotGroups;
        this.listener = listener;
        flatten();
    }

    private void flatten() {
        slots.clear();
        groupOfSlot.clear();
        if (slotGroups == null) return;
        for (int g = 0; g < slotGroups.size(); g++) {
            // A group with null slots adds no rows, so its header never appears; e.g. groups A (2
            // slots), B (null), C (1 slot) give slots [a1, a2, c1] and group indexes [0, 0, 2].
            if (slotGroups.get(g).slots == null) continue;
            for (StoreSlotsResponse.SlotModel slot : slotGroups.get(g).slots) {
                slots.add(slot);
                groupOfSlot.add(g);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-flattening before notifying keeps getCount and the header lookups in step with
        // changes made to the caller's group list.
        flatten();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return slots.size();
    }

    @Override
    public StoreSlotsResponse.SlotModel getItem(int position) {
        return slots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return slots.get(position).id;
    }

    private PTextView row(View convertView) {
        // Reuses a recycled text view; only new views get the 12 dp padding.
        if (convertView instanceof PTextView) return (PTextView) convertView;
        PTextView view = new PTextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StoreSlotsResponse.SlotModel slot = slots.get(position);
        PTextView view = row(convertView);
        view.setText(slot.title + (slot.statusDescription != null ? "  " + slot.statusDescription : ""));
        boolean available = slot.status != SlotStatusEnum.NOT_AVAILABLE.getValue();
        view.setEnabled(available);
        view.setSelected(slot.isSelected);
        // Set in both cases because a recycled row keeps the colour of the slot it showed before.
        view.setBackgroundColor(slot.isSelected ? Color.parseColor("#FFF3CD") : Color.TRANSPARENT);
        if (listener != null && available) {
            view.setOnClickListener(v -> listener.onSlotSelected(slot));
        } else {
            // Clears a listener left on a recycled row, so unavailable slots, and every slot when
            // there is no listener, ignore taps.
            view.setOnClickListener(null);
        }
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        PTextView view = row(convertView);
        view.setText(slotGroups.get(groupOfSlot.get(position)).title);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows share a header exactly when their group index is equal.
        return groupOfSlot.get(position);
    }
}
