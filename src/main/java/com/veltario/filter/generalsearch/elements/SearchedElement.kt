/*
 * Read-only data for one search-result row; SearchedDelegate shows its name and returns it on tap.
 */
package com.veltario.filter.generalsearch.elements

import com.veltario.filter.business.generalsearch.GeneralSearchItemType

internal class SearchedElement(val type: GeneralSearchItemType,
                               val id: Long,
                               val name: String)
