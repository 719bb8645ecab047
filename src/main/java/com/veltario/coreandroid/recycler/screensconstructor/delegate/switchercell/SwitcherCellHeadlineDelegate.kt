/*
 * Renders switcher cells styled HEADLINE as a one-text headline cell, with the switcher as the
 * first right-hand item. Only the first resolved text is shown, and the subtitle passed in by the
 * base bind is ignored.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell

import android.view.ViewGroup
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2

/**
 * Переключатель вида ячейки параметров (заголовок)
 */
internal class SwitcherCellHeadlineDelegate(private val listener: Listener?) :
    SwitcherCellDelegate(listener) {
    /**
     * Returns true only for a SwitcherCellElement whose style is HEADLINE, and false for any other
     * item.
     */
    override fun isForViewType(item: Any): Boolean =
        (item as? SwitcherCellElement)?.style == CellStyle.HEADLINE

    override fun onCreateViewHolder(parent: ViewGroup): SwitcherDelegateHolder =
        SwitcherDelegateHolder(CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Headline) {
            setBackgroundResource(R.drawable.selectable_row_background)
            setItemRightFirst(CellV2Item.Switcher)
        })

    /**
     * A null title is passed straight to setText.
     */
    override fun CellViewV2.setTexts(firstText: String?, secondText: String?) {
        decorateTextFirst { setText(firstText) }
    }
}
