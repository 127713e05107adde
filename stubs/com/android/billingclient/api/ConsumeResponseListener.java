// Stand-in for Play Billing (com.android.billingclient): billing is not rebuilt; see BillingClient.
package com.android.billingclient.api;

/** Called on the main thread with the stand-in's answer. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
