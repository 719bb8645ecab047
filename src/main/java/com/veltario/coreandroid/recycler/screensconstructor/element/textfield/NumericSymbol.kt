/*
 * Names sets of characters a numeric field may allow, each stored as a string of those characters.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element.textfield

enum class NumericSymbol(val value: String) {
    DIGITS("0123456789"),
    DIGITS_COMMA("0123456789,"),
    DIGITS_COMMA_DASH("0123456789,-"),
    DIGITS_DASH("0123456789-")
}
