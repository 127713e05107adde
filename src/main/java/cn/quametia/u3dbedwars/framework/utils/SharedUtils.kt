/*
 * Exposes one process-wide object acting as both SharedPreferences and its Editor, forwarding
 * every call to Power.sharedStorage, which must implement both interfaces. Getters, contains,
 * getAll, edit and listener registration use readStorage, while put methods, remove, clear, apply
 * and commit use writeStorage, and the two fields hold the same reference. A typical write is
 * SharedUtils.putInt("key", 1) and a typical read is SharedUtils.getInt("key", 0).
 */
package cn.quametia.u3dbedwars.framework.utils

import android.content.SharedPreferences
import cn.quametia.u3dbedwars.framework.power.Power

object SharedUtils : SharedPreferences, SharedPreferences.Editor {
    /**
     * Both fields read Power.sharedStorage once, on first access to this object, and never refresh
     * it.
     */
    private val readStorage = Power.sharedStorage
    private val writeStorage = Power.sharedStorage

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

    /**
     * Hands out the storage's own editor rather than this object, so changes made through it go
     * straight to Power.sharedStorage.
     */
    override fun edit(): SharedPreferences.Editor {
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

    /**
     * Returns the underlying editor, so a chain such as putBoolean("a", true).putInt("b",
     * 2).commit() continues on Power.sharedStorage.
     */
    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        return writeStorage.putBoolean(key, value)
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        return writeStorage.putFloat(key, value)
    }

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

    /**
     * Like the other editor methods, this returns the storage's editor, not SharedUtils.
     */
    override fun remove(key: String): SharedPreferences.Editor {
        return writeStorage.remove(key)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        readStorage.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
