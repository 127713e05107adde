package cn.quametia.u3dbedwars.baselibrary.logger

/**
 * [LogAdapter] that writes every entry to logcat through the given [FormatStrategy].
 */
class AndroidLogAdapter(private val formatStrategy: FormatStrategy) : LogAdapter {

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return true
    }

    override fun log(priority: Int, tag: String?, message: String) {
        formatStrategy.log(priority, tag, message)
    }
}
