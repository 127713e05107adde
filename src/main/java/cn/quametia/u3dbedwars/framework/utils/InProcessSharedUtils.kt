/*
 * Exposes one process-wide object that acts as both a SharedPreferences and its Editor, forwarding
 * every read and write to Power.progressStorage, which must therefore implement both interfaces.
 * Reads, listener registration and edit() go through readStorage, while puts, remove, clear, apply
 * and commit go through writeStorage, and both fields hold the same reference. Put calls return
 * whatever the underlying storage returns, so a chained call continues on Power.progressStorage
 * rather than on this object.
 */
package cn.quametia.u3dbedwars.framework.utils

import android.content.SharedPreferences
import cn.quametia.u3dbedwars.framework.power.Power

/**
 * 进程内使用的 SharedPreferences 工具类，读写均委托给 Power.progressStorage
 * 用法示例：
 * edit方式修改：InProcessSharedUtils.edit().putInt("key", 1).apply();
 * 普通赋值方式修改：InProcessSharedUtils.putInt("key", 1);
 * 普通读取方式：InProcessSharedUtils.getInt("key", 0);
 */
object InProcessSharedUtils : SharedPreferences, SharedPreferences.Editor {
    /**
     * Captured once, when this object is first accessed; if Power.progressStorage were later
     * pointed at another instance, this object would keep using the earlier one.
     */
    private val readStorage = Power.progressStorage
    private val writeStorage = Power.progressStorage

    override fun apply() {
        writeStorage.apply()
    }

    override fun clear(): SharedPreferences.Editor {
        return writeStorage.clear()
    }

    override fun commit(): Boolean {
        return writeStorage.commit()
    }

    override fun contains(key: String) = readStorage.contains(key)

    override fun edit(): SharedPreferences.Editor {
        // Returns the underlying storage's editor, not this object, so edits made through it
        // bypass the put methods below.
        return readStorage.edit()
    }

    override fun getAll() = readStorage.all

    override fun getBoolean(key: String, defValue: Boolean) = readStorage.getBoolean(key, defValue)

    override fun getFloat(key: String, defValue: Float) = readStorage.getFloat(key, defValue)

    override fun getInt(key: String, defValue: Int) = readStorage.getInt(key, defValue)

    override fun getLong(key: String, defValue: Long) = readStorage.getLong(key, defValue)

    override fun getString(key: String, defValue: String?) = readStorage.getString(key, defValue)

    override fun getStringSet(key: String, defValues: MutableSet<String>?) =
        readStorage.getStringSet(key, defValues)

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        return writeStorage.putBoolean(key, value)
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        return writeStorage.putFloat(key, value)
    }

    /**
     * Example: putInt("key", 1).apply() runs putInt on writeStorage and then apply on the editor
     * that call returned.
     */
    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        return writeStorage.putInt(key, value)
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        return writeStorage.putLong(key, value)
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        return writeStorage.putString(key, value)
    }

    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
        return writeStorage.putStringSet(key, values)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        readStorage.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun remove(key: String): SharedPreferences.Editor {
        return writeStorage.remove(key)
    }

    /**
     * Needs the same listener instance that was registered, since removal goes to the same
     * readStorage.
     */
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        readStorage.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
