/*
 * Holds routing paths, web page paths and two converters between the string account types and the
 * integer open-id codes. The converters mirror each other for the four known types, so a known
 * value survives a round trip: "google" becomes 2 and 2 becomes "google". @JvmStatic lets Java
 * callers use them as plain static methods on Constant.
 */
package cn.quametia.blockmango.user_bridge

class Constant {
    companion object {
        @OpenIdType
        @JvmStatic
        fun accountType2OpenId(@AccountType accountType: String?): Int {
            // A null or unknown name falls to else and yields 0, which is not an OpenIdType value,
            // so callers must treat 0 as no match.
            return when (accountType) {
                AccountType.GUEST -> OpenIdType.GUEST
                AccountType.GOOGLE -> OpenIdType.GOOGLE
                AccountType.FACEBOOK -> OpenIdType.FACEBOOK
                AccountType.TWITTER -> OpenIdType.TWITTER
                else -> 0
            }
        }

        @AccountType
        @JvmStatic
        fun openId2AccountType(@OpenIdType openId: Int): String {
            // Any code outside 1 to 4 yields an empty string instead of throwing.
            return when (openId) {
                OpenIdType.GOOGLE -> AccountType.GOOGLE
                OpenIdType.FACEBOOK -> AccountType.FACEBOOK
                OpenIdType.TWITTER -> AccountType.TWITTER
                OpenIdType.GUEST -> AccountType.GUEST
                else -> ""
            }
        }
        //------------------------------------------Service Path------------------------------------------
        const val ACCOUNT_SERVICE = "/account/service"
        //----------------------------Fragment Path--------------------------------------
        const val FRAGMENT_LOGIN = "/account/fragment/login"
        const val FRAGMENT_FIND_PASSWORD = "/account/fragment/findpassword"
        const val GOOGLE_LOGIN_REQUEST_CODE = 9002

        /**
         * Because every piece joined with + is a literal, the result is still a compile-time
         * constant.
         */
        const val PASSWORD_PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLzlsA+3wXCAph80r/xs1bWhVrs" +
                    "JSOQmSBTA0GaBpVIzXqFBaibDmYA3WJDM9rcQ7KpYSyrJ02iFlsN43RnizrHfS+xP" +
                    "tdwuxBQ2Clow5cYPZucqQYL9HIlbBLoighH2eGQqGlVadL7r384iKTz9mmckSUa8h" +
                    "hJzS+WwUAqVO3DwIDAQAB"

        // 强制创建角色
        const val KEY_FORCE_MAKE_ROLE = "KYE_FORCE_MAKE_ROLE"

        // 账户申诉请求url
        const val ACCOUNT_APPEAL_URL =
            "/account-safty.html#/appeal/fill-info?appType=android&isCubo=false&lang="

        // 账户FAQ
        const val ACCOUNT_FAQ_URL =
            "/account-safty.html#/account-safty/faq?appType=android&isCubo=false&lang="

        // 注销账户
        const val ACCOUNT_CANCEL_URL =
            "/account-logoff.html#/?appType=android&isCubo=false&lang="

        // 用户Activity路径
        const val ACTIVITY_USER = "/account/activity/user"
    }
}
