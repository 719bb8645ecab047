/*
 * Binds ParentLawyerDocumentUi items from a mixed list to switch cells. The item's name goes into
 * the cell's first text and isSelected sets the switch. When the user toggles the switch, Listener
 * receives the item id and the new state, and then the switch is set to match.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setSwitcherChecked
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.quararo.ticketsries.data.internal.lawyer.documents.ParentLawyerDocumentUi
import com.fenritro.R

internal class ParentLawyerDocumentDelegate(private val listener: Listener) :
    EasyDelegate<Any, ParentLawyerDocumentUi, ParentLawyerDocumentDelegate.TypeDocumentViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is ParentLawyerDocumentUi

    override fun onCreateViewHolder(parent: ViewGroup): TypeDocumentViewHolder = TypeDocumentViewHolder(
        view = parent.inflate(R.layout.view_document_item)
    )

    override fun onBindViewHolder(item: ParentLawyerDocumentUi, holder: TypeDocumentViewHolder, payloads: List<Any>) {
        holder.switcher.decorateTextFirst {
            setText(item.name)
        }
        holder.switcher.setSwitcherChecked(item.isSelected)

        // The listener is installed again on every bind, so a recycled holder reports the id of
        // the item it currently shows. Only changes with isOnByUser true are forwarded.
        holder.switcher.setSwitcherCheckedListener { isChecked, isOnByUser ->
            if (isOnByUser) {
                listener.onParentDocumentClick(item.id, isChecked)
                // Runs after the listener is notified and sets the switch to the state the user
                // chose.
                holder.switcher.setSwitcherChecked(isChecked)
            }
        }
    }

    internal class TypeDocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val switcher: CellViewV2 = view.findViewById(R.id.switcher)
    }

    fun interface Listener {
        fun onParentDocumentClick(id: Long, isSelected: Boolean)
    }
}
