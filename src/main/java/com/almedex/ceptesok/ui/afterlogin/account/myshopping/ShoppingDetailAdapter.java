/*
 * Shows one order's detail as a RecyclerView list driven by a single OrderDetailModel, with a
 * separate row type for the header, each section title, ordered, not-found and returned products,
 * and the bottom buttons. getItemCount and getItemViewType derive the row layout from the sizes of
 * the three product lists. onCreateViewHolder inflates a holder per view type, and
 * onBindViewHolder fills it, using the position helpers to map a row back to a list index. Header
 * and bottom-button clicks go to the listener given to the constructor. setSelectedAddress swaps
 * the receiver shown in the header.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.enums.ShoppingStatusEnum;
import com.almedex.ceptesok.network.model.AddressModel;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.OrderDetailModel;
import com.almedex.ceptesok.util.DateUtil;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;
import com.almedex.ceptesok.widget.RippleLinearLayout;
import com.almedex.ceptesok.widget.SmallPriceView;

import com.almedex.ceptesok.util.PhoneFormatter;
import com.almedex.ceptesok.util.ProductFormatter;

public class ShoppingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type ids returned by getItemViewType and switched on in
     * onCreateViewHolder. They must stay distinct constant values because the switch uses them as
     * case labels.
     */
    private final int typeHeader = 0;
    private final int typeProductsTitle = 1;
    private final int typeProduct = 2;
    private final int typeBottomButtons = 3;
    private final int typeNotFoundProduct = 4;
    private final int typeReturnedProduct = 5;
    private final int typeTitleReturned = 6;
    private final int typeTitleNotFound = 7;
    /**
     * This model backs every row. getItemCount and getItemViewType call size or isEmpty on
     * products, notFoundProducts and returnedProducts, so all three lists must be non-null.
     */
    private OrderDetailModel orderDetail;
    /**
     * Shared by the header and bottom-buttons holders, which attach it to their clickable views
     * when they are created.
     */
    private View.OnClickListener clickListener;
    /**
     * Null until setSelectedAddress is called. Once set, the header shows its recipient and phone
     * instead of the order's own, but only for the ready, preparing and in-cargo statuses.
     */
    private AddressModel selectedAddress;

    /**
     * Neither argument is checked, and the adapter keeps reading this same OrderDetailModel
     * instance on every bind.
     */
    public ShoppingDetailAdapter(OrderDetailModel orderDetail, View.OnClickListener clickListener) {
        super();

        this.orderDetail = orderDetail;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;

        // All three title row kinds inflate the same layout resource id, and returned and
        // not-found product rows share another. The holder class chosen here is what
        // onBindViewHolder later tests with instanceof to decide how to fill the row.
        switch (viewType) {

            case typeHeader:
                // attachToRoot is false because RecyclerView adds the row to parent itself.
                // Inflating against parent still applies the parent's layout params.
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427479, parent, false);
                viewHolder = new VHHeader(v);
                break;
            case typeProductsTitle:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427457, parent, false);
                // VHProductsTitle binds no views and has no branch in onBindViewHolder, so this
                // row shows its layout exactly as inflated.
                viewHolder = new VHProductsTitle(v);
                break;
            case typeProduct:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427456, parent, false);
                viewHolder = new VHProduct(v);
                break;

            case typeBottomButtons:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427534, parent, false);

                viewHolder = new VHBottomButtons(v);
                break;

            case typeTitleReturned:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427457, parent, false);
                viewHolder = new VHTitleReturned(v);
                break;

            case typeTitleNotFound:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427457, parent, false);
                viewHolder = new VHTitleNotFound(v);
                break;

            case typeReturnedProduct:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427478, parent, false);
                viewHolder = new VHReturnedProduct(v);
                break;

            case typeNotFoundProduct:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2131427478,
                                parent, false);
                viewHolder = new VHNotFoundProduct(v);
                break;

            // Reachable only if getItemViewType returns a value outside the eight constants.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");

        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        // The status is resolved once per bind and used by both the header and bottom-buttons
        // branches. Other row kinds ignore it.
        ShoppingStatusEnum status = ShoppingStatusEnum.getStatusByValue(orderDetail.status);
        // Rows are dispatched by holder class, not by position, so the holder made in
        // onCreateViewHolder decides which branch runs.
        if (baseHolder instanceof VHHeader) {
            VHHeader holder = (VHHeader) baseHolder;

            // Delivered and returned orders show the receiver area titled with strReceiveredPerson
            // and the map button. They hide the summary and the different-receiver button, and
            // take the recipient from orderDetail, never from selectedAddress.
            if (status == ShoppingStatusEnum.ORDER_DELIVERED
                    || status == ShoppingStatusEnum.RETURNED_ORDER) {
                holder.llReceiverPersonArea.setVisibility(View.VISIBLE);
                holder.llSummaryContainer.setVisibility(View.GONE);
                holder.llOrderDetailDifferentReceiverBtn.setVisibility(View.GONE);
                holder.llShowInMapBtn.setVisibility(View.VISIBLE);
                holder.tvReceiverTitle.setText(holder.strReceiveredPerson);
                holder.tvOrderDetailReceiverInfo.setText(orderDetail.recipientName + "\n"
                        + PhoneFormatter.formatPhone(orderDetail.mobileNumber));
            } else if (status == ShoppingStatusEnum.ORDER_READY || ShoppingStatusEnum.isOrderPreparing(status)
                    || status == ShoppingStatusEnum.IN_CARGO_61) {
                // Ready, preparing and in-cargo orders show the receiver area, summary,
                // different-receiver button and map button, and write the delivery code text. The
                // receiver line prefers selectedAddress when one was chosen, otherwise it uses the
                // order's recipient.
                holder.llReceiverPersonArea.setVisibility(View.VISIBLE);
                holder.llSummaryContainer.setVisibility(View.VISIBLE);
                holder.llOrderDetailDifferentReceiverBtn.setVisibility(View.VISIBLE);
                holder.llShowInMapBtn.setVisibility(View.VISIBLE);
                holder.tvDeliveryCode.setText(holder.strDeliveyCode + "\n" + orderDetail.deliveryCode);
                if (selectedAddress != null)
                    holder.tvOrderDetailReceiverInfo.setText(selectedAddress.recipientName + "\n"
                            + PhoneFormatter.formatPhone(selectedAddress.mobileNumber));
                else
                    holder.tvOrderDetailReceiverInfo.setText(orderDetail.recipientName + "\n" +
                            PhoneFormatter.formatPhone(orderDetail.mobileNumber));
            } else if (status == ShoppingStatusEnum.RECEIVER_DONT_COME) {
                // With RECEIVER_DONT_COME the receiver area is hidden, while the summary and map
                // button are shown and the delivery code text is written.
                holder.llReceiverPersonArea.setVisibility(View.GONE);
                holder.llSummaryContainer.setVisibility(View.VISIBLE);
                holder.llShowInMapBtn.setVisibility(View.VISIBLE);
                holder.tvDeliveryCode.setText(holder.strDeliveyCode + "\n" + orderDetail.deliveryCode);
            } else if (status == ShoppingStatusEnum.CANCELED) {
                // Canceled orders hide both the receiver and summary areas. RETURNED_ACCEPTED,
                // below, hides only the receiver area, and any other status changes no section
                // visibility.
                holder.llReceiverPersonArea.setVisibility(View.GONE);
                holder.llSummaryContainer.setVisibility(View.GONE);
            } else if (status == ShoppingStatusEnum.RETURNED_ACCEPTED) {
                holder.llReceiverPersonArea.setVisibility(View.GONE);
            }

            // The delivery code view's visibility depends only on whether deliveryCode is
            // non-empty, overriding the status branches. Its text is written only in the
            // ready/preparing/in-cargo and RECEIVER_DONT_COME branches.
            if (orderDetail.deliveryCode != null && !orderDetail.deliveryCode.isEmpty())
                holder.tvDeliveryCode.setVisibility(View.VISIBLE);
            else holder.tvDeliveryCode.setVisibility(View.GONE);

            holder.tvTitle.setText(orderDetail.statusText);

            // orderDetail.store is dereferenced unconditionally, so every order reaching the
            // header needs a store.
            holder.tvOrderDetailStoreName.setText(orderDetail.store.name);
            holder.tvOrderDetailAddress.setText(orderDetail.store.address);
            // A fixStatus of 0 shows the delivery slot: deliveryDate is converted from the
            // yyy_MM_dd pattern to dd_MMMM_EEEE and joined to deliveryHours with " / ". Any other
            // value shows strStoreDelivery instead.
            if (orderDetail.fixStatus == 0)
                holder.tvOrderDetailSlotTime.setText(
                        DateUtil.formatDateBetweenPatterns(
                                DateUtil.DatePatternEnums.yyy_MM_dd.getPattern(),
                                DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(),
                                orderDetail.deliveryDate)
                                + " / " + orderDetail.deliveryHours);
            else
                holder.tvOrderDetailSlotTime.setText(holder.strStoreDelivery);

        } else if (baseHolder instanceof VHProduct) {
            // getProduct returns null when the products list is empty, and the early return then
            // leaves the recycled row as it was.
            BasketModel model = getProduct(position);
            if (model == null) return;
            VHProduct holder = (VHProduct) baseHolder;
            holder.ivOrderDetailProductImage.loadImage(ProductFormatter.getImageUrl(model, false ));
            holder.pvOrderDetailPrice.setPriceModel(model.totalPrice);
            holder.ivOrderDetailProductAmount.setText(ProductFormatter.getAmountText(model) + " x ");
            holder.tvOrderDetailProductName.setText(model.title);
            holder.spvOrderDetailProductPiecePrice.setPrice(model.price);
            // The old-price view is hidden first and the branches below decide whether to show it.
            // Because holders are recycled, each path sets visibility explicitly so no price
            // lingers from a previous row.
            holder.spvBeforeDiscountTotal.setVisibility(View.GONE);

            // With a campaign description, a discounted item shows totalOldPrice when
            // isCampaignApplied() is true and totalPriceBeforeCampaigns when it is false. A
            // non-discounted item hides the old price when the campaign is applied and otherwise
            // shows totalPriceBeforeCampaigns. Without a description, only a discounted item shows
            // an old price, which is totalOldPrice.
            if (model.campaignDesc != null) {
                holder.tvFavoriteItemExtraDescription.setVisibility(View.VISIBLE);
                holder.tvFavoriteItemExtraDescription.setText(model.campaignDesc);
                if (model.isDiscounted) {

                    if (model.isCampaignApplied()) {
                        holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalOldPrice);
                    } else {
                        holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalPriceBeforeCampaigns);
                    }
                } else if (model.isCampaignApplied()) {
                    holder.spvBeforeDiscountTotal.setVisibility(View.GONE);
                } else {
                    holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                    holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalPriceBeforeCampaigns);
                }
            } else {
                holder.tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                if (model.isDiscounted) {
                    holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                    holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalOldPrice);
                } else {
                    holder.tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                    holder.spvBeforeDiscountTotal.setVisibility(View.GONE);
                }
            }
        } else if (baseHolder instanceof VHBottomButtons) {
            VHBottomButtons holder = (VHBottomButtons) baseHolder;
            // Return options appear only when ShoppingStatusEnum.isShowReturnOptions accepts the
            // order status.
            if (ShoppingStatusEnum.isShowReturnOptions(status))
                holder.llReturnOptions.setVisibility(View.VISIBLE);
            else holder.llReturnOptions.setVisibility(View.GONE);
        } else if (baseHolder instanceof VHTitleNotFound) {
            VHTitleNotFound holder = (VHTitleNotFound) baseHolder;
            // Both section titles get fixed text on every bind. Their holders inflate the same
            // layout as the products title, so without this they would show that layout's own
            // text.
            holder.tvTitle.setText("Bulunamayan Ürünler");
        } else if (baseHolder instanceof VHTitleReturned) {
            VHTitleReturned holder = (VHTitleReturned) baseHolder;
            holder.tvTitle.setText("İade Edilen Ürünler");
        } else if (baseHolder instanceof VHReturnedProduct) {

            // A null model ends the bind early and leaves the row as it was.
            BasketModel model = getReturnedProduct(position);
            if (model == null) return;

            VHReturnedProduct holder = (VHReturnedProduct) baseHolder;
            holder.ivOrderDetailProductImage.loadImage(ProductFormatter.getImageUrl(model, false ));
            holder.pvOrderDetailPrice.setPriceModel(model.totalPrice);
            holder.ivOrderDetailProductAmount.setText(ProductFormatter.getAmountText(model) + " x ");
            holder.tvOrderDetailProductName.setText(model.title);
            holder.spvOrderDetailProductPiecePrice.setPrice(model.price);
            holder.spvBeforeDiscountTotal.setVisibility(View.GONE);

            // Same old-price rules as for ordered products.
            if (model.campaignDesc != null) {
                holder.tvFavoriteItemExtraDescription.setVisibility(View.VISIBLE);
                holder.tvFavoriteItemExtraDescription.setText(model.campaignDesc);
                if (model.isDiscounted) {

                    if (model.isCampaignApplied()) {
                        holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalOldPrice);
                    } else {
                        holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalPriceBeforeCampaigns);
                    }
                } else if (model.isCampaignApplied()) {
                    holder.spvBeforeDiscountTotal.setVisibility(View.GONE);
                } else {
                    holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                    holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalPriceBeforeCampaigns);
                }
            } else {
                holder.tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                if (model.isDiscounted) {
                    holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                    holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalOldPrice);
                } else {
                    holder.tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                    holder.spvBeforeDiscountTotal.setVisibility(View.GONE);
                }
            }

            // The section total goes on the row whose id equals the id of the last entry in
            // returnedProducts, placing returnedProductsTotalPrice under the final returned item.
            // Rows with any other id hide the area.
            if (model.id == orderDetail.returnedProducts
                    .get(orderDetail.returnedProducts.size() - 1).id) {
                holder.llTotalPriceArea.setVisibility(View.VISIBLE);
                holder.spvTotalReturned.setPrice(orderDetail.returnedProductsTotalPrice);
            } else holder.llTotalPriceArea.setVisibility(View.GONE);

        } else if (baseHolder instanceof VHNotFoundProduct) {
            // A null model ends the bind early and leaves the row as it was.
            BasketModel model = getNotFoundProduct(position);
            if (model == null) return;

            VHNotFoundProduct holder = (VHNotFoundProduct) baseHolder;
            holder.ivOrderDetailProductImage.loadImage(ProductFormatter.getImageUrl(model, false));
            holder.pvOrderDetailPrice.setPriceModel(model.totalPrice);
            // Not-found rows format notFoundProductQuantity with formatQuantity instead of calling
            // getAmountText, so the count shown is not the ordered amount.
            holder.ivOrderDetailProductAmount.setText(
                    ProductFormatter.formatQuantity(model.notFoundProductQuantity) + " x ");
            holder.tvOrderDetailProductName.setText(model.title);
            holder.spvOrderDetailProductPiecePrice.setPrice(model.price);
            holder.spvBeforeDiscountTotal.setVisibility(View.GONE);

            // Same old-price rules as for ordered products.
            if (model.campaignDesc != null) {
                holder.tvFavoriteItemExtraDescription.setVisibility(View.VISIBLE);
                holder.tvFavoriteItemExtraDescription.setText(model.campaignDesc);
                if (model.isDiscounted) {
                    if (model.isCampaignApplied()) {
                        holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalOldPrice);
                    } else {
                        holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                        holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalPriceBeforeCampaigns);
                    }
                } else if (model.isCampaignApplied()) {
                    holder.spvBeforeDiscountTotal.setVisibility(View.GONE);
                } else {
                    holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                    holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalPriceBeforeCampaigns);
                }
            } else {
                holder.tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                if (model.isDiscounted) {
                    holder.spvBeforeDiscountTotal.setVisibility(View.VISIBLE);
                    holder.spvBeforeDiscountTotal.setPriceAsDeprecated(model.totalOldPrice);
                } else {
                    holder.tvFavoriteItemExtraDescription.setVisibility(View.GONE);
                    holder.spvBeforeDiscountTotal.setVisibility(View.GONE);
                }
            }

            // This mirrors the returned section: the row whose id matches the last not-found entry
            // shows notFoundProductsTotalPrice, reusing the spvTotalReturned view.
            if (model.id == orderDetail.notFoundProducts
                    .get(orderDetail.notFoundProducts.size() - 1).id) {
                holder.llTotalPriceArea.setVisibility(View.VISIBLE);
                holder.spvTotalReturned.setPrice(orderDetail.notFoundProductsTotalPrice);
            } else holder.llTotalPriceArea.setVisibility(View.GONE);
        }
    }

    /**
     * Products start at position 2, after the header and products title, so position 2 maps to
     * index 0. An empty or null list yields null.
     */
    private BasketModel getProduct(int position) {
        return orderDetail.products != null && orderDetail.products.size() > 0 ?
                orderDetail.products.get(position - 2) : null;
    }

    /**
     * Not-found rows start one after the not-found title at products.size() + 2, so the index is
     * position - (products.size() + 3). With 3 products, position 6 maps to index 0.
     */
    private BasketModel getNotFoundProduct(int position) {
        return !orderDetail.notFoundProducts.isEmpty() ?
                orderDetail.notFoundProducts.get(position - (orderDetail.products.size() + 3)) : null;
    }

    /**
     * With no not-found section, the returned title sits at products.size() + 2 and the offset is
     * products.size() + 3. Otherwise the not-found title, its rows and the returned title come
     * first, and the offset becomes notFoundProducts.size() + products.size() + 4. With 3 products
     * and 2 not-found items, position 9 maps to 9 - 9 = 0.
     */
    private BasketModel getReturnedProduct(int position) {
        return !orderDetail.returnedProducts.isEmpty() ?
                (orderDetail.notFoundProducts.isEmpty() ?
                        orderDetail.returnedProducts.get(position - (orderDetail.products.size() + 3)) :
                        orderDetail.returnedProducts.get(position - (orderDetail.notFoundProducts.size()
                                + orderDetail.products.size() + 4)))
                : null;
    }

    // Rows: header, products title, products, optional not-found section,
    // optional returned section (each with its own title), bottom buttons.
    @Override
    public int getItemViewType(int position) {
        // Worked layout for 3 products, 2 not-found and 2 returned items (12 rows): 0 header, 1
        // products title, 2-4 products, 5 not-found title, 6-7 not-found rows, 8 returned title,
        // 9-10 returned rows, 11 bottom buttons.
        int viewType;
        if (position == 0) {
            viewType = typeHeader;
        } else if (position == 1) {
            viewType = typeProductsTitle;
        } else if (position < orderDetail.products.size() + 2) {
            viewType = typeProduct;
        } else {
            // Without a not-found section, the returned title takes products.size() + 2 and its
            // rows run up to products.size() + 2 + returnedProducts.size(). The next position is
            // the bottom buttons.
            if (orderDetail.notFoundProducts.isEmpty()) {
                if (orderDetail.returnedProducts.isEmpty()) {
                    viewType = typeBottomButtons;
                } else if (position == orderDetail.products.size() + 2) {
                    viewType = typeTitleReturned;
                } else if (position < orderDetail.products.size() + 3
                        + orderDetail.returnedProducts.size()) {
                    viewType = typeReturnedProduct;
                } else viewType = typeBottomButtons;
            } else {
                if (orderDetail.returnedProducts.isEmpty()) {

                    if (position == orderDetail.products.size() + 2) {
                        viewType = typeTitleNotFound;
                    } else if (position < orderDetail.products.size() + 3
                            + orderDetail.notFoundProducts.size()) {
                        viewType = typeNotFoundProduct;
                    } else viewType = typeBottomButtons;
                } else {
                    // With both sections present, the returned title follows the not-found rows at
                    // products.size() + 3 + notFoundProducts.size(). The returned rows' upper
                    // bound therefore counts two title rows, hence the + 4.
                    if (position == orderDetail.products.size() + 2) {
                        viewType = typeTitleNotFound;
                    } else if (position < orderDetail.products.size() + 3 +
                            orderDetail.notFoundProducts.size()) {
                        viewType = typeNotFoundProduct;
                    } else if (position == orderDetail.products.size() + 3 +
                            orderDetail.notFoundProducts.size())
                        viewType = typeTitleReturned;
                    else if (position < orderDetail.products.size() + 4
                            + orderDetail.notFoundProducts.size() + orderDetail.returnedProducts.size())
                        viewType = typeReturnedProduct;
                    else viewType = typeBottomButtons;

                }
            }
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // There are three fixed rows (header, products title, bottom buttons) plus every product,
        // and each non-empty optional section adds its items plus one title row. For 3 products, 2
        // not-found and 2 returned items this gives 6 + 3 + 3 = 12. This count must agree with
        // getItemViewType's boundaries, or the last positions would get the wrong type.
        int total = orderDetail.products.size() + 3;
        if (!orderDetail.returnedProducts.isEmpty())
            total += orderDetail.returnedProducts.size() + 1;

        if (!orderDetail.notFoundProducts.isEmpty())
            total += orderDetail.notFoundProducts.size() + 1;

        return total;

    }

    /**
     * Holds the header row's views and four resource strings, all filled by ButterKnife.bind
     * through the matching binding class.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderDetailReceiverInfo)
        PTextView tvOrderDetailReceiverInfo;
        @BindView(R.id.tvTitle)
        PTextView tvTitle;
        @BindView(R.id.tvDeliveryCode)
        PTextView tvDeliveryCode;
        @BindView(R.id.llOrderDetailDifferentReceiverBtn)
        RippleLinearLayout llOrderDetailDifferentReceiverBtn;
        @BindView(R.id.tvOrderDetailStoreName)
        PTextView tvOrderDetailStoreName;
        @BindView(R.id.tvOrderDetailSlotTime)
        PTextView tvOrderDetailSlotTime;
        @BindView(R.id.tvOrderDetailAddress)
        PTextView tvOrderDetailAddress;
        @BindView(R.id.llShowInMapBtn)
        RippleLinearLayout llShowInMapBtn;
        @BindView(R.id.llSummaryContainer)
        LinearLayout llSummaryContainer;
        @BindView(R.id.llReceiverPersonArea)
        LinearLayout llReceiverPersonArea;
        @BindView(R.id.tvReceiverTitle)
        PTextView tvReceiverTitle;

        /**
         * Strings bound by resource id, which onBindViewHolder combines with order data for the
         * receiver title, the delivery code and the slot text.
         */
        @BindString(2131624267)
        String strReceiverPerson;
        @BindString(2131624268)
        String strReceiveredPerson;
        @BindString(2131624109)
        String strDeliveyCode;
        @BindString(2131624247)
        String strStoreDelivery;

        public VHHeader(View view) {
            super(view);
            // Binding must come before the listener calls below, since the annotated fields stay
            // null until ButterKnife.bind assigns them.
            ButterKnife.bind(this, view);
            // The different-receiver button, the map button and the delivery code text all share
            // the listener given to the adapter constructor.
            llOrderDetailDifferentReceiverBtn.setOnClickListener(clickListener);
            llShowInMapBtn.setOnClickListener(clickListener);
            tvDeliveryCode.setOnClickListener(clickListener);
        }
    }

    class VHProductsTitle extends RecyclerView.ViewHolder {

        public VHProductsTitle(View view) {
            super(view);
        }
    }

    /**
     * Holder for ordered product rows. The not-found and returned holders declare the same seven
     * views plus the section-total area and price.
     */
    class VHProduct extends RecyclerView.ViewHolder {

        @BindView(R.id.ivOrderDetailProductImage)
        PImageView ivOrderDetailProductImage;
        @BindView(R.id.tvOrderDetailProductName)
        PTextView tvOrderDetailProductName;
        @BindView(R.id.ivOrderDetailProductAmount)
        PTextView ivOrderDetailProductAmount;
        @BindView(R.id.spvOrderDetailProductPiecePrice)
        SmallPriceView spvOrderDetailProductPiecePrice;
        @BindView(R.id.pvOrderDetailPrice)
        PriceView pvOrderDetailPrice;
        @BindView(R.id.spvBeforeDiscountTotal)
        SmallPriceView spvBeforeDiscountTotal;
        @BindView(R.id.tvFavoriteItemExtraDescription)
        PTextView tvFavoriteItemExtraDescription;

        public VHProduct(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Its two buttons are wired to the adapter's click listener once, at creation, so rebinding
     * only has to toggle the return options' visibility.
     */
    public class VHBottomButtons extends RecyclerView.ViewHolder {
        @BindView(R.id.llAddProductsShopList)
        RippleLinearLayout llAddProductsShopList;
        @BindView(R.id.llReturnOptions)
        RippleLinearLayout llReturnOptions;

        public VHBottomButtons(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llAddProductsShopList.setOnClickListener(clickListener);
            llReturnOptions.setOnClickListener(clickListener);
        }
    }

    /**
     * Both section-title holders bind tvTitle from the layout shared with the products title, and
     * they differ only in the text onBindViewHolder gives them.
     */
    class VHTitleNotFound extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        PTextView tvTitle;

        public VHTitleNotFound(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    class VHTitleReturned extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        PTextView tvTitle;

        public VHTitleReturned(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    /**
     * Holds a not-found product row. llTotalPriceArea and spvTotalReturned carry the section
     * total, shown on the row matching the last not-found entry.
     */
    public class VHNotFoundProduct extends RecyclerView.ViewHolder {
        @BindView(R.id.ivOrderDetailProductImage)
        PImageView ivOrderDetailProductImage;
        @BindView(R.id.tvOrderDetailProductName)
        PTextView tvOrderDetailProductName;
        @BindView(R.id.ivOrderDetailProductAmount)
        PTextView ivOrderDetailProductAmount;
        @BindView(R.id.spvOrderDetailProductPiecePrice)
        SmallPriceView spvOrderDetailProductPiecePrice;
        @BindView(R.id.pvOrderDetailPrice)
        PriceView pvOrderDetailPrice;
        @BindView(R.id.spvBeforeDiscountTotal)
        SmallPriceView spvBeforeDiscountTotal;
        @BindView(R.id.tvFavoriteItemExtraDescription)
        PTextView tvFavoriteItemExtraDescription;
        @BindView(R.id.llTotalPriceArea)
        LinearLayout llTotalPriceArea;
        @BindView(R.id.spvTotalReturned)
        SmallPriceView spvTotalReturned;

        public VHNotFoundProduct(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * It has the same view set as VHNotFoundProduct and is inflated from the same layout resource
     * id. Being a distinct class is what lets onBindViewHolder's instanceof checks route it to the
     * returned-products branch.
     */
    public class VHReturnedProduct extends RecyclerView.ViewHolder {
        @BindView(R.id.ivOrderDetailProductImage)
        PImageView ivOrderDetailProductImage;
        @BindView(R.id.tvOrderDetailProductName)
        PTextView tvOrderDetailProductName;
        @BindView(R.id.ivOrderDetailProductAmount)
        PTextView ivOrderDetailProductAmount;
        @BindView(R.id.spvOrderDetailProductPiecePrice)
        SmallPriceView spvOrderDetailProductPiecePrice;
        @BindView(R.id.pvOrderDetailPrice)
        PriceView pvOrderDetailPrice;
        @BindView(R.id.spvBeforeDiscountTotal)
        SmallPriceView spvBeforeDiscountTotal;
        @BindView(R.id.tvFavoriteItemExtraDescription)
        PTextView tvFavoriteItemExtraDescription;
        @BindView(R.id.llTotalPriceArea)
        LinearLayout llTotalPriceArea;
        @BindView(R.id.spvTotalReturned)
        SmallPriceView spvTotalReturned;

        public VHReturnedProduct(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * notifyDataSetChanged rebinds every row, though only the header reads selectedAddress.
     * Passing null brings back the order's own recipient for the statuses that check it.
     */
    public void setSelectedAddress(AddressModel model) {
        this.selectedAddress = model;
        notifyDataSetChanged();
    }
}
