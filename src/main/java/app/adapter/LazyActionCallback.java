/*
 * Runs one of three deferred click actions, picked by kind, on three untyped values whose types
 * depend on kind. Kind 0 takes an installment, its adapter and the clicked view holder; kind 1
 * takes a variant adapter, the clicked view holder and the variant; any other kind takes a search
 * result item, a quantity and a SKU offer. Each branch casts the values and returns Unit, so
 * values that do not match kind fail with ClassCastException.
 */
package app.adapter;

import app.addressdetail.AddressSelectionSheet;
import app.cart.CartManager;
import app.cart.CartStore;
import app.orders.ui.SearchResultItem;
import app.orders.ui.VariantSelectListener;
import app.repository.PreferencesStore;
import app.ui.adapter.VariantAdapter;

import com.almedex.ceptesok.model.entity.Image;
import com.almedex.ceptesok.model.entity.ProductDetailInstallment;
import com.almedex.ceptesok.model.entity.Variant;
import com.almedex.ceptesok.model.response.SkuOffer;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyActionCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object holder;

    /**
     * The argument order is target, extra, holder, kind, which differs from the field order.
     */
    public LazyActionCallback(Object target, Object extra, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Object holderItem = this.holder;
        Object extraValue = this.extra;
        Object targetValue = this.target;
        switch (kind) {
            case 0: {
                // Flips the clicked installment, refreshes the row stored as the adapter's
                // previous position, and then records the clicked row as the new position.
                var installment = (ProductDetailInstallment) targetValue;
                installment.setExpanded(!installment.isExpanded());
                var adapter = (ProductDetailInstallmentAdapter) extraValue;
                adapter.notifyItemChanged(adapter.getPosition());
                var viewHolder = (ProductDetailInstallmentAdapter.InstallmentParentViewHolder) holderItem;
                adapter.setPosition(viewHolder.getBindingAdapterPosition());
                List<ProductDetailInstallment> currentList = (List) adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterator iterator = currentList.iterator();
                // collapses every installment whose first image differs from the toggled one
                while (true) {
                    if (iterator.hasNext()) {
                        ProductDetailInstallment productDetailInstallment = (ProductDetailInstallment) iterator.next();
                        List<Image> images = productDetailInstallment.getImages();
                        String toggledImagePath = null;
                        Image image;
                        Image image2;
                        // Rows are compared by the path of their first image, which is null when a
                        // row has no images. For example, with toggled path "a", rows with "b" or
                        // null collapse, while rows with "a", including the toggled one, keep
                        // their state.
                        String rowImagePath = (images == null || (image = (Image) CollectionsKt.firstOrNull(images)) == null) ? null : image.getPath();
                        List<Image> toggledImages = installment.getImages();
                        if (!(toggledImages == null || (image2 = (Image) CollectionsKt.firstOrNull(toggledImages)) == null)) {
                            toggledImagePath = image2.getPath();
                        }
                        if (!Intrinsics.areEqual(rowImagePath, toggledImagePath)) {
                            productDetailInstallment.setExpanded(false);
                        }
                    } else {
                        break;
                    }
                }
                adapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());
                return Unit.INSTANCE;
            }
            case 1: {
                var variantAdapter = (VariantAdapter) targetValue;
                // indexOf gives -1 when the selected variant is not in the list, and then no old
                // row is refreshed. For example, with the selection at 2, a tap at 4 refreshes
                // rows 2 and 4, and a tap on row 2 does nothing. The selection itself is not
                // changed here; the listener only receives the tapped variant.
                int selectedIndex = variantAdapter.getCurrentList().indexOf(variantAdapter.getSelectedVariant());
                int position = ((VariantAdapter.VariantImageViewHolder) extraValue).getBindingAdapterPosition();
                if (position != selectedIndex) {
                    if (selectedIndex != -1) {
                        variantAdapter.notifyItemChanged(selectedIndex);
                    }
                    variantAdapter.notifyItemChanged(position);
                    kotlin.jvm.functions.Function1<? super Variant, Unit> variantSelectListener = variantAdapter.getVariantSelectionListener();
                    if (variantSelectListener != null) {
                        variantSelectListener.invoke((Variant) holderItem);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                var item = (SearchResultItem) targetValue;
                // Without a delivery address, the address selection sheet is shown and the cart is
                // left as is.
                if (PreferencesStore.Provider.getInstance(item.getActivity()).getDeliveryAddress() != null) {
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    var quantity = (BigDecimal) extraValue;
                    var skuOffer = (SkuOffer) holderItem;
                    // The add-to-cart event is logged only for a positive quantity, but the cart
                    // quantity is updated for any value, zero included.
                    if (quantity.compareTo(bigDecimal) > 0) {
                        var cartStoreFragmentBase = CartStore.instance;
                        CartStore.Accessor.getInstance().logAddToCart(skuOffer, quantity, "search_results", "Arama Sonuçları");
                    }
                    var cartManager = CartManager.Companion.getCartDetailEvent();
                    CartManager.getInstance().updateQuantity(skuOffer, quantity, false);
                } else {
                    new AddressSelectionSheet().show(item.getActivity());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
