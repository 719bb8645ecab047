package com.veltario.filter.filteradapter.elements

/**
 * Free texts of a two-line field, shown joined by commas.
 */
data class Strings(val values: List<String>) : DoubleLineFilterElementParam()
