package com.almedex.ceptesok.ui.afterlogin.product;

import com.almedex.ceptesok.network.model.ProductModel;

/** Told which product of the search results was tapped. */
public interface ProductClickListener {
    void onProductClick(ProductModel product);
}
