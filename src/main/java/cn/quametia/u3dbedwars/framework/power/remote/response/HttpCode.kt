/*
 * Gives names to integer result codes as compile-time constants on the companion, so Kotlin and
 * Java callers both read them as HttpCode.NAME. The values fall into separate bands: small numbers
 * starting from SUCCESS at 1, values that match standard HTTP statuses such as 401, 404 and 500,
 * three- and four-digit account, binding and region codes, 10000 to 10002, values above 21000, and
 * one negative value. Nothing here maps a value back to its name; callers compare against the
 * constants directly.
 */
package cn.quametia.u3dbedwars.framework.power.remote.response

/** 系统相关–异常抛出 */
class HttpCode {
    /**
     * A const in a companion object compiles to a static field on HttpCode itself, so each value
     * is inlined where it is used and no instance is needed.
     */
    companion object {
    /**未知错误  */
    const val UN_KNOW = 10002

    /**内部服务错误  */
    const val INNER_ERROR = 4

    /**错误的参数 或 安全校验格式错误  */
    const val PARAM_ERROR = 3

    /**TOKEN 非法 或 未携带 TOKEN  */
    const val TOKEN_INVALID = 6

    /*请求token 失败 */
    const val FAILED  = 2

    /**支持 请求UID 对应的用户没有设置游戏昵称资料*/
    const val PROFILE_NOT_EXIST = 1002

    /***
     //支持 CEOS昵称已存在
     */
    const val NICKNAME_EXIST = 1003

    /**
     * 403 here, and 401, 404, 406, 429, 500, 503 and 504 below, coincide with standard HTTP status
     * numbers.
     */
    const val BE_REPORT = 403

    const val CHANGE_PWS_ERROR_BY_EMAIL = 1036
    const val USER_PWS_ERROR_BY_EMAIL = 1036
    const val USER_PWS_ERROR_WEAK_PWD = 226
    /** 用户账号异常  */
    const val ACCOUNT_CTRL_LIMIT = 30

    const val ACCOUNT_CTRL_LIMIT_REPORT_ERROR = 31

    const val TWO_DIFFERENT_PASSWORD: Int = 1030

    /***
     check user need modify user password
     */
    const val NEED_CHANGE_PASSWORD: Int = 1031

    /** 设备被封  */
    const val DEVICE_BLOCKED = 17

    /// 数据迁移
    const val  USER_DATA_MIGRATION :Int =  1027


    /** token 过期  */
    const val TOKEN_EXPIRE = 19

    const val TOKEN_TOPPED = 20

    const val USER_INTER_NULL: Int = 431

    const val ACCOUNT_LOGIN_HAS_FROZEN: Int = 1032

    const val NEED_OLD_DEVICE_LOGIN: Int = 1033

    const val USER_ACCOUNT_ERROR_1013: Int = 1013

    const val USER_ACCOUNT_ERROR_1014: Int = 1014

    const val USER_ACCOUNT_ERROR_7020 = 7020

    /**用户取消
     */
    const val USER_CANCEL = 430

    const val REGION_ERROR: Int = 3009

    /**网络抖动
     */
    const val NET_BUST_2 = 8

    const val SERVICE_BUSY_1 = 26

    const val SERVICE_BUSY_2 = 27

    /**维护
     */
    const val SERVICE_MAINTENANCE = 23

    const val UPDATE_APP = 32

    const val SUCCESS = 1

    /**网络不稳定
     */
    const val NET_ERROR = 504

    const val NET_CANT_USE = 503
    const val NET_BUSY = 429

    /**网络请求超时
     */
    const val TIME_OUT = 5

    const val ACCOUNT_EXIST = 101           //账号已存在
    const val ACCOUNT_NOT_EXIST = 102       //账号不存在
    const val BIND_EMAIL_PATTERN_ERROR = 111       //绑定邮箱异常 邮箱格式错误
    const val BIND_EMAIL_NOT_EXIST = 112       //绑定邮箱异常 不存在

    const val BIND_EMAIL_HAS_BIND = 113       //该邮箱已绑定

    const val BIND_EMAIL_USER_HAS_BIND = 114       //当前用户已绑定

    const val USER_NOT_BIND_MAILBOX = 115       //用户未绑定邮箱


    const val CHANGE_PASSWORD_EMAIL_NOT_BIND = 116       //绑定邮箱异常 不存在

    /**
     * NO_CONNECTED, TIMEOUT and UN_KNOW fill 10000 to 10002, a band apart from every other
     * constant here.
     */
    const val NO_CONNECTED = 10000  // 没网没网。

    /**
     * TIMEOUT (10001) and TIME_OUT (5) differ only by an underscore but hold different values, so
     * using one for the other changes which result matches.
     */
    const val TIMEOUT = 10001 // 超时错误

    const val SEND_CODE_FAIL = 105 // 发送验证吗失败

    const val PASSWORD_ERROR = 108 // 密码错误

    const val VERIFICATION_CODE_ERROR = 107

    const val USER_PWS_LENGTH_ERROR = 126

    /**未绑定邮箱，需要验证码才能修改密码 */
    const val NEED_VC_CODE: Int = 1029

    const val GAME_MEMORY_TOO_HIGH = 2060


    const val REGION_PUBLISHED = 21015

    const val TEMP_SERVICE_OFF = 21014


    const val NOT_LOCK_REGION: Int = 1020
    const val REGION_ALREADY_BIND: Int = 1019
    const val FINISHED_REGION_AUTOMATIC_BIND: Int = 1018


    const val TIPS_ERROR_BIND_125  = 125
    /** 未设置安全问题  */
    const val NOT_SET_SECRET_QUESTION = 119

    const val ANSWER_ERROR = 120

    const val  USER_NOT_SET_SECRET = 122

    const val  ANSWER_ERROR_MORE_TEN = 121

    const val SERVER_ERROR = 500 //服务器异常

    const val AUTH_FAILED = 401 //用户认证失败，请求令牌错误

    const val NOT_FOUND = 404 //请求接口地址不存在

    const val ERROR_REGION = 406

    const val NOT_NET_ERROR = -1 // 未知网络错误，错误原因可能是代理不合法。
    }
}
