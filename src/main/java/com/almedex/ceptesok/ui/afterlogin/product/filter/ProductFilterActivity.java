/*
 * Shows a brand tag list and a price range slider for a product list, then reports the chosen
 * filters back through the app event bus. The filters come from the intent's "filters" extra or,
 * when that extra is absent, from a network call chosen by transactionModel. Both paths reach
 * applyFilterPayload (the network one only on success), which stores the payload, attaches
 * FilterAdapter and sets up the slider. The payload is shared state: brand rows write selections
 * straight into its BrandModel objects, onViewClicked writes the slider values into it, and the
 * same object is posted in a FilterEvent before the screen closes.
 */
package com.almedex.ceptesok.ui.afterlogin.product.filter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.flexbox.FlexDirection;
import com.almedex.ceptesok.widget.FlowLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.FilterEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BrandModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel;
import com.almedex.ceptesok.network.model.ProductListTypeTransactionModel.ProductListType;
import com.almedex.ceptesok.network.model.response.ProductFilterListResponse;
import com.almedex.ceptesok.widget.FilterBounceView;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.HashMap;

import com.almedex.ceptesok.network.ApiClient;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.almedex.ceptesok.network.ResponseCallback;

public class ProductFilterActivity extends BaseActivity implements OnRangeSeekbarChangeListener
{


    @BindView(R.id.sh_product_filer_header)
    SmallHeader shProductFilerHeader;

    @BindView(R.id.rv_filter_list)
    PRecyclerView rvFilterList;
    @BindView(R.id.tv_min_price)
    PTextView tvMinPrice;
    @BindView(R.id.tv_max_price)
    PTextView tvMaxPrice;
    @BindView(R.id.seekbar_price_range)
    CrystalRangeSeekbar seekbarPriceRange;
    @BindString(R.string.product_filter)
    String title;
    private ProductFilterListResponse.FilterPayload filterPayload;

    private FilterAdapter adapter;
    private ProductListTypeTransactionModel transactionModel;
    /**
     * onViewClicked sets this to true when any brand is selected or the slider has moved off its
     * starting bounds. resetBrandSelection clears it.
     */
    private boolean brandsChanged;
    /**
     * bindPriceRange records these slider bounds, and onViewClicked compares the final selection
     * against them.
     */
    private int initialMinPrice;
    private int initialMaxPrice;

    /**
     * Sent as the query map with both filter requests in fetchFilters.
     */
    private HashMap<String, String> queryParams = new HashMap<>();

    @Override
    public String getDefaultPageName()
    {
        return "Ürün Filtreleme";
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupFilters();
    }

    private void setupFilters()
    {
        // Both extras are read here. transactionModel is needed only when no "filters" extra was
        // passed, because fetchFilters then dereferences it.
        transactionModel = (ProductListTypeTransactionModel) getIntent().getSerializableExtra("transactionModel");
        filterPayload = (ProductFilterListResponse.FilterPayload) getIntent().getSerializableExtra("filters");

        // The activity receives range changes in onRangeChanged, which keeps the price labels in
        // step with the slider.
        seekbarPriceRange.setOnRangeSeekbarChangeListener(this);

        shProductFilerHeader.setTitleText(title);

        // Closing from the left header text finishes without posting a FilterEvent.
        shProductFilerHeader.setLeftTextClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        shProductFilerHeader.setRightTextClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resetBrandSelection();
            }
        });

        // A payload handed over in the intent is shown directly, with no network request, together
        // with its isSelected flags and its minPriceFilter and maxPriceFilter values.
        if (filterPayload == null)
        {
            fetchFilters();
        }
        else
        {
            applyFilterPayload(filterPayload);
        }
    }

    /**
     * Clears every brand selection in place on the payload and resets brandsChanged. It needs
     * filterPayload and adapter, which exist only after applyFilterPayload has run; before that it
     * does nothing.
     */
    private void resetBrandSelection()
    {
        if (filterPayload == null || adapter == null)
        {
            return;
        }
        for (BrandModel brand : filterPayload.brands)
        {
            brand.isSelected = false;
        }
        adapter.notifyDataSetChanged();

        seekbarPriceRange.b();

        brandsChanged = false;
    }

    private void applyFilterPayload(ProductFilterListResponse.FilterPayload filterPayload)
    {
        // The field must be set before the adapter is created, because FilterAdapter and
        // getBrandAt read filterPayload.brands from this field rather than from the parameter. On
        // the network path this is the first point at which the field is filled.
        this.filterPayload = filterPayload;

        // Brand tags are laid out along rows starting at the leading edge.
        final FlowLayoutManager flexboxLayoutManager = new FlowLayoutManager(this);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rvFilterList.setLayoutManager(flexboxLayoutManager);
        adapter = new FilterAdapter();
        rvFilterList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        bindPriceRange(filterPayload);
    }

    private void fetchFilters()
    {
        // Any type but CATEGORIES loads filters from transactionModel.filterUrl; CATEGORIES loads
        // them by transactionModel.id. Both paths deliver the payload to applyFilterPayload.
        if (transactionModel.productListType != ProductListType.CATEGORIES)
        {
            (ApiClient.getBannerService().getProductBannerFilter(transactionModel.filterUrl, queryParams)).enqueue(new ResponseCallback<ProductFilterListResponse>(this, false)
            {
                @Override
                public void onSuccess(ProductFilterListResponse response)
                {
                    applyFilterPayload(response.payload);
                }

                @Override
                public void onFailure(BaseResponse response)
                {

                }

            });
        }
        else
        {
            (ApiClient.getProductService().getProductFilter(transactionModel.id, queryParams)).enqueue(new ResponseCallback<ProductFilterListResponse>(this, false)
            {
                @Override
                public void onSuccess(ProductFilterListResponse response)
                {
                    applyFilterPayload(response.payload);
                }

                @Override
                public void onFailure(BaseResponse response)
                {

                }

            });
        }
    }

    private void bindPriceRange(ProductFilterListResponse.FilterPayload filterPayload)
    {
        // The max label adds one to the whole part, in the same way the upper bound below adds
        // one. For example, a whole max of 149 shows as "₺ 150,00".
        setPriceLabels(filterPayload.min_price.wholeStr, "" + (filterPayload.max_price.whole.intValue() + 1));

        // The assignments inside the arguments record the bounds for onViewClicked. intValue
        // truncates, and the extra one on the maximum keeps a fractional top price inside the
        // range: an original max of 149.90 gives 149, then 150.
        seekbarPriceRange.a(initialMinPrice = filterPayload.min_price.original.intValue());
        seekbarPriceRange.b(initialMaxPrice = filterPayload.max_price.original.intValue() + 1);

        // A maxPriceFilter of -1 is treated as no stored price selection, so the payload's own min
        // and max are passed in place of minPriceFilter and maxPriceFilter.
        if (filterPayload.maxPriceFilter == -1)
        {
            seekbarPriceRange.d(filterPayload.max_price.original.intValue() + 1)
                             .c(filterPayload.min_price.original.intValue())
                             .b();
        }
        else
        {
            seekbarPriceRange.d(filterPayload.maxPriceFilter)
                             .c(filterPayload.minPriceFilter)
                             .b();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_product_filter;
    }

    @Override
    protected boolean isFullScreen()
    {
        return false;
    }

    @Override
    public void handleEmptyBackStack()
    {
        finish();
    }


    @OnClick(R.id.ll_product_filter_response)
    public void onViewClicked()
    {
        // Does nothing until a payload exists, for example while the filter request is still
        // pending or after it has failed.
        if (filterPayload == null)
        {
            return;
        }
        if (filterPayload != null)
        {
            // Storing the selection on the payload lets bindPriceRange restore it through its else
            // branch when this payload is shown again.
            filterPayload.minPriceFilter = seekbarPriceRange.getSelectedMinValue().intValue();
            filterPayload.maxPriceFilter = seekbarPriceRange.getSelectedMaxValue().intValue();
        }

        // The loop stops at the first selected brand with the flag set to true, and otherwise ends
        // with it false. With an empty brand list the loop does not run, and the flag keeps its
        // previous value.
        for (BrandModel brandModel : filterPayload.brands)
        {
            if (brandModel.isSelected)
            {
                brandsChanged = true;
                break;
            }
            else
            {
                brandsChanged = false;
            }
        }

        // A moved slider also counts as a change. With bounds 10 and 150, selecting 10 to 120 sets
        // the flag even when no brand is selected.
        if (brandsChanged || initialMinPrice != seekbarPriceRange.getSelectedMinValue().intValue()
            || initialMaxPrice != seekbarPriceRange.getSelectedMaxValue().intValue())
        {
            brandsChanged = true;
        }

        // The event carries the same payload object, including the BrandModel flags edited by the
        // adapter rows.
        App.getInstance().getBus().post(new FilterEvent(filterPayload, brandsChanged));
        finish();
    }

    @Override
    public void onRangeChanged(Number min, Number max)
    {
        // Labels are refreshed on every range change, using each Number's string form.
        setPriceLabels(String.valueOf(min), String.valueOf(max));
    }

    private void setPriceLabels(String min, String max)
    {
        tvMinPrice.setText("₺ " + min + ",00");
        tvMaxPrice.setText("₺ " + max + ",00");
    }


    /**
     * Lists the payload's brands. getItemCount reads filterPayload.brands directly, so the adapter
     * is attached only after applyFilterPayload has stored a payload.
     */
    class FilterAdapter extends RecyclerView.Adapter
    {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            bindFilterViewHolder((VHFilter) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return createFilterViewHolder(parent, viewType);
        }

        public VHFilter createFilterViewHolder(ViewGroup parent, int viewType)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            return new VHFilter(v);
        }

        public void bindFilterViewHolder(VHFilter holder, int position)
        {
            BrandModel brand = getBrandAt(position);

            if (brand != null)
            {
                holder.filterBounceView.setTvFilterText(brand.name);
                holder.filterBounceView.setBounceSelected(brand.isSelected);
                // The listener is replaced on every bind, so a recycled holder writes toggles only
                // to the brand at its current position. Those writes change the payload object
                // itself.
                holder.filterBounceView.setOnSelectedChangeListener(new FilterBounceView.OnSelectedChangeListener()
                {
                    @Override
                    public void onSelectedChanged(boolean isSelected)
                    {
                        brand.isSelected = isSelected;
                    }
                });
            }
        }

        @Override
        public int getItemCount()
        {
            return filterPayload.brands.size();
        }

        class VHFilter extends RecyclerView.ViewHolder
        {
            @BindView(R.id.filterBounceView)
            FilterBounceView filterBounceView;

            VHFilter(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }

    /**
     * Returns null for a missing brand list or for a position at or past its end, and
     * bindFilterViewHolder then leaves the row as it was.
     */
    private BrandModel getBrandAt(int position)
    {
        return filterPayload.brands != null && position < filterPayload.brands.size()
            ? filterPayload.brands.get(position) : null;
    }
}
