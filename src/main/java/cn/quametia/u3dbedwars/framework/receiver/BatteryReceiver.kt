/*
 * Turns each battery broadcast's level and scale extras into a percentage and passes it to the
 * listener, if there is one.
 */
package cn.quametia.u3dbedwars.framework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * Tells [listener] the battery level in percent on each ACTION_BATTERY_CHANGED broadcast.
 */
class BatteryReceiver(private val listener: BatteryChangeListener?) : BroadcastReceiver() {

    interface BatteryChangeListener {
        fun onBatteryLevelChanged(batteryLevel: Int)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // A missing extra reads -1, and a scale of 0 would divide by zero, so either case sends
        // nothing.
        if (level < 0 || scale <= 0) return
        // For example, level 37 of scale 50 gives 3700 / 50 = 74; integer division rounds down.
        listener?.onBatteryLevelChanged(level * 100 / scale)
    }
}
