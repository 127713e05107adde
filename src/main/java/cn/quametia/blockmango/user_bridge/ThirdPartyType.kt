/*
 * Lint-checked set of three string tags for third-party sign-in; unlike AccountType it has no
 * guest entry, and none of the shown converters map to or from it.
 */
package cn.quametia.blockmango.user_bridge

import androidx.annotation.StringDef

@SuppressWarnings("checkResult")
@Retention(AnnotationRetention.SOURCE)
@StringDef(ThirdPartyType.GOOGLE, ThirdPartyType.FACEBOOK, ThirdPartyType.TWITTER)
annotation class ThirdPartyType {
    companion object {
        /**
         * GOOGLE
         */
        const val GOOGLE = "bedwar-google"

        /**
         * FACEBOOK
         */
        const val FACEBOOK = "bedwar-facebook"

        /**
         * TWITTER
         */
        const val TWITTER = "bedwar-twitter"
    }
}
