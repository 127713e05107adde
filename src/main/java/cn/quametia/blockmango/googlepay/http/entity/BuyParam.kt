/*
 * Holds a purchase's raw JSON, signature and SKU list, copied from a billing Purchase; isSub
 * starts false.
 */
package cn.quametia.blockmango.googlepay.http.entity

import com.android.billingclient.api.Purchase

class BuyParam(
    val purchaseData: String,
    val signature: String,
    val sku: ArrayList<String>
) {
    constructor(purchase: Purchase) : this(purchase.originalJson, purchase.signature, purchase.skus)

    var isSub: Boolean = false
}
