/*
 * Builds checkbox rows for child documents that are not marked as last, using the plain selectable
 * background.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates

import android.view.ViewGroup
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.controls.ControlStyle
import com.quararo.ticketsries.data.internal.lawyer.documents.ChildrenLawyerDocumentUi
import com.fenritro.R

class ChildrenOrdinaryLawyerDocumentDelegate(
    listener: BaseChildrenDocumentDelegate.Listener
) : BaseChildrenDocumentDelegate(listener) {

    override fun isForViewType(item: Any): Boolean =
        (item as? ChildrenLawyerDocumentUi)?.isLast == false

    override fun onCreateViewHolder(parent: ViewGroup) =
        CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            // This background is the only difference from the last-row delegate; the style and the
            // checkbox are the same.
            setBackgroundResource(R.drawable.selectable_row_background)
            setItemRightFirst(CellV2Item.Control(ControlStyle.CheckBox))
        }.let(::TypeDocumentViewHolder)
}
