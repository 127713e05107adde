/*
 * Builds a product details query for a single product and hands what comes back, wrapped as
 * ProductDetailsCompact entries, to GooglePayManager.queryProductDetailsOrSkuAsyncResult. The
 * class is itself a function of BillingClient, so it can be passed wherever such a callback is
 * expected, and each invoke issues one asynchronous query.
 */
package cn.quametia.blockmango.googlepay

import androidx.appcompat.app.AppCompatActivity

import cn.quametia.blockmango.googlepay.GooglePayManager.ProductDetailsCompact

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

class ProductDetailsQuery(
    private val productId: String,
    private val type: String,
    private val client: BillingClient,
    private val activity: AppCompatActivity,
    private val extrasInfo: String,
    private val complete: () -> Unit,
    private val error: (Int, String) -> Unit
) : (BillingClient) -> Unit {
    override fun invoke(billingClient: BillingClient) {

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                arrayListOf(
                    QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(productId)
                        .setProductType(type)
                        .build()

                )
            )
            .build()
        // The result arrives in this callback rather than as a return value. An empty list goes to
        // error with code -98 and an empty message, and billingResult is not checked here.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                val productDetailsCompactList = toCompactList(productDetailsList)
                // billingResult, the true flag and both callbacks are passed on unchanged, so
                // complete is called only if the manager calls it.
                GooglePayManager.queryProductDetailsOrSkuAsyncResult(
                    activity,
                    extrasInfo,
                    productDetailsCompactList,
                    billingResult,
                    true,
                    complete,
                    error
                )
            } else {
                error(-98, "")
            }
        }
    }

    /**
     * Wraps each ProductDetails in a new ProductDetailsCompact in the same order, so n entries in
     * give n entries out.
     */
    private fun toCompactList(productDetailsList: MutableList<ProductDetails>): MutableList<ProductDetailsCompact> {
        val productDetailsCompactList = mutableListOf<ProductDetailsCompact>()
        for (productDetail in productDetailsList) {
            productDetailsCompactList.add(ProductDetailsCompact().also {
                it.productDetails = productDetail
            })
        }
        return productDetailsCompactList
    }
}
