package cn.quametia.u3dbedwars.baselibrary.logger

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide entry point: entries go to every [LogAdapter] added with [addLogAdapter]; with no
 * adapter nothing is written.
 */
object Logger {

    private val adapters = CopyOnWriteArrayList<LogAdapter>()
    private val untagged = Printer(null) { adapters }

    @JvmStatic
    fun addLogAdapter(adapter: LogAdapter) {
        adapters.add(adapter)
    }

    /**
     * A printer whose entries carry [tag].
     */
    @JvmStatic
    fun t(tag: String?): Printer {
        return Printer(tag) { adapters }
    }

    @JvmStatic
    fun wtf(message: String, vararg args: Any?) {
        untagged.wtf(message, *args)
    }

    @JvmStatic
    fun json(json: String?) {
        untagged.json(json)
    }

    @JvmStatic
    fun xml(xml: String?) {
        untagged.xml(xml)
    }
}
