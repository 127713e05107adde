/*
 * Restricts annotated String values to four account names through Android lint; source retention
 * means the annotation is gone at runtime.
 */
package cn.quametia.blockmango.user_bridge

import androidx.annotation.StringDef

@SuppressWarnings("checkResult")
@Retention(AnnotationRetention.SOURCE)
@StringDef(AccountType.FACEBOOK, AccountType.GOOGLE, AccountType.GUEST, AccountType.TWITTER)
annotation class AccountType {
    companion object {
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"
        const val GUEST = "guest"
        const val TWITTER = "twitter"
    }
}
