/*
 * Pairs each restriction with a distinct single-bit value and a regex pattern string.
 */
package com.veltario.uikit.text.field

enum class CounterRestrictions(val value: Int, val pattern: String) {
    NONE(0b0000, "^\\\\."),
    SPACINGS(0b0001, "\\s"),
    DIGITS(0b0010, "\\d"),
    LINE_BREAK(0b0100, "_");

}
