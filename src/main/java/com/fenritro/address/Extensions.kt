/*
 * Top-level isClient function, which returns false in every case.
 */
package com.fenritro.address

fun isClient(): Boolean {
    return false
}
