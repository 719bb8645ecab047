/*
 * HashMap from String keys to T whose overrides only forward to HashMap, so each operation behaves
 * as it does in HashMap.
 */
package com.core.stuffs.network

class DataMap<T> : HashMap<String, T>() {

    override fun containsKey(key: String): Boolean = super.containsKey(key)
    override fun get(key: String): T? = super.get(key)
    /**
     * getOrDefault is the Java 8 Map method, which Android provides only from API level 24.
     */
    override fun getOrDefault(key: String, defaultValue: T): T = super.getOrDefault(key, defaultValue)
    override fun remove(key: String): T? = super.remove(key)
    override fun remove(key: String, value: T): Boolean = super.remove(key, value)

    override val entries: MutableSet<MutableMap.MutableEntry<String, T>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<T>
        get() = super.values


}
