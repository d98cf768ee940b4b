/*
 * Pairs a filter payload from a product filter response with a flag saying whether filtering is
 * on. Both values are set once in the constructor and only read afterwards.
 */
package com.almedex.ceptesok.event;

import com.almedex.ceptesok.network.model.response.ProductFilterListResponse;

public class FilterEvent
{
    private ProductFilterListResponse.FilterPayload filterPayload;
    private boolean isFiltered;

    public FilterEvent(ProductFilterListResponse.FilterPayload filterPayload, boolean isFiltered)
    {
        this.filterPayload = filterPayload;
        this.isFiltered = isFiltered;
    }

    public ProductFilterListResponse.FilterPayload getFilterPayload()
    {
        return filterPayload;
    }

    public boolean isFiltered()
    {
        return isFiltered;
    }
}
