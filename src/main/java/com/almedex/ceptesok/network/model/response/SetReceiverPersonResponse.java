/*
 * Response to setting the receiver person; its payload returns an address model under the address
 * key.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.AddressModel;
import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class SetReceiverPersonResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public Payload payload;

    public static class Payload {

        @SerializedName(value = "address")
        public AddressModel addressModel;
    }

}
