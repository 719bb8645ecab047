/*
 * Clears from the receiver every bit that is set in other.
 */
package com.core.stuffs.utils

infix fun Int.nor(other: Int): Int = (this or other) xor other
