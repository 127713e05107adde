/*
 * Extracts account-block details as ReportInfo, either from an HTTP error body or from an untyped
 * map, and returns null when nothing usable is found.
 */
package cn.quametia.blockmango.user.utils

import cn.quametia.blockmango.user.http.entity.ReportInfo
import cn.quametia.u3dbedwars.framework.exception.errorBody2Data
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

object HttpErrorResponseUtils {
    const val USER_ACCOUNT_BLOCKED_STATUS = 1

    /**
     * Only a parsed result whose status equals USER_ACCOUNT_BLOCKED_STATUS is returned; any other
     * error gives null.
     */
    fun getReportInfo(e: Throwable): ReportInfo? {
        if (e is HttpException) {
            val reportInfo = e.errorBody2Data(object : TypeToken<HttpResponse<ReportInfo>>() {})
            if (reportInfo != null && reportInfo.status == USER_ACCOUNT_BLOCKED_STATUS) {
                return reportInfo
            }
        }
        return null
    }

    /**
     * Gson parses untyped JSON numbers as Double, hence the Double casts. A value of another type
     * throws and yields null, while missing numbers default to 0.
     */
    fun getReportInfo(data: Any?): ReportInfo? {
        return try {
            if (data is Map<*, *>) {
                ReportInfo().apply {
                    stopToTime = data["stopToTime"] as String?
                    status = (data["status"] as Double?)?.toInt() ?: 0
                    stopReason = data["stopReason"] as String?
                    userId = (data["userId"] as Double?)?.toLong() ?: 0L
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
