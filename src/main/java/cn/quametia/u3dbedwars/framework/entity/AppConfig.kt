package cn.quametia.u3dbedwars.framework.entity

/**
 * Remote app config (loaded at start); the defaults stand until it arrives.
 */
data class AppConfig(
    /** Seconds to wait before downloading the game resources again. */
    val retryDownloadGameResTimes: Long = 3,
    val disableHuaweiEvent: Boolean = false,
    val disableKinesisEvent: Boolean = false,
    val sensitiveWordVersion: Int = 0,
    /** Events per log-manager batch; unset (0) lets LogManager use its own default. */
    val huaweiEventCountLimit: Int = 0
)
