// Stand-in for the legacy e-commerce analytics transaction (see Tracker.java).
package ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Transaction {
    final Map<String, String> fields = new HashMap<>();

    public Transaction(String action) {
        fields.put("pa", action);
    }

    private Transaction put(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    public Transaction setId(String id) { return put("ti", id); }
    public Transaction setAffiliation(String affiliation) { return put("ta", affiliation); }
    public Transaction setRevenue(double revenue) { return put("tr", revenue); }
    public Transaction setTax(double tax) { return put("tt", tax); }
    public Transaction setShipping(double shipping) { return put("ts", shipping); }
    public Transaction setCouponCode(String coupon) { return put("tcc", coupon); }
}
