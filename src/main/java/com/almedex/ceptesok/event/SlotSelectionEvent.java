/*
 * Wraps a store slot model in a public, non-final field that receivers may read or reassign
 * directly.
 */
package com.almedex.ceptesok.event;

import com.almedex.ceptesok.network.model.response.StoreSlotsResponse;

public class SlotSelectionEvent
{
    public StoreSlotsResponse.SlotModel slotModel;

    public SlotSelectionEvent(StoreSlotsResponse.SlotModel slotModel)
    {
        this.slotModel = slotModel;
    }
}
