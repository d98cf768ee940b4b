/*
 * Delivery summary response holding the order summary, the sale detail and the payment summary,
 * which it turns into an e-commerce analytics builder. getAnalyticTransactionBuilder walks the
 * sale's basket lines into product entries, then adds one purchase transaction built from the sale
 * and the summary totals; the caller builds and sends the result. It reads payload, sale, products
 * and summary without null checks, so it must only run on a fully populated response.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.network.enums.UnitTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.PaymentSummaryModel;
import com.almedex.ceptesok.network.model.SaleDetailModel;
import com.almedex.ceptesok.network.model.SummaryModel;

import ecommerce.Ecommerce.Builder;
import com.google.gson.annotations.SerializedName;
import ecommerce.Product;
import ecommerce.Tracker;
import ecommerce.Transaction;

public class DeliverySummaryResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public DSPayload payload;

    public class DSPayload {
        @SerializedName(value = "summary")
        public SummaryModel summaryModel;

        @SerializedName(value = "sale")
        public SaleDetailModel sale;

        @SerializedName(value = "payment")
        public PaymentSummaryModel payment;

    }

    /**
     * Piece items report the unit price and the basket quantity; other unit types report the line
     * total with quantity 1. For example, 3 pieces at 5.00 give price 5.0 and quantity 3, while a
     * weighed line totalling 30.00 gives price 30.0 and quantity 1.
     */
    public Builder getAnalyticTransactionBuilder(){
        Builder builderTemp = new Builder();

        for (BasketModel model: payload.sale.products){
            boolean isPs = UnitTypeEnum.parse(model.addBasketOption) == UnitTypeEnum.PIECE;
            // The id and variant become strings by concatenation with an empty string, and
            // intValue drops any fraction of the basket quantity.
            Product product = new Product()
                    .setId(""+model.id)
                    .setName(model.title)
                    .setCategory(model.categoryBreadcrumb)
                    .setBrand(model.brand)
                    .setVariant(""+model.addBasketOption)
                    .setPrice(isPs ? model.price.original.doubleValue() :  model.totalPrice.original.doubleValue())
                    .setQuantity(isPs ? model.basketQuantity.intValue() : 1);

            // The promotion code is attached to each product only when the summary has one.
            if (payload.summaryModel.promotionCode != null){
                product.setCouponCode(payload.summaryModel.promotionCode);
            }

            builderTemp.addProduct(product);
        }

        // Revenue is the original amount of the grand total; tax and shipping are always sent as
        // zero.
        Transaction transaction = new Transaction("purchase")
                .setId(""+payload.sale.id)
                .setAffiliation(payload.sale.storeName)
                .setRevenue(payload.summaryModel.grandTotal.original.doubleValue())
                .setTax(.0)
                .setShipping(.0);
        if (payload.summaryModel.promotionCode != null){
            transaction.setCouponCode(payload.summaryModel.promotionCode);
        }
        builderTemp.addTransaction(transaction);

        return builderTemp;
    }

    public void test(){
        Product prod1=new Product()
                .setId("P12345")
                .setName("Android Warhol T-Shirt")
                .setCategory("Apparel/T-Shirts")
                .setBrand("Google")
                .setVariant("black")
                .setPrice(29.20).
                        setCouponCode("APPARELSALE")
                .setQuantity(1);

        Product prod2=new Product()
                .setId("P123456")
                .setName("Android Warhol T-Shirtttt")
                .setCategory("Apparel/T-Shirtssss")
                .setBrand("Googleeee")
                .setVariant("blackkkk")
                .setPrice(290.20).
                        setCouponCode("APPARELSALErrr")
                .setQuantity(2);

        Transaction transa = new Transaction("purchase")
                .setId("T12345")
                .setAffiliation("Google Store - Online")
                .setRevenue(37.39)
                .setTax(2.85)
                .setShipping(5.34)
                .setCouponCode("SUMMER2013");

        Builder builderTemp = new Builder()
                .addProduct(prod1)
                .addProduct(prod2)
                .addTransaction(transa);


        Tracker tracker = App.getTracker().build();
        tracker.setScreenName("transaction");
        tracker.send(builderTemp.build());

    }
}
