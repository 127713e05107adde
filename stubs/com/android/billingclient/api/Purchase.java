// Stand-in for Play Billing (com.android.billingclient): billing is not rebuilt; see BillingClient.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A purchase of one product. Only a test's own call makes one (BillingClient.testPurchase or
 * testOwned). Its JSON is built from its fields; the stand-in cannot sign, so the signature is
 * empty.
 */
public final class Purchase {
    /** Purchase states. */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    final String productType;
    private final String orderId;
    private final String purchaseToken;
    private final String productId;
    private final int purchaseState;
    private final String developerPayload;
    private final AccountIdentifiers accountIdentifiers;
    private final String originalJson;

    Purchase(String productType, String orderId, String purchaseToken, String productId, int purchaseState,
             String developerPayload, String obfuscatedAccountId) {
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload == null ? "" : developerPayload;
        this.accountIdentifiers = obfuscatedAccountId == null ? null : new AccountIdentifiers(obfuscatedAccountId);
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", orderId)
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseState", purchaseState)
                    .put("purchaseToken", purchaseToken)
                    .put("developerPayload", this.developerPayload);
            if (obfuscatedAccountId != null) json.put("obfuscatedAccountId", obfuscatedAccountId);
            this.originalJson = json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(getProducts());
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /** Nothing acknowledges in the stand-in; consuming removes the purchase instead. */
    public boolean isAcknowledged() {
        return false;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return "";
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    /** Null unless the purchase came from a flow that set an account id. */
    @androidx.annotation.Nullable
    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    /** The account id the purchase flow was given. */
    public static final class AccountIdentifiers {
        private final String obfuscatedAccountId;

        AccountIdentifiers(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
        }

        public String getObfuscatedAccountId() {
            return obfuscatedAccountId;
        }
    }
}
