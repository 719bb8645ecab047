/*
 * Lists the styles a range element can be formatted with.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class RangeFormatStyle {
    LONG,
    LONG_UNFORMATTED,
    FLOAT,
    STRING,
    STRING_FLOAT
}
