/*
 * Two formatting styles, one for plain numbers and one for years.
 */
package com.veltario.filter.filteradapter.elements

enum class FormatStyle {
    NUMBER,
    YEAR
}
