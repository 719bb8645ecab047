/*
 * Looks up one entity by id in the box when called, returning null if none exists.
 */
package com.veltario.echat

import io.objectbox.Box
import java.util.concurrent.Callable

class SingleByIdCallable<V>(private val box: Box<V>, private val id: Long) : Callable<V?> {
    override fun call(): V? = box[id]
}
