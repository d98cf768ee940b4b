/*
 * Wish-list removal response that adds nothing to BaseResponse.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

public class DeleteItemFromWishListResponse extends BaseResponse{

}
