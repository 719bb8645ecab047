@file:JvmName("ExtensionsKt")

package com.core.models.objectbox

import io.objectbox.Box

/**
 * Проверка на существование объекта в бд
 */
fun <T : Any?> Box<T>.containsById(id: Long): Boolean = this[id] != null

/**
 * Синхронизация списка объектов с бд
 */
fun <T : Any?> Box<T>.refresh(newData: List<T>) {
    // Loads every stored row. Empty newData removes them all.
    val newIds = newData.map { this.getId(it) }
    val toRemove = this.all.filter { newIds.contains(this.getId(it)).not() }
    this.remove(toRemove)
    this.put(newData)
}
