/*
 * Request that pairs several wish-list ids with several product entries.
 */
package com.almedex.ceptesok.network.model.request;

import java.util.ArrayList;
import java.util.List;

public class WishListMultiRequest {

    /**
     * Both lists start empty, so callers can add to them at once, and a list left untouched goes
     * out as [].
     */
    public List<Integer> wishlists = new ArrayList<>();
    public List<WishItemReqModel> products = new ArrayList<>();
}
