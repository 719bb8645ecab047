/*
 * Models the two kinds of row in the search list: a Search result with a first text and an
 * optional second text, and a Selected entry; both carry a type, an id and a first text.
 */
package com.mirarel.features.searchfilter.generalsearch.adapter

import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType

abstract class GeneraSearchElement(open val type: GeneralSearchItemType, open val id: Long, open val firstText: String) {
    data class Search(override val type: GeneralSearchItemType, override val id: Long, override val firstText: String, val secondText: String?) : GeneraSearchElement(type, id, firstText)
    data class Selected(override val type: GeneralSearchItemType, override val id: Long, override val firstText: String) : GeneraSearchElement(type, id, firstText)
}
