/*
 * Sends events, login ids and user or super properties to the thinkingAnalyticsSDK held by
 * ReportModuleInitHelper, and does nothing when that SDK is null. onEvent and login also need the
 * SDK to be enabled. Before tracking, formatData flattens a JSON "params" string into the property
 * map and adds the app package name as "#bundle_id".
 */
package cn.quametia.u3dbedwars.report.platform.shushu

import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.report.ReportModuleInitHelper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

object ShushuReportManager {
    val gson = Gson()
    fun onEvent(event: String, eventType: String, map: Map<String, Any?>) {
        ReportModuleInitHelper.thinkingAnalyticsSDK?.takeIf {
            it.isEnabled
        }?.also {
            Power.safe.safeRun {
                it.track(event, formatData(map.toMutableMap()))
            }
        }
    }

    fun login(userId: String) {
        ReportModuleInitHelper.thinkingAnalyticsSDK?.takeIf {
            it.isEnabled
        }?.login(userId)
    }

    /**
     * A non-empty "params" string is parsed as a JSON object and its entries are merged into the
     * map, overwriting equal keys, with null values turned into "" before "params" is dropped;
     * {"params":"{\"a\":null}"} becomes {"a":""}.
     */
    private fun formatData(data: MutableMap<String, Any?>): JSONObject {
        (data["params"] as? String)?.let {
            if (it.isNotEmpty()) {
                val gsonType = object : TypeToken<Map<String, Any?>>() {}.type
                val mData = gson.fromJson<Map<String, Any?>>(it, gsonType).mapValues { element ->
                    element.value ?: ""
                }
                data.putAll(mData)
                data.remove("params")
            }
        }
        BaseApp.app?.packageName?.also {
            data["#bundle_id"] = it
        }
        // A map that JSONObject rejects yields an empty object instead of an exception.
        return try {
            JSONObject(data.toMap())
        } catch (e: Exception) {
            JSONObject()
        }
    }

    fun getDistinctId(): String {
        return ReportModuleInitHelper.thinkingAnalyticsSDK?.distinctId ?: ""
    }

    fun setSuperProperties(superPro: String) {
        ReportModuleInitHelper.thinkingAnalyticsSDK?.also {
            try {
                val json = JSONObject(superPro)
                // Old super properties are cleared first, so the call replaces them; bad JSON
                // fails on the line above, before the clear, and leaves the old ones in place.
                it.clearSuperProperties()
                it.setSuperProperties(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setUser(userPro: String) {
        ReportModuleInitHelper.thinkingAnalyticsSDK?.also {
            try {
                val json = JSONObject(userPro)
                it.user_set(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
