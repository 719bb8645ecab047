/*
 * Row data for SimpleSingleSelectDelegate; null fields are left out of the displayed text.
 */
package com.veltario.coreandroid.recycler.simple

data class SimpleSingleSelectItem(
    val firstText: String,
    val firstSubText: String?,
    val secondText: String?,
    val secondSubText: String?,
    val isSelected: Boolean
)
