/*
 * Shows the compact add button as a square box with an attach icon, centred in a full-width row,
 * and forwards its taps to the callback given at construction.
 */
package com.quararo.ticketsries.documents.uploads.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.image.square.SquareBoxView
import com.quararo.ticketsries.R

internal class DocumentUploadAddButtonDelegate(
    private val onAddDocumentClick: () -> Unit
) : EasyDelegate<DocumentUploadItem, DocumentUploadItem.AddItem, DocumentUploadAddButtonDelegate.Holder>() {
    /**
     * Keeps the square box apart from the container item view, because taps go to the box and not
     * to the whole row.
     */
    class Holder(
        val squareBox: View,
        container: ViewGroup
    ) : RecyclerView.ViewHolder(container)

    override fun isForViewType(item: DocumentUploadItem): Boolean {
        return item is DocumentUploadItem.AddItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val squareBox = SquareBoxView.make(parent.context, R.style.SquareBox)
        squareBox.setIcon(R.drawable.ic_attach_file)
        val container = FrameLayout(parent.context)
        // Full width with wrap-content height lets the CENTER gravity below centre the box
        // horizontally in the row.
        container.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(squareBox)
        squareBox.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.CENTER
        }
        return Holder(squareBox, container)
    }

    override fun onBindViewHolder(
        item: DocumentUploadItem.AddItem,
        holder: Holder,
        payloads: List<Any>
    ) {
        // Set on every bind; nothing from the item is read, so each bind installs the same action.
        holder.squareBox.setOnClickListener {
            onAddDocumentClick()
        }
    }
}
