/*
 * Reacts to API errors by HTTP status and then by the server's own body code. A 401 posts an
 * AccountReLoginEvent to other processes, and a 403 opens BlockedActivity with the report info
 * from the body data. Body code 17 saves the block message and opens BlockedActivity with it
 * parsed as a BlockAccountResult. Body code 23 posts a ServiceMaintenanceEvent. Non-API responses
 * are ignored, and the method always returns false.
 */
package cn.quametia.blockmango.user.http.interceptor

import cn.quametia.blockmango.user.http.entity.BlockAccountResult
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.ui.BlockedActivity
import cn.quametia.blockmango.user.utils.HttpErrorResponseUtils
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.event.AccountReLoginEvent
import cn.quametia.u3dbedwars.framework.event.ServiceMaintenanceEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.NetworkResponseInterceptor
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

import com.google.gson.Gson

class UserNetworkResponseInterceptor : NetworkResponseInterceptor {
    override fun <D> interceptor(response: NetworkResponse<HttpResponse<D>, ErrorResponse>): Boolean {
        when (response) {
            is NetworkResponse.ApiError -> {
                // This switch uses the HTTP status code, not the code in the response body.
                when(response.code) {
                    401 -> {
                        // The re-login event carries the body code, so receivers in other
                        // processes can tell why the session ended.
                        Power.eventbus.postAcrossProcess(AccountReLoginEvent(response.body.code))
                    }
                    403 -> {
                        // The activity is started only when the report info from the body data is
                        // non-null.
                        HttpErrorResponseUtils.getReportInfo(response.body.data)?.let {
                            BlockedActivity.start(BaseApp.app!!, it)
                        }
                    }
                    else -> {}
                }
                // This second switch runs for every API error, whatever the HTTP status. A 403
                // whose body code is 17 can therefore start BlockedActivity twice.
                when (response.body.code) {
                    // 屏蔽账号
                    17 -> {
                        // The raw message is stored before parsing, so it stays saved even when
                        // the parse below fails.
                        LoginStorage.putBlockInfo(response.body.message)
                        try {
                            // The body message is read as JSON. A parse failure is caught and
                            // dropped, so no screen opens in that case.
                            Gson().fromJson(response.body.message, BlockAccountResult::class.java)?.let {
                                BlockedActivity.start(BaseApp.app!!, it)
                            }
                        } catch (e: Throwable) {

                        }
                    }
                    23 -> Power.eventbus.postAcrossProcess(ServiceMaintenanceEvent())
                    else -> {}
                }
            }
            else -> {}
        }
        // Returns false whether or not any event was posted or activity started.
        return false
    }
}
