/*
 * Holds the server's account answer, and updateAccountInfo pushes its profile fields into the
 * shared AccountInfo store. Login fields such as userId and accessToken are not copied there.
 */
package cn.quametia.blockmango.user.http.entity

import cn.quametia.blockmango.user_bridge.account.AccountInfo

/**
 * The account the server returns on login, tourist login, register and the details call.
 */
class User : DomainResponse() {
    var userId: Long = 0
    var password: String? = null
    var accessToken: String? = null
    var registerTime: Long = 0
    var deviceRegisterTime: Long = 0
    var country: String? = null
    var needSetPwdFlag: Boolean = false
    var hasPassword: Boolean = false
    var isNewUser: Int = 0
    var cuboOpenId: String? = null
    var clientIp: String? = null
    var account: String? = null
    var nickName: String? = null
    var picUrl: String? = null
    var colorfulNickName: String? = null
    var avatarFrame: String? = null
    var sex: Int = 0
    var email: String? = null

    companion object {
        /**
         * Copies the profile details into AccountInfo (main thread, as AccountInfo's setters need).
         */
        @JvmStatic
        fun updateAccountInfo(user: User) {
            // Null strings are passed on as empty strings rather than skipped, so every setter
            // except country is always called.
            AccountInfo.setAccount(user.account.orEmpty())
            AccountInfo.setNickName(user.nickName.orEmpty())
            AccountInfo.setPicUrl(user.picUrl.orEmpty())
            AccountInfo.setColorfulNickName(user.colorfulNickName.orEmpty())
            AccountInfo.setAvatarFrame(user.avatarFrame.orEmpty())
            AccountInfo.setSex(user.sex)
            AccountInfo.setEmail(user.email.orEmpty())
            AccountInfo.setHasPassword(user.hasPassword)
            AccountInfo.setClientIp(user.clientIp.orEmpty())
            // Country is the one field skipped when null or empty, so an answer without it leaves
            // the country already in AccountInfo untouched.
            if (!user.country.isNullOrEmpty()) AccountInfo.setCountry(user.country.orEmpty())
        }
    }
}
