/*
 * Lays out an order's sale as a vertical list: a header row at position 0, a divider at 1, then
 * one row per product. getItemViewType picks the row kind by position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills header and product rows from the
 * SaleDetailModel. The divider gets no data. The click listener given to the constructor is
 * attached to each header's different-receiver button. setReceiverAddress replaces the recipient
 * shown in the header and rebinds every row.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.AddressModel;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.SaleDetailModel;
import com.almedex.ceptesok.util.DateUtil;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.RippleLinearLayout;
import com.almedex.ceptesok.widget.SmallPriceView;

import com.almedex.ceptesok.util.PhoneFormatter;
import com.almedex.ceptesok.util.ProductFormatter;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType. They must match the switch in onCreateViewHolder.
     */
    private final int headerType = 0;
    private final int spacerType = 1;
    private final int productType = 2;

    private View.OnClickListener clickListener;
    private SaleDetailModel saleDetail;
    private AddressModel receiverAddress;

    /**
     * saleDetail must be non-null, since getItemCount and binding read it without checks.
     */
    public OrderDetailAdapter(SaleDetailModel saleDetail, final View.OnClickListener clickListener) {
        this.saleDetail = saleDetail;
        this.clickListener = clickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder vh;
        View v;
        switch (viewType) {
            case headerType:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_detail, parent, false);
                vh = new VHHeader(v);
                break;
            case spacerType:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_divider, parent, false);
                vh = new VHSpacer(v);
                break;
            case productType:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_detail_with_list, parent, false);
                vh = new VHProduct(v);
                break;
            // Only reached if getItemViewType returns a value other than the three constants
            // above.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType
                        + " + make sure your using types correctly");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHHeader) {
            // A receiver set through setReceiverAddress takes priority over the recipient stored
            // in the sale.
            if(receiverAddress!=null) {
                ((VHHeader) holder).tvOrderDetailReceiverInfo.setText(receiverAddress.recipientName + "\n" + PhoneFormatter.format(receiverAddress.mobileNumber));
            }
            else {
                ((VHHeader) holder).tvOrderDetailReceiverInfo.setText(saleDetail.recipientName + "\n" + PhoneFormatter.format(saleDetail.mobileNumber));
            }
            ((VHHeader) holder).tvOrderDetailStoreName.setText(saleDetail.storeName);
            ((VHHeader) holder).tvOrderDetailAddress.setText(saleDetail.storeAddress);
            // When fixStatus is 0, the slot shows the delivery date reformatted between two
            // DateUtil patterns, plus the hours, joined by " / ". Any other value shows the cargo
            // text instead.
            if(saleDetail.fixStatus==0) {
                ((VHHeader) holder).tvOrderDetailSlotTime.setText(DateUtil.formatDateBetweenPatterns(DateUtil.DatePatternEnums.yyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(), saleDetail.deliveryDate) + " / " + saleDetail.deliveryHours);
            }
            else {
                ((VHHeader) holder).tvOrderDetailSlotTime.setText(((VHHeader) holder).strCargoText);
            }
        } else if (holder instanceof VHProduct) {
            // Null only when the product list is null or empty, and then no product rows exist
            // anyway.
            final BasketModel product = getProductAt(position);
            if (product != null) {

                ((VHProduct) holder).ivOrderDetailProductImage.loadImage(ProductFormatter.getImageUrl(product, false));

                ((VHProduct) holder).pvOrderDetailPrice.setPriceModel(product.totalPrice);
                ((VHProduct) holder).ivOrderDetailProductAmount.setText(ProductFormatter.getAmountText(product) + " x ");
                ((VHProduct) holder).tvOrderDetailProductName.setText(product.title);
                ((VHProduct) holder).spvOrderDetailProductPiecePrice.setPrice(product.price);

                ((VHProduct) holder).spvBeforeDiscountTotal.setVisibility(View.GONE);

                // Every branch sets both optional views explicitly, because holders are recycled.
                // With a campaign text: discounted and campaign applied shows totalOldPrice.
                // Discounted and not applied shows totalPriceBeforeCampaigns. Not discounted and
                // applied hides it. Not discounted and not applied shows
                // totalPriceBeforeCampaigns. Without a campaign text, the crossed-out total shows
                // totalOldPrice only when discounted.
                if (product.campaignDesc != null) {
                    ((VHProduct) holder).tvFavoriteItemExtraDescription.setVisibility(View.VISIBLE);
                    ((VHProduct) holder).tvFavoriteItemExtraDescription.setText(product.campaignDesc);

                    if (product.isDiscounted) {
                        if (product.isCampaignApplied()) {
                            ((VHProduct) holder).spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                            ((VHProduct) holder).spvBeforeDiscountTotal.setPriceAsDeprecated(product.totalOldPrice);
                        } else {
                            ((VHProduct) holder).spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                            ((VHProduct) holder).spvBeforeDiscountTotal.setPriceAsDeprecated(product.totalPriceBeforeCampaigns);
                        }
                    } else {
                        if (product.isCampaignApplied()) {
                            ((VHProduct) holder).spvBeforeDiscountTotal.setVisibility(View.GONE);
                        } else {
                            ((VHProduct) holder).spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                            ((VHProduct) holder).spvBeforeDiscountTotal.setPriceAsDeprecated(product.totalPriceBeforeCampaigns);
                        }
                    }
                } else {
                    ((VHProduct) holder).tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                    if (product.isDiscounted) {
                        ((VHProduct) holder).spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        ((VHProduct) holder).spvBeforeDiscountTotal.setPriceAsDeprecated(product.totalOldPrice);
                    } else {
                        ((VHProduct) holder).tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                        ((VHProduct) holder).spvBeforeDiscountTotal.setVisibility(View.GONE);
                    }
                }
            }
        }


    }

    // positions 0 and 1 are the header and the spacer
    private BasketModel getProductAt(int position) {
        // Position 2 maps to product index 0. For example, 3 products give getItemCount 5, and
        // positions 2 to 4 read indices 0 to 2. Calling this for position 0 or 1 with a non-empty
        // list would ask for a negative index.
        if (saleDetail.products != null && saleDetail.products.size() > 0) {
            return saleDetail.products.get(position - 2);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 2 and above are all products, which lines up with the offset in getProductAt.
        if (position == 0)
            return headerType;
        else if (position == 1)
            return spacerType;
        else
            return productType;
    }


    @Override
    public int getItemCount() {
        // The two extra rows are the header and the divider. With a null product list only those
        // two are shown.
        if (saleDetail.products != null)
            return saleDetail.products.size() + 2;
        else return 2;


    }

    class VHHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderDetailReceiverInfo)
        PTextView tvOrderDetailReceiverInfo;
        @BindView(R.id.llOrderDetailDifferentReceiverBtn)
        RippleLinearLayout llOrderDetailDifferentReceiverBtn;
        @BindView(R.id.tvOrderDetailStoreName)
        PTextView tvOrderDetailStoreName;
        @BindView(R.id.tvOrderDetailSlotTime)
        PTextView tvOrderDetailSlotTime;
        @BindView(R.id.tvOrderDetailAddress)
        PTextView tvOrderDetailAddress;
        @BindString(R.string.description_cargo)
        String strCargoText;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener supplied to the adapter is attached in each header holder as it is
            // created, so every inflated header shares it.
            llOrderDetailDifferentReceiverBtn.setOnClickListener(clickListener);
        }
    }

    class VHProduct extends RecyclerView.ViewHolder {
        @BindView(R.id.ivOrderDetailProductImage)
        PImageView ivOrderDetailProductImage;
        @BindView(R.id.tvOrderDetailProductName)
        PTextView tvOrderDetailProductName;
        @BindView(R.id.tvFavoriteItemExtraDescription)
        PTextView tvFavoriteItemExtraDescription;
        @BindView(R.id.ivOrderDetailProductAmount)
        PTextView ivOrderDetailProductAmount;
        @BindView(R.id.spvOrderDetailProductPiecePrice)
        SmallPriceView spvOrderDetailProductPiecePrice;
        @BindView(R.id.spvBeforeDiscountTotal)
        SmallPriceView spvBeforeDiscountTotal;
        @BindView(R.id.pvOrderDetailPrice)
        PriceView pvOrderDetailPrice;

        public VHProduct(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    class VHSpacer extends RecyclerView.ViewHolder {

        public VHSpacer(View itemView) {
            super(itemView);
        }
    }

    /**
     * Rebinds all rows, not just the header, so the new recipient shows at once. Passing null
     * brings back the sale's own recipient.
     */
    public void setReceiverAddress(AddressModel addressModel) {
        receiverAddress=addressModel;
        notifyDataSetChanged();
    }
}
