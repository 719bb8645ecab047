/*
 * Typed wrapper over SharedPreferences whose reads map missing entries to null or a caller's
 * default. Writes use apply, so memory updates at once and disk later. observe turns preference
 * changes into an Observable of changed key names, and PreferencesChangeListener drops keys
 * outside the watch list.
 */
package com.dratatix

import android.content.SharedPreferences

import io.reactivex.Observable

class KeyValueStorage(private val sharedPreferences: SharedPreferences) : KeyValue {
    /**
     * Each subscriber gets its own listener, registered on subscribe and unregistered on dispose;
     * an empty watch list never emits.
     */
    fun observe(vararg watch: String): Observable<String> =
            Observable.create<String> { emitter ->
                val listener = PreferencesChangeListener(emitter, arrayOf(*watch))
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                // The cancellable keeps a strong reference to the listener, which matters because
                // SharedPreferences holds listeners only weakly.
                emitter.setCancellable {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }

    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun getLong(key: String): Long? {
        // Long.MIN_VALUE marks absence, so a stored Long.MIN_VALUE also reads back as null.
        val value = sharedPreferences.getLong(key, Long.MIN_VALUE)
        return if (value == Long.MIN_VALUE) null else value
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun getInt(key: String): Int? {
        // Uses the same sentinel scheme as getLong, with Int.MIN_VALUE.
        val value = sharedPreferences.getInt(key, Int.MIN_VALUE)
        return if (value == Int.MIN_VALUE) null else value
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun putStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    fun getStringSet(key: String): MutableSet<String>? {
        // Returns null when the key is absent.
        return sharedPreferences.getStringSet(key, null)
    }

    /**
     * Removes the given keys, or every key when none is given.
     */
    fun clear(vararg keys: String) {
        val edit = sharedPreferences.edit()
        // An empty vararg, as in clear(), wipes the whole preferences file rather than nothing.
        if (keys.isNotEmpty()) {
            keys.forEach { edit.remove(it) }
        } else {
            edit.clear()
        }
        // A single apply commits all removals together.
        edit.apply()
    }
}
