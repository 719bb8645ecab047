/*
 * Shared binding for child lawyer document rows: it shows the name and checkbox state and reports
 * user toggles to the Listener with the child's id and parent id. Subclasses decide which items
 * they take and how the row is built.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates

import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.quararo.ticketsries.data.internal.lawyer.documents.ChildrenLawyerDocumentUi

abstract class BaseChildrenDocumentDelegate(
    private val listener: Listener
) : EasyDelegate<Any, ChildrenLawyerDocumentUi, BaseChildrenDocumentDelegate.TypeDocumentViewHolder>() {

    override fun onBindViewHolder(
        item: ChildrenLawyerDocumentUi,
        holder: TypeDocumentViewHolder,
        payloads: List<Any>
    ) = with(holder.view) {
        decorateTextFirst { setText(item.name) }
        setControlChecked(item.isSelected)
        // Only changes made by the user are reported to the listener.
        setControlCheckedListener { isChecked, isFromUser ->
            if (isFromUser) {
                listener.onChildrenClick(
                    id = item.id, parentId = item.parentId, isChecked,
                )
            }
        }
    }

    /**
     * The holder keeps the CellViewV2 typed, so binding can call its text and control methods
     * directly.
     */
    class TypeDocumentViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onChildrenClick(id: Long, parentId: Long, isSelected: Boolean)
    }
}
