/*
 * String annotation, checked only in source, that allows just the ACCOUNT and USER_ID constants.
 */
package cn.quametia.blockmango.user.db.entity

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(LoginType.ACCOUNT, LoginType.USER_ID)
annotation class LoginType{
    companion object{
        const val ACCOUNT = "account"
        const val USER_ID = "userId"
    }
}
