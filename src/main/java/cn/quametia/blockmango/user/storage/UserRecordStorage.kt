/*
 * Keeps saved login records for users in a local database through a DAO that is created on first
 * use. Every method catches any exception and prints it, so callers get an empty list, null or no
 * change instead of an error. insertOrReplace builds or replaces a record from a login result. The
 * other update methods fetch a record by user id, change it and write it back with insertAll. Only
 * delete and getAll switch to the IO dispatcher; the other methods run in the caller's coroutine
 * context.
 */
package cn.quametia.blockmango.user.storage

import cn.quametia.blockmango.user.db.DatabaseManager
import cn.quametia.blockmango.user.db.dao.UserRecordDao
import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.blockmango.user.http.entity.AuthTokenResponse
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.u3dbedwars.framework.power.Power
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserRecordStorage {
    /**
     * Because of lazy, DatabaseManager.userDatabase is not touched until the first storage call
     * runs.
     */
    private val dao: UserRecordDao by lazy {
        DatabaseManager.userDatabase.userRecordDao()
    }

    private val dispatcher = Dispatchers.IO

    suspend fun delete(userRecord: UserRecord): Unit = withContext(dispatcher) {
        try {
            dao.delete(userRecord)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun getAll(): List<UserRecord> = withContext(dispatcher) {
        try {
            // A null result from the DAO becomes an empty list; the return below is reached only
            // after an exception.
            return@withContext dao.getAll() ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext emptyList()
    }

    /**
     * The user is stored under its numeric id as text with an empty password, so loginType becomes
     * "userId" and any existing stored password is kept.
     */
    suspend fun insertOrReplace(response: AuthTokenResponse) {
        try {
            val u = User().apply {
                userId = response.userId
                hasPassword = response.hasPassword
                registerTime = response.registerTime
                deviceRegisterTime = response.deviceRegisterTime
                accessToken = response.accessToken
                needSetPwdFlag = response.needSetPwdFlag
                isNewUser = response.isNewUser
                country = response.country
                cuboOpenId = response.openId
                clientIp = response.clientIp
            }
            val id = u.userId.toString()
            insertOrReplace(id, "", u)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun insertOrReplace(formUid: String, password: String, user: User) {
        try {
            // Non-positive ids and an empty formUid are ignored without saving.
            if (user.userId <= 0 || formUid.isEmpty()) {
                return
            }
            // formUid must match the account or the id as text; for example "123" passes for
            // userId 123.
            if (formUid != user.account && formUid != "${user.userId}") {
                return
            }

            val record = dao.getRecordById(user.userId)

            // 登录方式
            val loginType = if (formUid == "${user.userId}") {
                "userId"
            } else {
                "account"
            }

            dao.let { dao ->
                val r = UserRecord().apply {
                    userId = user.userId

                    nickName = user.nickName
                    account = user.account
                    if (record != null) {
                        // Since && binds tighter than ||, the stored password is kept when the
                        // given one is empty, or when the stored one is non-empty and decodes to
                        // the given one. Otherwise the new value is set through decodedPassword.
                        // For example, if the stored value decodes to "abc", "abc" keeps it and
                        // "def" replaces it.
                        if (!record.password.isNullOrEmpty() && password == record.decodedPassword || password.isEmpty()) {
                            this.password = record.password
                        } else {
                            decodedPassword = password
                        }
                    } else {
                        decodedPassword = password
                    }
                    userIcon = user.picUrl

                    this.loginType = loginType

                    colorfulNickName = user.colorfulNickName
                    avatarFrame = user.avatarFrame
                    // Each save stamps the current time.
                    loginTime = System.currentTimeMillis()
                    hasPassword = user.hasPassword
                }
                Power.logger.d("UserRecordStorage", "userId=${r.userId}, loginType=${r.loginType}, loginTime=${r.loginTime}")
                dao.insertAll(r)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun clearPassword(uid: Long) {
        try {
            val record = dao.getRecordById(uid)
            record?.let { record ->
                record.password = ""
                dao.insertAll(record)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun getUserRecord(uid: Long): UserRecord? {
        return try {
            dao.getRecordById(uid)
        } catch (e: Exception) {
            e.printStackTrace()
            // Null means either no record or a failed lookup.
            null
        }
    }

    suspend fun updateUserAccount(uid: Long, account: String) {
        try {
            val record = dao.getRecordById(uid)
            record?.let { record ->
                record.account = account
                // Setting an account also switches the login type to "account".
                record.loginType = "account"
                dao.insertAll(record)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateUserPassword(uid: Long, password: String) {
        try {
            val record = dao.getRecordById(uid)
            record?.let { record ->
                record.decodedPassword = password
                record.hasPassword = true
                dao.insertAll(record)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
