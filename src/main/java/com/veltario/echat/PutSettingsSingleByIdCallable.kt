/*
 * Fetches one object of any entity type from the box by id, giving null when it is absent.
 */
package com.veltario.echat

import io.objectbox.Box
import java.util.concurrent.Callable

class PutSettingsSingleByIdCallable<V>(private val box: Box<V>, private val id: Long) : Callable<V?> {
    override fun call(): V? = box[id]
}
