package com.core.stuffs.collections

import android.util.SparseArray
import com.core.stuffs.network.DataList

/**
 * Преобразует список в DataList.
 */
fun <T : Any> Iterable<T>.toDataList(): DataList<T> =
    DataList<T>().apply {
        addAll(this@toDataList)
    }

/**
 * Keys are dropped, and values come out in ascending key order.
 */
fun <E> SparseArray<E>.toList(): List<E> {
    val list = ArrayList<E>(size())
    for (index in 0 until size()) {
        val value = valueAt(index)
        list.add(value)
    }
    return list
}

/**
 * Returns a new [SparseArray] with the specified contents, given as a list of pairs
 * where the first component is key and the second is value.
 */
fun <V> sparseArrayOf(vararg pairs: Pair<Int, V>): SparseArray<V> {
    val sparseArray = SparseArray<V>(pairs.size)
    pairs.forEach {
        // For a duplicate key, put keeps the later pair's value.
        sparseArray.put(it.first, it.second)
    }
    return sparseArray
}

/**
 * A linear scan that returns the first match in iteration order. Null means either no match or a
 * null key.
 */
fun <K, V> Map<K, V>.getKeyByValue(value: V): K? {
    for ((key, v) in entries) {
        if (value == v) {
            return key
        }
    }
    return null
}

fun <T> List<T>.takeIfNotEmpty(): List<T>? = takeIf { it.isNotEmpty() }
/**
 * condition runs only for non-empty lists.
 */
fun <T> List<T>.takeIfNotEmptyAnd(condition: (List<T>) -> Boolean): List<T>? = takeIf { it.isNotEmpty() && condition(it) }

/**
 * A SparseArray with the same keys and each value replaced by [transform] of its key and value.
 */
inline fun <E, R> SparseArray<E>.map(transform: (key: Int, value: E) -> R): SparseArray<R> {
    val result = SparseArray<R>(size())
    for (index in 0 until size()) {
        result.put(keyAt(index), transform(keyAt(index), valueAt(index)))
    }
    return result
}
