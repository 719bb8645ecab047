/*
 * Flags for which filter option fields to show; by default everything except the street container
 * is shown.
 */
package com.veltario.filter

data class FilterOptionsVisibleFields(
    val showTract: Boolean = true,
    val showLandNumberContainer: Boolean = true,
    val showStreetContainer: Boolean = false,
    val showHouseNumbersContainer: Boolean = true,
    val showHouseTitle: Boolean = true,
    val showShortHouseNumbersContainer: Boolean = true
)
