/*
 * Bundles display flags with tract and district id lists, all defaulted.
 */
package com.fenritro.base

class SelectorOptions(
    val isVisibleHeaders: Boolean = true,
    val withChips: Boolean = false,
    val tracts: List<Long> = emptyList(),
    val districts: List<Long> = emptyList()
)
