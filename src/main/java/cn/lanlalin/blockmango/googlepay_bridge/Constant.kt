/*
 * Holds the Google Pay service route path and the two purchase type strings.
 */
package cn.lanlalin.blockmango.googlepay_bridge

class Constant {
    companion object {
        const val GOOGLE_PAY_SERVICE = "/google_pay/service"
        var GOOGLE_PAY_TYPE_INAPP = "inapp"
        var GOOGLE_PAY_TYPE_SUBS = "subs"
    }
}
