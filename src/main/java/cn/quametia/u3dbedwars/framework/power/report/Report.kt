package cn.quametia.u3dbedwars.framework.power.report

import android.app.Application
import cn.quametia.u3dbedwars.framework.event.FrameworkReportEvent
import cn.quametia.u3dbedwars.framework.power.Power

/**
 * Framework report: exceptions are logged and handed to the report module as a
 * FrameworkReportEvent (it reports them once its platforms are up).
 */
object Report {
    private var app: Application? = null

    fun init(app: Application) {
        this.app = app
    }

    fun reportException(t: Throwable) {
        Power.logger.e(t, "reportException")
        if (app == null) return
        Power.eventbus.postEvent(
            FrameworkReportEvent(
                "app_exception",
                mapOf("type" to t.javaClass.name, "message" to (t.message ?: ""))
            )
        )
    }
}
