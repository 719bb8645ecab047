/*
 * Marks an absent value; SizeHelper sizes it like null, as one byte.
 */
package com.veltario.esocket.internal.type

internal class Nill {
    override fun toString(): String {
        return "Nill"
    }
}
