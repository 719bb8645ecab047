/*
 * Keeps selections of ids under string keys in a KeyValueStorage, each key holding one
 * comma-separated string that get parses back into Longs and drops any part that is not a number,
 * so an empty string yields an empty list. Each writer reads the current list through get, changes
 * it and writes it back joined with commas. observe emits the parsed list at once and again on
 * each storage change for its keys. The owner id is stored apart as a Long.
 */
package com.mirarel.data.selectobjects

import com.core.stuffs.string.empty
import com.dratatix.KeyValueStorage
import com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder

import io.reactivex.Observable

class SelectObjectsRepository(
    private val keyValueStorage: KeyValueStorage,
    private val compareHolder: CompareHolder
) {
    // Each key holds its ids as one comma-separated string
    fun get(vararg keys: String): List<Long> =
        keys.mapNotNull { keyValueStorage.getString(it) }
            .flatMap { it.split(",") }
            .mapNotNull { it.toLongOrNull() }


    /**
     * Toggles the id: a missing id is appended and flags the compare holder for refresh, a present
     * one is removed, so "3,5" with id 5 becomes "3".
     */
    fun put(id: Long, key: String) {
        val items = get(key).toMutableList()
        if (!items.contains(id)) {
            compareHolder.setNeedRefresh(true)
            items.add(id)
        } else {
            items.remove(id)
        }
        keyValueStorage.putString(key, items.joinToString(","))
    }

    /**
     * Merges without duplicates, since ids already stored or repeated in the input fail the
     * contains check.
     */
    fun put(key: String, ids: List<Long>) {
        val strItems = get(key).toMutableList()
        ids.forEach {
            if (!strItems.contains(it)) {
                strItems.add(it)
            }
        }
        keyValueStorage.putString(key, strItems.joinToString(","))
    }

    fun putSingle(id: Long, key: String) {
        keyValueStorage.putString(key, listOf(id).joinToString(","))
    }

    fun remove(id: Long, key: String) {
        val items = get(key).toMutableList()
        items.remove(id)
        keyValueStorage.putString(key, items.joinToString(","))
    }

    fun clearAllObjects(keys: List<String>) {
        keys.forEach {
            keyValueStorage.putString(it, String.empty())
        }
    }

    fun deleteAllByType(keys: Array<String>) {
        keyValueStorage.clear(*keys)
    }

    fun putOwnerId(id: Long) {
        keyValueStorage.putLong("OWNER_ID", id)
    }

    fun getOwnerId(): Long? {
        return keyValueStorage.getLong("OWNER_ID")
    }

    /**
     * startWith gives subscribers the current list before any change notification arrives.
     */
    fun observe(key: String): Observable<List<Long>> {
        return keyValueStorage.observe(key)
            .map { get(key) }
            .startWith(get(key))
    }

    fun observe(keys: Array<String>): Observable<List<Long>> {
        return keyValueStorage.observe(*keys)
            .map { get(*keys) }
            .startWith(get(*keys))
    }

    companion object
}
