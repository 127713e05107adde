// Stand-in for Play Billing (com.android.billingclient): billing is a service that is not rebuilt,
// so this stand-in answers unpaid. Connection, product details (of the products a test registers,
// or none), purchase queries and consuming work; a purchase flow ends USER_CANCELED (or with the
// code a test sets), and no purchase exists unless a test's own call makes one (the static test*
// hooks below, for tests only). Answers come on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A client of the stand-in store; every client of the process shares one store. */
public final class BillingClient {

    /** Product types of the older sku queries. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** Product types of the product queries. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Response codes. */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    // The store, shared by all clients.
    private static final Object LOCK = new Object();
    private static final Map<String, ProductDetails> PRODUCTS = new LinkedHashMap<>();
    private static final Map<String, Purchase> NEXT_PURCHASES = new LinkedHashMap<>();
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static int launchResult = BillingResponseCode.USER_CANCELED;
    private static int queryResult = BillingResponseCode.OK;
    private static int purchaseCount = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Every feature is supported once connected. */
    public BillingResult isFeatureSupported(String feature) {
        return ready ? result(BillingResponseCode.OK, "") : disconnected();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> {
            List<ProductDetails> found = new ArrayList<>();
            BillingResult answer = queryAnswer();
            if (answer.getResponseCode() == BillingResponseCode.OK) {
                synchronized (LOCK) {
                    for (QueryProductDetailsParams.Product p : params.products) {
                        ProductDetails d = PRODUCTS.get(p.productId);
                        if (d != null && d.getProductType().equals(p.productType)) found.add(d);
                    }
                }
            }
            listener.onProductDetailsResponse(answer, found);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            BillingResult answer = queryAnswer();
            if (answer.getResponseCode() == BillingResponseCode.OK) {
                synchronized (LOCK) {
                    for (String sku : params.skus) {
                        ProductDetails d = PRODUCTS.get(sku);
                        if (d == null || !d.getProductType().equals(params.type)) continue;
                        ProductDetails.OneTimePurchaseOfferDetails price = d.getOneTimePurchaseOfferDetails();
                        found.add(new SkuDetails(sku, d.getProductType(),
                                price == null ? 0L : price.getPriceAmountMicros(),
                                price == null ? "" : price.getPriceCurrencyCode()));
                    }
                }
            }
            listener.onSkuDetailsResponse(answer, found);
        });
    }

    /**
     * Answers OK when the flow "opens"; its outcome reaches the purchases-updated listener: the
     * purchase a test set for the product, ITEM_ALREADY_OWNED while one is owned, else the launch
     * result (USER_CANCELED unless a test set another).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        final String productId;
        final String type;
        if (params.skuDetails != null) {
            productId = params.skuDetails.getSku();
            type = params.skuDetails.getType();
        } else {
            ProductDetails d = params.productDetailsParamsList.get(0).productDetails;
            productId = d.getProductId();
            type = d.getProductType();
        }
        synchronized (LOCK) {
            if (!PRODUCTS.containsKey(productId)) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
            }
        }
        final String accountId = params.obfuscatedAccountId;
        main.post(() -> {
            Purchase made = null;
            int code;
            synchronized (LOCK) {
                if (ownedOf(productId) != null) {
                    code = BillingResponseCode.ITEM_ALREADY_OWNED;
                } else if (NEXT_PURCHASES.containsKey(productId)) {
                    Purchase set = NEXT_PURCHASES.remove(productId);
                    made = newPurchase(type, productId, set.getPurchaseState(), set.getDeveloperPayload(), accountId);
                    OWNED.add(made);
                    code = BillingResponseCode.OK;
                } else {
                    code = launchResult;
                }
            }
            List<Purchase> purchases = null;
            if (made != null) {
                purchases = new ArrayList<>();
                purchases.add(made);
            }
            purchasesUpdatedListener.onPurchasesUpdated(result(code, ""), purchases);
        });
        return result(BillingResponseCode.OK, "");
    }

    /** Removes the owned purchase of that token; an unknown token is a developer error. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> {
            boolean removed = false;
            if (ready) {
                synchronized (LOCK) {
                    for (Iterator<Purchase> it = OWNED.iterator(); it.hasNext(); ) {
                        if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                            it.remove();
                            removed = true;
                            break;
                        }
                    }
                }
            }
            BillingResult answer = !ready ? disconnected() : removed
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
            listener.onConsumeResponse(answer, params.purchaseToken);
        });
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        main.post(() -> {
            List<Purchase> found = new ArrayList<>();
            if (ready) {
                synchronized (LOCK) {
                    for (Purchase p : OWNED) if (p.productType.equals(skuType)) found.add(p);
                }
            }
            listener.onQueryPurchasesResponse(ready ? result(BillingResponseCode.OK, "") : disconnected(), found);
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.productType, listener);
    }

    // ---- hooks for tests only ----

    /** For tests: the store knows this product at this price. */
    public static void testProduct(String productId, String type, long priceAmountMicros, String currencyCode) {
        ProductDetails details = SkuType.SUBS.equals(type)
                ? new ProductDetails(productId, type, null,
                        java.util.Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-" + productId)))
                : new ProductDetails(productId, type,
                        new ProductDetails.OneTimePurchaseOfferDetails(priceAmountMicros, currencyCode), null);
        synchronized (LOCK) {
            PRODUCTS.put(productId, details);
        }
    }

    /** For tests: the next purchase flow of this registered product ends with a purchase in this state. */
    public static void testPurchase(String productId, int purchaseState, String developerPayload) {
        synchronized (LOCK) {
            ProductDetails d = registered(productId);
            NEXT_PURCHASES.put(productId, new Purchase(d.getProductType(), "", "", productId, purchaseState, developerPayload, null));
        }
    }

    /** For tests: a purchase of this registered product is owned now (bought earlier, not consumed). */
    public static Purchase testOwned(String productId, int purchaseState, String developerPayload) {
        synchronized (LOCK) {
            Purchase p = newPurchase(registered(productId).getProductType(), productId, purchaseState, developerPayload, null);
            OWNED.add(p);
            return p;
        }
    }

    /** For tests: the purchases owned now (consumed ones are gone). */
    public static List<Purchase> testOwnedPurchases() {
        synchronized (LOCK) {
            return new ArrayList<>(OWNED);
        }
    }

    /** For tests: the outcome of a purchase flow that makes no purchase (default USER_CANCELED). */
    public static void testLaunchResult(int responseCode) {
        synchronized (LOCK) {
            launchResult = responseCode;
        }
    }

    /** For tests: the code product and sku detail queries answer with (default OK). */
    public static void testQueryResult(int responseCode) {
        synchronized (LOCK) {
            queryResult = responseCode;
        }
    }

    /** For tests: an empty store with the default answers. */
    public static void testReset() {
        synchronized (LOCK) {
            PRODUCTS.clear();
            NEXT_PURCHASES.clear();
            OWNED.clear();
            launchResult = BillingResponseCode.USER_CANCELED;
            queryResult = BillingResponseCode.OK;
        }
    }

    private static ProductDetails registered(String productId) {
        ProductDetails d = PRODUCTS.get(productId);
        if (d == null) throw new IllegalArgumentException("register " + productId + " with testProduct first");
        return d;
    }

    private static Purchase newPurchase(String type, String productId, int state, String payload, String accountId) {
        int n = ++purchaseCount;
        return new Purchase(type, "order-" + n, "token-" + n + "-" + productId, productId, state, payload, accountId);
    }

    private static Purchase ownedOf(String productId) {
        for (Purchase p : OWNED) if (p.getProducts().contains(productId)) return p;
        return null;
    }

    private BillingResult queryAnswer() {
        if (!ready) return disconnected();
        synchronized (LOCK) {
            return result(queryResult, queryResult == BillingResponseCode.OK ? "" : "query answered " + queryResult);
        }
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }
}
