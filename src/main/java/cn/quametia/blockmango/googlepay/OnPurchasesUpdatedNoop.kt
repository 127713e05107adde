/*
 * Callback of type (Int, String) that ignores both the response code and the message.
 */
package cn.quametia.blockmango.googlepay

internal object OnPurchasesUpdatedNoop : (Int, String) -> Unit {
    override fun invoke(responseCode: Int, debugMssgae: String) {

    }
}
