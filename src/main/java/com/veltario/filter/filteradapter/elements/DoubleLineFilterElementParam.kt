/*
 * Sealed base for the selected value a DoubleLineFilterElement holds.
 */
package com.veltario.filter.filteradapter.elements

sealed class DoubleLineFilterElementParam
