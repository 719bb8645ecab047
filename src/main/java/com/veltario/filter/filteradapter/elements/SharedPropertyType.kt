/*
 * Wraps the nullable core SharedPropertyType of the same name, which is why its type is written
 * fully qualified.
 */
package com.veltario.filter.filteradapter.elements

data class SharedPropertyType(
    val value: com.core.models.mnemonics.estate.SharedPropertyType?
) : DoubleLineFilterElementParam()
