/*
 * Maps two Wi-Fi broadcasts onto four listener calls: the radio switching on or off, and joining a
 * network (with its name) or dropping off it. In-between states send nothing.
 */
package cn.quametia.u3dbedwars.framework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/**
 * Tells [listener] when Wi-Fi is switched on or off (WIFI_STATE_CHANGED_ACTION) and when a Wi-Fi
 * network is joined or left (NETWORK_STATE_CHANGED_ACTION).
 */
class WifiReceiver(private val listener: WifiStateListener?) : BroadcastReceiver() {

    interface WifiStateListener {
        fun onWifiEnabled()
        fun onWifiDisabled()
        fun onWifiConnected(ssid: String)
        fun onWifiDisconnected()
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                // The enabling, disabling and unknown states match neither branch.
                when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                    WifiManager.WIFI_STATE_ENABLED -> listener?.onWifiEnabled()
                    WifiManager.WIFI_STATE_DISABLED -> listener?.onWifiDisabled()
                }
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                // An intent without network info is dropped.
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO) ?: return
                // Of the states that are not connected, only DISCONNECTED is reported, so
                // CONNECTING, DISCONNECTING and SUSPENDED are ignored.
                if (info.isConnected) {
                    val wifiInfo = intent.getParcelableExtra<WifiInfo>(WifiManager.EXTRA_WIFI_INFO)
                    // The platform wraps UTF-8 SSIDs in double quotes, which trim strips off; a
                    // missing WifiInfo gives an empty name.
                    listener?.onWifiConnected(wifiInfo?.ssid?.trim('"') ?: "")
                } else if (info.state == NetworkInfo.State.DISCONNECTED) {
                    listener?.onWifiDisconnected()
                }
            }
        }
    }
}
