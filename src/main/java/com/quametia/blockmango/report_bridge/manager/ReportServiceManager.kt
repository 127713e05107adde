/*
 * A single shared entry point for analytics reporting. Each backing service is looked up by
 * interface type through Power.router on first access and cached in a private nullable field.
 * Every helper method forwards to its service through a safe call, so when the lookup yields null
 * the call is dropped silently and the lookup is tried again on the next access. Generic, account,
 * exchange and logout events go to the report-data service, and the helpers pass a null event type
 * for the last three. Distinct-id and property calls go to the shushu service, and plain and
 * payment events go to the adjust service.
 */
package com.quametia.blockmango.report_bridge.manager

import cn.quametia.u3dbedwars.framework.power.Power

import com.quametia.blockmango.report_bridge.bean.ExchangeReportInfo
import com.quametia.blockmango.report_bridge.service.IAdjustService
import com.quametia.blockmango.report_bridge.service.IHuaWeiReportServices
import com.quametia.blockmango.report_bridge.service.IKinesisService
import com.quametia.blockmango.report_bridge.service.IReportDataService
import com.quametia.blockmango.report_bridge.service.IShushuReportService

object ReportServiceManager {
    /**
     * Cached service instances. Null means the service has not been resolved yet, or the router
     * returned nothing for it.
     */
    private var iKinesisService: IKinesisService? = null
    private var iShushuReportService: IShushuReportService? = null
    private var iReportDataService: IReportDataService? = null
    private var iHuaWeiReportServices: IHuaWeiReportServices? = null
    private var iAdjustService: IAdjustService? = null

    //kinesis打点
    val kinesisReportService: IKinesisService?
        get() {
            // The implementation is looked up only while the cache is empty. A null result is not
            // stored, so every later access repeats the lookup.
            if (iKinesisService == null) {
                iKinesisService = Power.router.navigation(IKinesisService::class.java)
            }
            return iKinesisService
        }

    //shushu打点
    private val shushuReportService: IShushuReportService?
        get() {
            if (iShushuReportService == null) {
                iShushuReportService = Power.router.navigation(IShushuReportService::class.java)
            }
            return iShushuReportService
        }

    //通用打点
    val reportDataService: IReportDataService?
        get() {
            if (iReportDataService == null) {
                iReportDataService = Power.router.navigation(IReportDataService::class.java)
            }
            return iReportDataService
        }

    //huawei打点
    val huaWeiReportService: IHuaWeiReportServices?
        get() {
            if (iHuaWeiReportServices == null) {
                iHuaWeiReportServices = Power.router.navigation(IHuaWeiReportServices::class.java)
            }
            return iHuaWeiReportServices
        }

    //adjust打点
    private val adjustReportService: IAdjustService?
        get() {
            if (iAdjustService == null) {
                iAdjustService = Power.router.navigation(IAdjustService::class.java)
            }
            return iAdjustService
        }

    /**
     * Route path strings. The getters in this object look services up by class, not by these
     * strings.
     */
    const val KinesisReportService = "/kinesis/service"
    const val ShushuReportService = "/shushu/service"
    const val ReportDataService = "/report/service"
    const val HuaWeiReportService = "/huawei/service"
    const val AdjustReportService = "/adjust/service"

    /**
     * These are the keys that reportError writes into the event map. They overwrite any entries
     * with the same name supplied by the caller.
     */
    const val ERROR_CODE = "error_code"
    const val ERROR_MSG = "error_msg"

    /** 获取shushu 的 id*/
    fun getShushuReportDistinctId(): String {
        // Returns an empty string when the shushu service is missing or reports a null id.
        return shushuReportService?.getDistinctId() ?: ""
    }

    /** 设置shushu superPro **/
    fun setShushuReportSuperPro(superPro: String) {
        shushuReportService?.setSuperPro(superPro)
    }

    /** 设置shushu userPro **/
    fun setShushuReportUser(userPro: String) {
        shushuReportService?.setUserPro(userPro)
    }

    /**
     * Fills a fresh map through the caller's block, so report("x") { this["a"] = 1 } sends {a=1}.
     * The block runs even when no service is found.
     */
    fun report(event: String, block: MutableMap<String, Any>.() -> Unit) {
        val map = mutableMapOf<String, Any>()
        block.invoke(map)
        reportDataService?.onEvent(event, map)
    }

    fun report(event: String) {
        reportDataService?.onEvent(event)
    }

    fun report(event: String, param: Map<String, Any>) {
        reportDataService?.onEvent(event, param)
    }

    /**
     * Arguments not statically typed as Map<String, Any>, including plain strings, land here and
     * are sent as {label=param}.
     */
    fun report(event: String, param: Any) {
        report(event) { this["label"] = param }
    }

    /** 错误上报 */
    fun reportError(event: String, param: Map<String, Any?>? = mutableMapOf(), errorCode: Int, errorMsg: String) {
        // Copies param, treating null as empty, so the caller's map is left unchanged, then sets
        // the error entries. For example, {step=2} with 500 and "x" is sent as {step=2,
        // error_code=500, error_msg=x}. The cast changes only the static type, so null values from
        // param pass through.
        reportDataService?.onEvent(event, (param ?: emptyMap()).toMutableMap().apply {
            this[ERROR_CODE] = errorCode
            this[ERROR_MSG] = errorMsg
        } as Map<String, Any>)
    }

    /**
     * Sends the event with a null event type. The overload below does the same with an extra
     * string parameter.
     */
    fun onAccountEvent(event: String) {
        reportDataService?.onAccountEvent(event, null)
    }

    fun onAccountEvent(event: String, param: String) {
        reportDataService?.onAccountEvent(event, null, param)
    }

    /**
     * The info list may be null and is passed on as given.
     */
    fun onExchangeEvent(event: String, exchangeReportInfos: List<ExchangeReportInfo>?) {
        reportDataService?.onExchangeEvent(event, null, exchangeReportInfos)
    }

    fun onExchangeEvent(event: String, param: String, exchangeReportInfos: List<ExchangeReportInfo>?) {
        reportDataService?.onExchangeEvent(event, null, param, exchangeReportInfos)
    }

    fun onLogoutEvent(event: String){
        reportDataService?.onLogoutEvent(event, null)
    }

    fun onLogoutEvent(event: String, param: String){
        reportDataService?.onLogoutEvent(event, null, param)
    }

    /* adjust 打点 */
    fun adjustReportEvent(event: String) {
        adjustReportService?.onEvent(event)
    }

    /* adjust 支付打点 */
    fun adjustReportFollowPayEvent(money: Double, currency: String, orderId:String) {
        // Amount, currency and order id are forwarded unchanged, with no checks in this method.
        adjustReportService?.onPayFollowEvent(money, currency, orderId)
    }
}
