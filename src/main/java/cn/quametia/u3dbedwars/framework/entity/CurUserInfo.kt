/*
 * Keeps the current user's identity, token and profile in one shared object, defaulting to zero or
 * empty values, with hasPassword defaulting to true.
 */
package cn.quametia.u3dbedwars.framework.entity

object CurUserInfo {

    //用户ID
    var userId: Long = 0

    var open_id_type: Int = 0

    //用户openID
    var openId = ""

    var email = ""

    //用户昵称
    var nickName = ""

    var account = ""

    var hasPassword = true

    //token
    var accessToken: String = ""

    var clientIP: String = ""

    //vip等级
    var vipLv = 0

    //注册国家
    var region = ""

    //注册时间
    var registerTime = 0L

    //设备注册时间
    var deviceRegisterTime = 0L

    var sandboxRongKey: String? = null
        set(value) {
            // Null or empty input is ignored, so once set, the key keeps its last non-empty value
            // and cannot be cleared here.
            if (!value.isNullOrEmpty()) {
                field = value
            }
        }
}
