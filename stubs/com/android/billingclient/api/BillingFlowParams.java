// Stand-in for Play Billing (com.android.billingclient): billing is not rebuilt; see BillingClient.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow buys (product details or sku details) and the account id it carries. */
public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;
    final SkuDetails skuDetails;
    final String obfuscatedAccountId;

    private BillingFlowParams(List<ProductDetailsParams> list, SkuDetails skuDetails, String obfuscatedAccountId) {
        this.productDetailsParamsList = list;
        this.skuDetails = skuDetails;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> list = new ArrayList<>();
        private SkuDetails skuDetails;
        private String obfuscatedAccountId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.list = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public BillingFlowParams build() {
            if (list.isEmpty() == (skuDetails == null)) {
                throw new IllegalArgumentException("Set either product details or sku details");
            }
            return new BillingFlowParams(list, skuDetails, obfuscatedAccountId);
        }
    }

    /** One product of the flow, with the offer chosen for a subscription. */
    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Play Billing also refuses to build the params of a subscription's product details
             * when no offer token is set; this stub builds them with a null offer token for any
             * product type.
             */
            public ProductDetailsParams build() {
                if (productDetails == null) throw new IllegalArgumentException("Product details must be set");
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
