/*
 * Pairs a FilterOption key with a nullable Int value, which the list lookups read.
 */
package com.core.models.mnemonics.filterOptions

interface ItemOption {
    val key: FilterOption
    val value: Int?
}
