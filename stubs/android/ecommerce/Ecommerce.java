// Stand-in for the legacy e-commerce analytics hit builder (see Tracker.java): collects products
// and a transaction into one hit.
package ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Ecommerce {

    public static class Builder {
        private final Map<String, String> hit = new HashMap<>();
        private int products;

        public Builder addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> e : product.fields.entrySet()) hit.put("pr" + products + e.getKey(), e.getValue());
            return this;
        }

        public Builder addTransaction(Transaction transaction) {
            hit.putAll(transaction.fields);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
