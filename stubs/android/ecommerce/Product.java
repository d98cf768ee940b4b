// Stand-in for the legacy e-commerce analytics product (see Tracker.java).
package ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    final Map<String, String> fields = new HashMap<>();

    private Product put(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    public Product setId(String id) { return put("id", id); }
    public Product setName(String name) { return put("nm", name); }
    public Product setCategory(String category) { return put("ca", category); }
    public Product setBrand(String brand) { return put("br", brand); }
    public Product setVariant(String variant) { return put("va", variant); }
    public Product setPrice(double price) { return put("pr", price); }
    public Product setQuantity(int quantity) { return put("qt", quantity); }
    public Product setCouponCode(String coupon) { return put("cc", coupon); }
}
