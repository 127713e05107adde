/*
 * Room queries over the user_record table. They list all rows, find one by userId, insert with
 * replace, and delete.
 */
package cn.quametia.blockmango.user.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.quametia.blockmango.user.db.entity.UserRecord

@Dao
interface UserRecordDao {
    @Query("SELECT * FROM ${UserRecord.TABLE_NAME}")
    fun getAll(): List<UserRecord>

    /**
     * Returns null when no row matches; because userId is the primary key, at most one row can
     * match.
     */
    @Query("SELECT * FROM ${UserRecord.TABLE_NAME} WHERE userId = :userId")
    fun getRecordById(userId:Long): UserRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg userRecord: UserRecord)

    @Delete
    fun delete(userRecord: UserRecord)

}
