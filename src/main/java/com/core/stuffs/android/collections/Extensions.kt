/*
 * Upserts into mutable lists: put replaces the first element equal to obj by equals, or appends it
 * when none matches. As a result, putAll never duplicates an item that is already present.
 */
package com.core.stuffs.android.collections

inline fun <T> MutableList<T>.putAll(obj: Collection<T>) {
    obj.forEach {
        put(it)
    }
}

inline fun <T> MutableList<T>.put(obj: T) {
    val index = indexOf(obj)

    if (index != -1) {
        set(index, obj)
    } else {
        add(obj)
    }
}

inline fun <T> List<T>.indexesOf(predicate: (it: T) -> Boolean): List<Int> =
    mapIndexedNotNull { index, t ->
        index.takeIf { predicate(t) }
    }

/**
 * A null or empty list gives false, so a current of -1 never matches the lastIndex of an empty
 * list.
 */
inline fun <T> List<T>?.isLastIndex(current: Int) = !this.isNullOrEmpty() && current == this.lastIndex
