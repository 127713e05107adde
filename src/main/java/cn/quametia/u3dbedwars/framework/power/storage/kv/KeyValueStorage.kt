/*
 * Wraps an MMKV instance behind both the SharedPreferences and Editor interfaces, so one object
 * serves reads and writes. Every call resolves its MMKV through getKvInstance, which returns null
 * until the companion init has run. In that state reads fall back to the given default, and writes
 * and apply do nothing, while commit reports false. Wrappers with the same name and mode share one
 * MMKV from a process-wide map guarded by a fair lock, and an empty name selects the default MMKV.
 * Listener registration and getAll throw UnsupportedOperationException.
 */
package cn.quametia.u3dbedwars.framework.power.storage.kv

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * MMKV 实现的 KV 存储, 兼容 android.content.SharedPreferences 接口
 */
class KeyValueStorage(
    // 传入 "" 使用默认的 MMKV
    private val storageName: String = "",
    // 是否启用多进程模式
    private val multiProcessMode: Boolean = false
) : SharedPreferences, SharedPreferences.Editor {

    companion object {
        /**
         * Keyed by name plus mode, e.g. "cfg_true" versus "cfg_false", so wrappers created
         * separately for the same name and mode reuse one MMKV object.
         */
        private val kvMaps = HashMap<String, MMKV>()
        private val lock: ReentrantLock = ReentrantLock(true)

        var initialized = false

        /**
         * 初始化 MMKV，已初始化时直接返回。
         * 本地库通过 ReLinker 加载
         */
        fun init(context: Context) {
            if (initialized) return

            MMKV.initialize(context) { libName ->
                ReLinker.loadLibrary(
                    context, libName
                )
            }
            // Set only after MMKV.initialize returns, so an initialization that throws leaves the
            // flag false and a later call tries again.
            initialized = true
        }
    }

    private var kv: MMKV? = null
    /**
     * Only touched through getKvInstance after its initialized check, so defaultMMKV is never
     * requested before init.
     */
    private val defaultKv by lazy { MMKV.defaultMMKV() }

    private fun getKvInstance(): MMKV? {
        if (!initialized) return null

        lock.withLock {
            // 使用默认 MMKV
            if (TextUtils.isEmpty(storageName)) {
                return defaultKv
            }
            // 创建或复用自定义 MMKV
            if (kv == null) {
                val id = "${storageName}_${multiProcessMode}"
                kv = if (kvMaps.containsKey(id)) {
                    kvMaps[id]
                } else {
                    MMKV.mmkvWithID(
                        storageName,
                        if (multiProcessMode) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE
                    ).also {
                        kvMaps[id] = it
                    }
                }
            }
            return kv
        }
    }

    fun removeValueForKey(key: String) {
        getKvInstance()?.removeValueForKey(key)
    }

    fun removeValuesForKeys(key: Array<String>) {
        getKvInstance()?.removeValuesForKeys(key)
    }

    override fun getAll(): MutableMap<String, *> {
        throw UnsupportedOperationException("Intentionally Not Supported. Use allKeys() instead, getAll() not implement because type-erasure inside KeyValueStorage")
    }

    override fun getString(key: String, defValue: String?): String? {
        // The elvis covers both the uninitialized case and a null coming back from MMKV, e.g.
        // getString("a", "x") before init returns "x".
        return getKvInstance()?.getString(key, defValue) ?: defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return getKvInstance()?.getStringSet(key, defValues) ?: defValues
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getKvInstance()?.getInt(key, defValue) ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getKvInstance()?.getLong(key, defValue) ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getKvInstance()?.getFloat(key, defValue) ?: defValue
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getKvInstance()?.getBoolean(key, defValue) ?: defValue
    }

    override fun contains(key: String): Boolean {
        // Before init this reports false for every key, even ones already stored on disk.
        return getKvInstance()?.contains(key) ?: false
    }

    override fun edit(): SharedPreferences.Editor {
        // No separate pending-edit buffer exists: each put writes to MMKV at once and is visible
        // to reads before commit or apply.
        return this
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        throw UnsupportedOperationException("Intentionally Not implement in KeyValueStorage")
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        throw UnsupportedOperationException("Intentionally Not implement in KeyValueStorage")
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        getKvInstance()?.putString(key, value)
        return this
    }

    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
        getKvInstance()?.putStringSet(key, values)
        return this
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        getKvInstance()?.putInt(key, value)
        return this
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        getKvInstance()?.putLong(key, value)
        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        getKvInstance()?.putFloat(key, value)
        return this
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        getKvInstance()?.putBoolean(key, value)
        return this
    }

    override fun remove(key: String): SharedPreferences.Editor {
        getKvInstance()?.remove(key)
        return this
    }

    override fun clear(): SharedPreferences.Editor {
        getKvInstance()?.clear()
        return this
    }

    override fun commit(): Boolean {
        // Before init nothing was written, so false is returned as the failed-commit result.
        return getKvInstance()?.commit() ?: false
    }

    override fun apply() {
        getKvInstance()?.apply()
    }
}
