/*
 * DoubleLineFilterElementParam variant holding the selected realtor's name as a plain String.
 */
package com.veltario.filter.filteradapter.elements

data class SelectedRealtor(
    val realtorName: String
) : DoubleLineFilterElementParam()
