/*
 * Converts booleans to yes/no string resources, numbers and text, and turns a null Boolean into a
 * chosen default.
 */
package com.core.stuffs.boolean_

import com.core.stuffs.R.string

fun Boolean.toYesOrNoRes() = if (this) {
    string.shared_yes
} else {
    string.shared_no
}

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

fun Boolean.toInt() = if (this) 1 else 0

fun Boolean.toLong() = if (this) 1L else 0L
fun Boolean.toOneOrZero() = if (this) "1" else "0"

fun Boolean.toYesOrNo() = if (this) "yes" else "no"
