/*
 * Shows one day's delivery slots for a store as a sticky-header list, with an empty-state layout
 * when no group has a slot. initViews reads the day, store id and mode from the arguments. In
 * order-step mode it shows the slot groups passed in; otherwise loadSlots fetches them from the
 * API. Either way showSlots copies them into the shared slotGroups list that the adapter reads. In
 * order-step mode, tapping a slot leaves it as the only selected slot and posts a
 * SlotSelectionEvent on the app bus. Leaving the page clears every selection and posts a null
 * selection, and a StoreSelectionEvent reloads the slots for the app's selected store.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import com.almedex.ceptesok.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.SlotSelectionEvent;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.StoreSlotsResponse;
import com.almedex.ceptesok.viewtransaction.Page;

import java.util.ArrayList;
import java.util.Iterator;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.ui.afterlogin.market.DeliveryHourAdapter;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class DeliveryHourFragment extends BaseFragment {
    @BindView(R.id.lvDeliveryHourList) StickyListHeadersListView lvDeliveryHourList;
    @BindView(R.id.llSlotNoDataCase) LinearLayout llSlotNoDataCase;
    private boolean isOrderStep;
    private int day;
    private int storeId;
    /**
     * Created empty in initViews and only refilled in place afterwards, so methods that iterate it
     * depend on initViews having run.
     */
    ArrayList<StoreSlotsResponse.SlotGroupModel> slotGroups;
    private DeliveryHourAdapter adapter;


    /**
     * The slots list is read only when isOrderStep is true, so callers in fetch mode can pass
     * null.
     */
    public static DeliveryHourFragment newInstance(int day, int storeId, ArrayList<StoreSlotsResponse.SlotGroupModel> slots, boolean isOrderStep) {
        Bundle args = new Bundle();
        args.putInt("day", day);
        args.putInt("storeId", storeId);
        args.putBoolean("isOrderStep", isOrderStep);
        args.putSerializable("slotGroups", slots);

        DeliveryHourFragment fragment = new DeliveryHourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.DELIVERY_HOUR;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override protected int getLayoutId() {
        return 2131427427;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when a pager hides this page; the isAdded check skips calls made before the
        // fragment is attached, when slotGroups may not exist yet.
        if (!isVisibleToUser && isAdded()) {
            clearSlotSelection();
        }
    }



    @Subscribe
    public void onStoreSelected(StoreSelectionEvent event) {
        // Only the store changes; the same day is fetched again for the new store.
        storeId = App.getSelectedStore().id;
        loadSlots();
    }

    private void clearSlotSelection() {
        // Resets the flag on every slot in every group, so no slot is left selected.
        Iterator iterator = slotGroups.iterator();
        while (iterator.hasNext()) {
            StoreSlotsResponse.SlotGroupModel slotGroup = (StoreSlotsResponse.SlotGroupModel) iterator.next();

            Iterator<StoreSlotsResponse.SlotModel> itrSlot = slotGroup.slots.iterator();
            while (itrSlot.hasNext()) {
                StoreSlotsResponse.SlotModel slotModel = itrSlot.next();
                slotModel.isSelected = false;
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // A null slot tells bus listeners that no slot is selected anymore.
        App.getInstance().getBus().post(new SlotSelectionEvent(null));
    }



    @Override protected void initViews() {
        day = getArguments().getInt("day");
        storeId = getArguments().getInt("storeId");
        isOrderStep = getArguments().getBoolean("isOrderStep", false);
        slotGroups = new ArrayList<>();
        if (isOrderStep) {
            // Order-step mode uses the slot groups passed in and makes no network call.
            ArrayList<StoreSlotsResponse.SlotGroupModel> arrSlotGroupModel = ( ArrayList<StoreSlotsResponse.SlotGroupModel>)getArguments().getSerializable("slotGroups");
            showSlots(arrSlotGroupModel);
        } else {
            loadSlots();
        }
    }

    private void loadSlots() {
        // Asynchronous; a response with a null payload and any failure both leave the current list
        // and visibility as they are.
        ApiClient.getService().getStoreSlots(storeId, day).enqueue(
                new ResponseCallback<StoreSlotsResponse>(getContext(), false) {
                    @Override
                    public void onSuccess(StoreSlotsResponse responseBody) {
                        if (responseBody.payload != null) {
                            showSlots((ArrayList<StoreSlotsResponse.SlotGroupModel>) responseBody.payload.slotGroups);
                        }
                    }

                    @Override public void onFailure(BaseResponse response) {

                    }
                });
    }

    public void showSlots(ArrayList<StoreSlotsResponse.SlotGroupModel> slotGroups) {
        // Refills the existing list rather than replacing it, so the field keeps pointing at one
        // list object.
        this.slotGroups.clear();
        this.slotGroups.addAll(slotGroups);

        // Empty only when no group has any slot
        boolean isEmpty = true;
        Iterator<StoreSlotsResponse.SlotGroupModel> slotGroupModelIterator = this.slotGroups.iterator();

        // Stops at the first group that has a slot. Example: groups with 0 and 2 slots give
        // isEmpty false on the second group; no groups, or groups with only empty slot lists,
        // leave isEmpty true.
        while(true) {
            if (slotGroupModelIterator.hasNext()) {
                StoreSlotsResponse.SlotGroupModel slotGroupModel = slotGroupModelIterator.next();
                if (slotGroupModel.slots.isEmpty()) {
                    continue;
                }

                isEmpty = false;
                break;
            }
            break;
        }


        if (isEmpty) {
            llSlotNoDataCase.setVisibility(View.VISIBLE);
            lvDeliveryHourList.setVisibility(View.GONE);
        } else {
            llSlotNoDataCase.setVisibility(View.GONE);
            lvDeliveryHourList.setVisibility(View.VISIBLE);

            // A new adapter is built on every call; only order-step mode gets a selection
            // listener.
            if (isOrderStep) {
                adapter = new DeliveryHourAdapter(getContext(), this.slotGroups, new DeliveryHourAdapter.OnSlotSelectedListener() {
                    @Override public void onSlotSelected(StoreSlotsResponse.SlotModel slotModel) {

                        Iterator<StoreSlotsResponse.SlotGroupModel> slotGroupModels = DeliveryHourFragment.this.slotGroups.iterator();
                        while (slotGroupModels.hasNext()) {
                            StoreSlotsResponse.SlotGroupModel slotGroup = slotGroupModels.next();

                            Iterator<StoreSlotsResponse.SlotModel> slotModelIterator = slotGroup.slots.iterator();
                            while (slotModelIterator.hasNext()) {
                                StoreSlotsResponse.SlotModel itemSlotModel = slotModelIterator.next();

                                // Slots are matched by id across all groups, and every other slot
                                // is cleared. Example: with ids 5 and 7 selected in turn, tapping
                                // 7 sets 7 true and 5 false, so at most one slot with that id
                                // stays selected.
                                if (itemSlotModel.id == slotModel.id) {
                                    if (!itemSlotModel.isSelected) {
                                        itemSlotModel.isSelected = true;
                                    }
                                } else {
                                    itemSlotModel.isSelected = false;
                                }
                            }
                        }



                        // The selected slot is posted before the list is redrawn with the new
                        // flags.
                        App.getInstance().getBus().post(new SlotSelectionEvent(slotModel));
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                // With a null listener the list only displays slots.
                adapter = new DeliveryHourAdapter(getContext(), this.slotGroups, null);
            }
            lvDeliveryHourList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }
}
