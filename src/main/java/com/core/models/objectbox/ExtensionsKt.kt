@file:JvmName("ExtensionsKt")

package com.core.models.objectbox

import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single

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

/**
 * Reads every stored object when subscribed.
 */
fun <T : Any> Box<T>.singleAll(): Single<List<T>> = Single.fromCallable { this.all }

/**
 * Reads the object with this id when subscribed; a missing object ends in an error.
 */
fun <T : Any> Box<T>.singleById(id: Long): Single<T> = Single.fromCallable { this.get(id) }

/**
 * Stores the object when subscribed.
 */
fun <T : Any> Box<T>.completablePut(entity: T): Completable = Completable.fromAction { this.put(entity) }
