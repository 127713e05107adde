/*
 * Room database at schema version 1 that holds only the user_record table; Room generates this
 * subclass and the UserRecordDao it returns.
 */
package cn.quametia.blockmango.user.db.db

import androidx.room.Database
import androidx.room.RoomDatabase
import cn.quametia.blockmango.user.db.dao.UserRecordDao
import cn.quametia.blockmango.user.db.entity.UserRecord

@Database(entities = [UserRecord::class],version = 1, exportSchema = false)
abstract class UserDatabase: RoomDatabase() {
    abstract fun userRecordDao(): UserRecordDao
}
