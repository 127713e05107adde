/*
 * Groups string key constants in a companion object, so callers read them as
 * CommonSharedConstant.NAME without an instance; each const val is inlined at compile time.
 */
package cn.quametia.u3dbedwars.framework.config

class CommonSharedConstant {

    companion object {

        /**
         * Key for the temporary switch flag, kept separate from the is-close key below.
         */
        const val TEMP_SWITCH_FLAG = "temp.switch.flag"

        /**
         * The main and backup temporary URL keys hold different strings, so the two never share an
         * entry.
         */
        const val TEMP_MAIN_URL = "temp.returned.httpsdn"

        const val TEMP_BACKUP_URL = "temp.returned.httpdn"

        //临时开关是否开启
        const val TEMP_SWITCH_IS_CLOSE = "temp.switch.is.close"

        //用户访客ID
        const val APP_VISITOR_UUID = "app.visitor.uuid"

        //本地配置信息
        const val APP_LOCAL_APP_CONFIG = "app.local.app.config"

        //国内
        const val IS_CHINA = "is.china"

        //夜间模式0-跟随系统  1-强制日间   2-强制夜间
        const val NIGHT_MODE_ON = "night.mode.on"

        //androidId
        const val ANDROID_ID = "android.id"

        //提交mdp展示首充弹窗日期
        const val MTP_KEY_SHOW_FIRST_RECHARGE_DATE = "key.show.first.recharge.date"

        //定义是否使用模拟器
        const val KEY_IS_OPEN_EMULATOR = "key.is.open.emulator"

        //下载资源检查url
        const val GAME_CHECK_RES_UPDATE_HOST_PREFIX = "game.check.res.update.host.prefix."
    }
}
