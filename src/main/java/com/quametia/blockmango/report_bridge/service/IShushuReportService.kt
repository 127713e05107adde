/*
 * Contract for the shushu reporter: it reads a distinct id and sets super and user properties.
 */
package com.quametia.blockmango.report_bridge.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * shushu
 *
 */
interface IShushuReportService : IProvider {

    /**
     * The id is nullable, and ReportServiceManager maps null to an empty string.
     */
    fun getDistinctId(): String?

    fun setSuperPro(superPro: String)

    fun setUserPro(userPro: String)

}
