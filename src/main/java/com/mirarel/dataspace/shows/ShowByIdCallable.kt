package com.mirarel.dataspace.shows

import io.objectbox.Box
import java.util.concurrent.Callable

// Loads the entity with the given id from the box, null if absent.
class ShowByIdCallable<V>(private val box: Box<V>,
                          private val id: Long) : Callable<V?> {
    /**
     * The box is read on each call, not at construction time.
     */
    override fun call(): V? {
        return box[id]
    }
}
