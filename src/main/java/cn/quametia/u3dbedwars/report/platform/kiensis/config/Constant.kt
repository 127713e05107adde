package cn.quametia.u3dbedwars.report.platform.kiensis.config

/**
 * These are const vals, so their values are inlined wherever they are read; changing one needs
 * every reader recompiled.
 */
object Constant {

    //不同环境使用不同的输入流
    const val STREAM_NAME_RELEASE = "BlockmanGoEventStream"
    const val STREAM_NAME_DEBUG = "BlockmanGoBetaEventStream"

    //timer 间隔执行上报步骤 毫秒为单位
    const val REPORT_TIMER_INTERVALS = 5 * 1000L

    //默认stream存储空间限制 单位为byte  10M = 10 * 1024 * 1024
    const val DEFAULT_MAX_STORAGE_SIZE: Long = 10 * 1024 * 1024

    //默认预留剩余空间 单位为byte  2M = 2 * 1024 * 1024
    const val DEFAULT_MAX_LEFT_SIZE: Long = 2 * 1024 * 1024

}
