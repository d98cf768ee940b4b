/*
 * Models the JSON reply that lists a store's slots for one date: a payload with the date and a
 * list of slot groups, each group holding a title, an order and its slots. Gson fills each
 * annotated field from the JSON key named in its annotation. Every class here is Serializable, so
 * the whole tree can be written out with Java serialization.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoreSlotsResponse extends BaseResponse implements Serializable {
    @SerializedName(value = "payload")
    public SlotPayloadModel payload;

    public static class SlotPayloadModel implements Serializable{
        @SerializedName(value = "date")
        public String date;

        @SerializedName(value = "slot_groups")
        public List<SlotGroupModel> slotGroups;
    }

    public static class SlotGroupModel implements Serializable{
        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "order")
        public int order;

        @SerializedName(value = "slots")
        public List<SlotModel> slots;
    }

    public static class SlotModel implements Serializable{
        @SerializedName(value = "id")
        public int id;

        /**
         * A slot's order arrives as a string, unlike the int order of its group, so sorting slots
         * numerically needs parsing first.
         */
        @SerializedName(value = "order")
        public String order;

        @SerializedName(value = "status")
        public int status;

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "status_description")
        public String statusDescription;

        // client-side fields, not part of the JSON payload
        public boolean isSelected;
        /**
         * Gson still matches fields without an annotation by their field name, so these stay
         * false, 0 and null unless the reply happens to carry keys with exactly these names.
         */
        public int groupOrder;
        public String groupTitle;
    }
}
