/*
 * Marker interface with no members, used as the key type of every ItemOption.
 */
package com.core.models.mnemonics.filterOptions

interface FilterOption
