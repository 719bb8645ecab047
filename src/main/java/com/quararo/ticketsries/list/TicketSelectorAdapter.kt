/*
 * Keeps a replaceable list of selector items: subclasses swap the whole list with replaceItems,
 * and callers read it with getItems.
 */
package com.quararo.ticketsries.list

import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.selector.SelectorItem

abstract class TicketSelectorAdapter<T : SelectorItem>(private val view: CellViewV2) {

    private var items: List<T> = listOf()

    fun getItems(): List<T> =
        this.items

    protected fun replaceItems(newItems: List<T>) {
        this.items = newItems
    }
}
