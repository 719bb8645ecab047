/*
 * DoubleLineFilterElementParam variant holding only a flag for whether an area is selected.
 */
package com.veltario.filter.filteradapter.elements

data class SelectedArea(
    val isAreaSelected: Boolean
) : DoubleLineFilterElementParam()
