/*
 * Contract for the general reporter, registered as a router provider, that ReportServiceManager
 * fetches by type. It covers adapter registration, lifecycle hooks, error reporting, and event
 * overloads that take a string, a map or an event type. Account, exchange and logout events accept
 * a nullable event type, which the manager's helpers pass as null.
 */
package com.quametia.blockmango.report_bridge.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.quametia.blockmango.report_bridge.bean.ExchangeReportInfo

interface IReportDataService : IProvider {
    fun registerReportAdapter(context: Context, iReportData: IReportData?)

    fun unRegisterReportAdapter(iReportData: IReportData?)

    fun unRegisterAll()

    fun onError(context: Context, throwable: Throwable)

    fun onResume(context: Context)

    fun onPause(context: Context)

    fun onEvent(event: String)

    fun onEvent(event: String, eventType: String, param: String)

    fun onEventGame(context: Context, event: String, map: Map<*, *>)

    fun onEvent(event: String, param: String)

    /**
     * Because this takes Map<*, *>, the manager's Map<String, Any> arguments fit without
     * conversion.
     */
    fun onEvent(event: String, param: Map<*, *>)

    fun onEvent(event: String, eventType: String, map: Map<*, *>)

    fun onAccountEvent(event: String, eventType: String?)

    fun onAccountEvent(event: String, eventType: String?, param: String)

    fun onExchangeEvent(event: String, eventType: String?, exchangeReportInfos: List<ExchangeReportInfo>?)

    fun onExchangeEvent(event: String, eventType: String?, param: String, exchangeReportInfos: List<ExchangeReportInfo>?)

    fun onLogoutEvent(event: String, eventType: String?)

    fun onLogoutEvent(event: String, eventType: String?, param: String)
}
