/*
 * Infix checks that report a change only when the receiver differs from the other value and is
 * itself non-null, non-empty, or true.
 */
package com.core.stuffs.utils

infix fun <T> List<T>.differsFrom(list: List<T>): Boolean =
    this != list && this.isNotEmpty()

infix fun Long?.differsFrom(value: Long?): Boolean =
    this != value && this != null

infix fun Int?.differsFrom(value: Int?): Boolean =
    this != value && this != null

infix fun <T> T.differsFrom(value: T): Boolean {
    return this != value && this != null
}

infix fun Boolean.differsFrom(value: Boolean): Boolean =
    this && !value
