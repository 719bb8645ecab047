/*
 * Renders SUBHEAD_TINY switcher cells and picks the text layout again on each full bind. The cell
 * is built with the same subhead style as the plain subhead delegate. With a non-empty subtitle it
 * is switched to the two-text tiny subhead form; otherwise it shows the title alone as a subhead.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell

import android.view.ViewGroup
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny

/**
 * Переключатель вида ячейки параметров (подзаголовок)
 */
internal class SwitcherCellSubheadTinyDelegate(private val listener: Listener?) :
    SwitcherCellDelegate(listener) {
    override fun isForViewType(item: Any): Boolean =
        (item as? SwitcherCellElement)?.style == CellStyle.SUBHEAD_TINY

    override fun onCreateViewHolder(parent: ViewGroup): SwitcherDelegateHolder =
        SwitcherDelegateHolder(CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_background)
            setItemRightFirst(CellV2Item.Switcher)
        })

    override fun CellViewV2.setTexts(firstText: String?, secondText: String?) {
        // If the subtitle is null or empty, toSubhead is used. If the title is null, neither
        // branch calls anything, so the view keeps whatever texts it already had.
        if (secondText?.isNotEmpty() == true)
            firstText?.let { toSubheadTiny(textFirst = it, textSecond = secondText) }
        else firstText?.let { toSubhead(textFirst = it) }
    }
}
