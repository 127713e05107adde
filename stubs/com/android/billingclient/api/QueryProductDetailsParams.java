// Stand-in for Play Billing (com.android.billingclient): billing is not rebuilt; see BillingClient.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** The products (id and type) a details query asks for. */
public final class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            this.products = new ArrayList<>(productList);
            return this;
        }

        public QueryProductDetailsParams build() {
            // Mixed product types pass here. Play Billing's build also rejects a list whose
            // products are not all of one type.
            if (products.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty");
            return new QueryProductDetailsParams(products);
        }
    }

    /** One product asked for. */
    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                if (productId == null || productType == null) {
                    throw new IllegalArgumentException("Product id and type must be set");
                }
                return new Product(productId, productType);
            }
        }
    }
}
