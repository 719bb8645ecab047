/*
 * A resettable property delegate: the first read caches initializer(propertyName), and reset
 * forces recomputation on the next read. A private sentinel marks emptiness, so null can be
 * cached.
 */
package com.veltario.basemvp

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class Lazy<V>(private val initializer: (String) -> V) : ReadOnlyProperty<Any, V> {
    private object EMPTY_VALUE

    private var value: Any? = EMPTY_VALUE

    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        init(property.name)
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    fun reset() {
        value = EMPTY_VALUE
    }

    fun isEmpty() = value == EMPTY_VALUE

    private fun init(name: String) {
        if (value == EMPTY_VALUE) {
            value = initializer(name)
        }
    }
}
