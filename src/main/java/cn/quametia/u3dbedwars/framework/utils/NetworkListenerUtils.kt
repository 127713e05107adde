/*
 * Reports network gains and losses to two caller-supplied callbacks, using a
 * ConnectivityManager.NetworkCallback on API 21 and above and a CONNECTIVITY_ACTION broadcast
 * receiver below that. Callers start with registerNetworkCallback and stop with
 * unregisterNetworkCallback, and both methods branch on the same SDK check so each removes exactly
 * what was added. Neither path remembers the previous state, so a callback may fire several times
 * in a row.
 */
package cn.quametia.u3dbedwars.framework.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

class NetworkListenerUtils(
    private val context: Context,
    private val onNetworkAvailable: () -> Unit,
    private val onNetworkLost: () -> Unit
) {
    // 获取 ConnectivityManager 实例
    private var connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // 定义网络状态变化的回调
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Fires once per network that becomes available, so several connected networks give
        // several calls.
        override fun onAvailable(network: Network) {
            // 网络恢复时调用
            onNetworkAvailable()
        }

        // Fires for the specific network that dropped, even if another network is still connected.
        override fun onLost(network: Network) {
            // 网络丢失时调用
            onNetworkLost()
        }
    }

    /**
     * 注册网络状态监听
     */
    fun registerNetworkCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21+：使用 NetworkCallback
            val builder = NetworkRequest.Builder()
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        } else {
            // API 低于 21：使用广播接收
            context.registerReceiver(
                networkChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * 取消监听网络状态
     */
    fun unregisterNetworkCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(networkChangeReceiver)
        }
    }

    // API 低于 21 时使用的网络变化广播接收者
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                onNetworkAvailable()
            } else {
                onNetworkLost()
            }
        }
    }
}
