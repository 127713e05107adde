/*
 * Hands out storage and remote-access helpers from one shared object. The two key-value getters
 * first initialize the MMKV backend from BaseApp.appContext, then construct a KeyValueStorage. The
 * database, HTTP and download getters only construct or return their objects.
 */
package cn.quametia.u3dbedwars.framework.power.storage

import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.db.Database
import cn.quametia.u3dbedwars.framework.power.remote.Downloader
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage

object Storage {
    /**
     * 获取 MMKV 实现的 KV 存储，未初始化时先用 App Context 初始化。
     */
    fun getKeyValueStorage(storageName: String = ""): KeyValueStorage {
        // When appContext is null, init is skipped and the returned storage stays inert: reads
        // give the caller's defaults and writes are dropped until something else initializes MMKV.
        if (!KeyValueStorage.initialized) {
            BaseApp.appContext?.let { KeyValueStorage.init(it) }
        }

        return KeyValueStorage(storageName, false)
    }

    fun getKeyValueStorageWithMultiProcessMode(storageName: String = ""): KeyValueStorage {
        if (!KeyValueStorage.initialized) {
            BaseApp.appContext?.let { KeyValueStorage.init(it) }
        }

        // Passing true makes the instance open its MMKV in multi-process mode, cached under a
        // different map key than the single-process instance of the same name.
        return KeyValueStorage(storageName, true)
    }

    /**
     * 获取数据库
     */
    fun getDatabase(databaseName: String): Database {
        return Database(databaseName)
    }

    /**
     * 获取项目封装的接口调用实现
     */
    fun getHttpService(
        baseUrl: String, backupUrl: String = baseUrl, shouldSwitchToUpdatedDomain: Boolean = true
    ): HttpService {
        return HttpService(baseUrl = baseUrl, backupUrl = backupUrl, shouldSwitchToUpdatedDomain)
    }

    fun getDownload(baseUrl: String): Downloader {
        return Downloader
    }
}
