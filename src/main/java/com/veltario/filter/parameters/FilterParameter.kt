/*
 * Pairs a label name with value text; lists drop empty values.
 */
package com.veltario.filter.parameters

class FilterParameter(
    val name: String,
    val value: String,
    private val isObjectId: Boolean = false //not use
) {

}
