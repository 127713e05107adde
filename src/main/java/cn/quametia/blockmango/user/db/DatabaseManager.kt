/*
 * Holds one shared user database that Room builds on first access to userDatabase and reuses after
 * that.
 */
package cn.quametia.blockmango.user.db

import androidx.room.Room
import cn.quametia.blockmango.user.app.UserModuleApp
import cn.quametia.blockmango.user.db.db.UserDatabase

object DatabaseManager{
    val userDatabase: UserDatabase by lazy {
       Room.databaseBuilder(UserModuleApp.app!!, UserDatabase::class.java, "database_user").allowMainThreadQueries().build()
    }
}
