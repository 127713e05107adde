/*
 * Hands out Room databases that are cached per database name and database class. A shared context
 * is set once by `init`. Until then, `instanceOf` returns null.
 */
package cn.quametia.u3dbedwars.framework.power.db

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 数据库组件
 */
class Database(
    /**
     * 数据库名字
     */
    private val databaseName: String
) {
    /**
     * State shared by all `Database` instances, so two instances with the same name share cached
     * databases.
     */
    companion object {

        /**
         * 是否已经初始化
         */
        private var initialized = false

        /**
         * 应用环境
         */
        private var applicationContext: Context? = null

        /**
         * 数据库集合
         */
        private val databaseMaps = HashMap<String, RoomDatabase>()

        /**
         * 锁
         */
        private val lock = ReentrantLock(true)

        /**
         * 初始化
         */
        fun init(app: Application) {
            // Later calls are ignored, so the first Application's context is the one kept.
            if (initialized) {
                return
            }

            applicationContext = app.applicationContext
            initialized = true
        }
    }

    /**
     * 获取数据库实例
     */
    fun <T : RoomDatabase> instanceOf(clazz: Class<T>): T? {
        // Stays null if init has not run or the name is empty.
        var database: T? = null

        // A fair lock serializes the check-and-create, so each key builds at most one database.
        lock.withLock {
            if (applicationContext != null && databaseName.isNotEmpty()) {
                // Example: name "game" with class com.x.AppDb gives key "game_com.x.AppDb".
                val databaseKey = "${databaseName}_${clazz.name}"

                // 创建数据库
                if (!databaseMaps.containsKey(databaseKey)) {
                    databaseMaps[databaseKey] = Room.databaseBuilder(
                        applicationContext!!,
                        clazz, databaseName
                    ).build()
                }

                // 设置数据库
                database = databaseMaps[databaseKey] as T
            }
        }

        return database
    }
}
