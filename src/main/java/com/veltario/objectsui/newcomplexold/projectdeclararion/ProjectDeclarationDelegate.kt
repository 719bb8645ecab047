/*
 * Shows each ProjectDeclaration as a one-line clickable cell and reports taps to an optional
 * listener.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import android.view.ViewGroup
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2

internal class ProjectDeclarationDelegate(private val listener: Listener?) :
    EasyDelegate<ProjectDeclaration, ProjectDeclaration, ProjectDeclarationViewHolder>() {

    /**
     * Styles the cell with CellV2ItemRules and a selectable row background and limits the first
     * text to one line. The return inside apply exits the method with the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProjectDeclarationViewHolder {
        CellViewV2.make(parent.context, R.style.CellV2ItemRules).apply {
            CellV2Item.IconRes(R.drawable.ic_description, ColorDesc.iconNormal)
            setBackgroundResource(R.drawable.selectable_row_background)
            decorateTextFirst {
                setMaxLines(1)
            }
            return ProjectDeclarationViewHolder(this)
        }
    }

    override fun onBindViewHolder(
        item: ProjectDeclaration,
        holder: ProjectDeclarationViewHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        view.decorateTextFirst {
            setText(item.gp)
        }
        // The click listener is set again on every bind, so a recycled view reports the item it
        // now shows. When the listener is null, taps do nothing.
        view.setOnClickListener {
            listener?.onDocumentClick(item)
        }
    }

    /**
     * Returns true for every ProjectDeclaration, so this delegate handles all items.
     */
    override fun isForViewType(item: ProjectDeclaration): Boolean = true

    internal interface Listener {
        fun onDocumentClick(item: ProjectDeclaration)
    }
}
