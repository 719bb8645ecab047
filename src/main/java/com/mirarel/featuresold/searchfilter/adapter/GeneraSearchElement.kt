/*
 * Models two kinds of general search rows, a found result and a chosen selection, each with a
 * type, id and name.
 */
package com.mirarel.featuresold.searchfilter.adapter

import com.veltario.filter.business.generalsearch.GeneralSearchItemType

abstract class GeneraSearchElement(
    private val type: GeneralSearchItemType,
    private val id: Long,
    private val name: String,
) {
    data class Search(
        val type: GeneralSearchItemType,
        val id: Long,
        val name: String,
    ) : GeneraSearchElement(
        type = type,
        id = id,
        name = name,
    )

    /**
     * Has the same fields as Search, but as a separate data class it never equals a Search with
     * equal values.
     */
    data class Selected(
        val type: GeneralSearchItemType,
        val id: Long,
        val name: String,
    ) : GeneraSearchElement(
        type = type,
        id = id,
        name = name,
    )
}
