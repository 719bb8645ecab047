/*
 * Renders switcher cells styled SUBHEAD as a one-text subhead cell, with the switcher placed first
 * on the right. Only the title reaches the view, and any subtitle supplied by the base bind is
 * dropped.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell

import android.view.ViewGroup
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2

/**
 * Переключатель вида ячейки параметров (подзаголовок)
 */
internal class SwitcherCellSubheadDelegate(private val listener: Listener?) :
    SwitcherCellDelegate(listener) {
    /**
     * Returns false for non-SwitcherCellElement items and for every style except SUBHEAD.
     */
    override fun isForViewType(item: Any): Boolean =
        (item as? SwitcherCellElement)?.style == CellStyle.SUBHEAD

    override fun onCreateViewHolder(parent: ViewGroup): SwitcherDelegateHolder =
        SwitcherDelegateHolder(CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_background)
            setItemRightFirst(CellV2Item.Switcher)
        })

    /**
     * The title is written even when it is null.
     */
    override fun CellViewV2.setTexts(firstText: String?, secondText: String?) {
        decorateTextFirst { setText(firstText) }
    }
}
