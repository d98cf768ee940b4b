package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonKey;

/**
 * Slot listing for a store. Every nested model is Serializable too, because Java serialization of
 * this response would fail on any member that is not.
 */
public class StoreSlotsResponse extends BaseResponse implements Serializable {
    @JsonKey(value = "payload")
    public SlotPayloadModel payload;

    public static class SlotPayloadModel implements Serializable{
        @JsonKey(value = "date")
        public String date;

        @JsonKey(value = "slot_groups")
        public List<SlotGroupModel> slotGroups;
    }

    public static class SlotGroupModel implements Serializable{
        @JsonKey(value = "title")
        public String title;

        @JsonKey(value = "order")
        public int order;

        @JsonKey(value = "slots")
        public List<SlotModel> slots;
    }

    public static class SlotModel implements Serializable{
        @JsonKey(value = "id")
        public int id;

        /**
         * Slot order arrives as a string, while SlotGroupModel.order is an int; compare them with
         * care.
         */
        @JsonKey(value = "order")
        public String order;

        @JsonKey(value = "status")
        public int status;

        @JsonKey(value = "title")
        public String title;

        @JsonKey(value = "status_description")
        public String statusDescription;

        // client-side fields, not part of the JSON payload
        public boolean isSelected;
        public int groupOrder;
        public String groupTitle;
    }
}
