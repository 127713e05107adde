/*
 * Shows a localized toast when a request fails at the network level or with an unknown error, and
 * does nothing for any other response. The toast is skipped when BaseApp.app is null. The method
 * returns false on every branch.
 */
package cn.quametia.blockmango.user.http.interceptor

import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.NetworkResponseInterceptor
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.user.R

@Deprecated(message = "不是每个API都需要处理这个错误")
class NetworkErrorResponseInterceptor : NetworkResponseInterceptor {
    /**
     * Only the response type is checked. API errors and successful responses fall into the empty
     * else branch.
     */
    override fun <D> interceptor(response: NetworkResponse<HttpResponse<D>, ErrorResponse>): Boolean {
        when (response) {
            is NetworkResponse.NetworkError -> {
                BaseApp.app?.let {
                    Power.dialog.showToast( it.getString(R.string.common_connect_server_no_connect))
                }
            }
            is NetworkResponse.UnknownError -> {
                BaseApp.app?.let {
                    Power.dialog.showToast(it.getString(R.string.common_error_tip_runtime))
                }
            }
            else -> {

            }
        }
        // The result is fixed at false, whichever branch ran.
        return false
    }
}
