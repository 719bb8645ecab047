/*
 * Holds one general-search result: its type, numeric id and display name.
 */
package com.veltario.filter.business.generalsearch

class GeneralSearchItem(
    val type: GeneralSearchItemType,
    val id: Long,
    val name: String
)
