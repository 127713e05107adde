/*
 * Declares a callback that inspects each transformed response; tempApiTransform ignores its
 * Boolean result.
 */
package cn.quametia.u3dbedwars.framework.power.remote

import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

interface NetworkResponseInterceptor {

    fun <D> interceptor(response: NetworkResponse<HttpResponse<D>, ErrorResponse>): Boolean

}
