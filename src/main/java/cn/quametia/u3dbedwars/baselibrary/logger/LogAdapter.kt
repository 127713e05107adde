package cn.quametia.u3dbedwars.baselibrary.logger

/**
 * A destination for log entries added with [Logger.addLogAdapter]. Each entry goes to every
 * adapter whose [isLoggable] accepts it.
 */
interface LogAdapter {

    /**
     * Whether an entry of this priority (android.util.Log.VERBOSE..ASSERT) and tag is written.
     */
    fun isLoggable(priority: Int, tag: String?): Boolean

    /**
     * Writes one entry; [message] is already formatted and may span several lines.
     */
    fun log(priority: Int, tag: String?, message: String)
}
