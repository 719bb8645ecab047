package com.veltario.filter.filteradapter.elements

/**
 * How many items a two-line field has chosen; zero shows no second line.
 */
data class Count(val count: Int) : DoubleLineFilterElementParam()
