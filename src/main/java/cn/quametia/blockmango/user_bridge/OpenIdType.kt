/*
 * Integer counterpart of AccountType, limiting annotated ints to 1 through 4 through lint;
 * Constant converts between the two sets and returns 0, outside this set, for unknown names.
 */
package cn.quametia.blockmango.user_bridge

import androidx.annotation.IntDef

@SuppressWarnings("checkResult")
@Retention(AnnotationRetention.SOURCE)
@IntDef(OpenIdType.GUEST, OpenIdType.GOOGLE, OpenIdType.FACEBOOK, OpenIdType.TWITTER)
annotation class OpenIdType {
    companion object {
        /**
         * GUEST
         */
        const val GUEST = 0x1

        /**
         * GOOGLE
         */
        const val GOOGLE = 0x2

        /**
         * FACEBOOK
         */
        const val FACEBOOK = 0x3

        /**
         * TWITTER
         */
        const val TWITTER = 0x4
    }
}
