/*
 * Request carrying one product entry for every wish list whose id is listed. The product field
 * starts out null.
 */
package com.almedex.ceptesok.network.model.request;

import java.util.ArrayList;
import java.util.List;

public class WishListUpdateRequest {

    public List<Integer> wishlists = new ArrayList<>();
    public WishItemReqModel product;
}
