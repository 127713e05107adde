/*
 * Room row for one saved user, keyed by userId, with profile fields and a Base64-encoded password.
 * Computed properties derive display and login values from these fields.
 */
package cn.quametia.blockmango.user.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import cn.quametia.u3dbedwars.framework.utils.rsa.Base64

@Entity(tableName = UserRecord.TABLE_NAME)
class UserRecord {

    @PrimaryKey
    var userId: Long = 0 //唯一标示
    var nickName: String?= null  //用户昵称
    var account: String?= null   //用户账号
    var password: String?= null  //用户密码
    var userIcon: String?= null  //用户头像
    var loginType: String?= null  //账号登录类型
    var colorfulNickName: String?= null  //彩色昵称
    var avatarFrame: String?= null  //头像框
    var loginTime: Long = 0  //登录时间
    var hasPassword: Boolean = false  //亦或 account的母数\设备id,标识是否需要密码，还是
                                        //只需要点击头像登录


    val isOnlyUserId: Boolean
        get() = nickName == null && account == null


    /**
     * Gives the account only when loginType is ACCOUNT, or an empty string if that account is
     * null; any other type, even null, gives userId as text.
     */
    val accountOrId: String
        get() = if (loginType == LoginType.ACCOUNT) account ?: "" else userId.toString()

    /**
     * Reads decode the stored Base64 text, passing an empty string when password is null; writes
     * replace password with the encoding of the new value.
     */
    var decodedPassword: String
        get() = String(Base64.decode(password ?: ""))
        set(password) {
            this.password = Base64.encode(password.toByteArray())
        }

    /**
     * Prints a non-null password as *** so a logged record hides it.
     */
    override fun toString(): String {
        return "UserRecord(userId=$userId, nickName=$nickName, account=$account, password=${if (password == null) "null" else "***"}, userIcon=$userIcon, loginType=$loginType, colorfulNickName=$colorfulNickName, avatarFrame=$avatarFrame, loginTime=$loginTime, hasPassword=$hasPassword)"
    }

    companion object{
        const val TABLE_NAME = "user_record"
    }


}
