package cn.quametia.u3dbedwars.baselibrary.logger

/**
 * Turns one log entry into output lines and writes them, e.g. [PrettyFormatStrategy].
 */
interface FormatStrategy {

    fun log(priority: Int, tag: String?, message: String)
}
