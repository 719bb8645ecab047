/*
 * Builds the checkbox row for a child document marked as last, using the selectable background
 * with rounded corners.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates

import android.view.ViewGroup
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.controls.ControlStyle
import com.quararo.ticketsries.data.internal.lawyer.documents.ChildrenLawyerDocumentUi
import com.fenritro.R

class ChildrenLastLawyerDocumentDelegate(
    listener: BaseChildrenDocumentDelegate.Listener
) : BaseChildrenDocumentDelegate(listener) {

    override fun isForViewType(item: Any): Boolean =
        (item as? ChildrenLawyerDocumentUi)?.isLast == true

    override fun onCreateViewHolder(parent: ViewGroup) =
        CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            setBackgroundResource(R.drawable.selectable_row_corner_background)
            // This right-hand checkbox is the control that BaseChildrenDocumentDelegate checks and
            // listens to.
            setItemRightFirst(CellV2Item.Control(ControlStyle.CheckBox))
        }.let(::TypeDocumentViewHolder)
}
