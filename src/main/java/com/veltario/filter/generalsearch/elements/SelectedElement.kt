/*
 * Read-only data for one selected row; SelectedDelegate shows its type title and name.
 */
package com.veltario.filter.generalsearch.elements

import com.veltario.filter.business.generalsearch.GeneralSearchItemType

internal class SelectedElement(val type: GeneralSearchItemType,
                               val id: Long,
                               val name: String)
