/*
 * Shows estate compilation previews as two-line chevron cells in a RecyclerView and forwards taps
 * to a Listener. The delegate claims items by type and builds a CellViewV2 holder. Each bind fills
 * both text lines and replaces the click handler, picking the callback by whether the compilation
 * was sent.
 */
package com.quararo.ticketsries.compilation.list.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R

class EstateCompilationDelegate(
    private val listener: Listener
) : EasyDelegate<Any, EstateCompilationPreviewUi, EstateCompilationDelegate.EstateCompilationViewHolder>() {

    /**
     * Returns true only for EstateCompilationPreviewUi instances, because the list's items are
     * typed as Any.
     */
    override fun isForViewType(item: Any): Boolean = item is EstateCompilationPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): EstateCompilationViewHolder {
        return EstateCompilationViewHolder(
            view = CellViewV2.make(parent.context, R.style.CellV2TwoTextUnits_SubheadBody_RightChevron) {
                // Set once when the view is created, so a recycled holder keeps this background
                // across rebinds.
                setBackgroundResource(R.drawable.selectable_row_background)
            }
        )
    }

    override fun onBindViewHolder(
        item: EstateCompilationPreviewUi,
        holder: EstateCompilationViewHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {
            // Shows the date alone when target is null; otherwise it shows the date, the bullet
            // and the target, separated by single spaces.
            decorateTextFirst {
                // The bullet separator is only shown when a target is present
                setText(
                    listOfNotNull(
                        item.date,
                        context.getString(R.string.shared_marker_bullet).takeIf { item.target != null },
                        item.target
                    ).joinToString(" ")
                )
            }
            decorateTextSecond {
                setText(item.objectsCount)
            }
            // Reassigned on every bind so that a recycled view reports the current item, not one
            // bound to it earlier.
            setOnClickListener {
                if (item.sended) {
                    listener.onEstateCompilationClick(item)
                } else {
                    listener.onNotSendedSelectionClick(item)
                }
            }
        }
    }

    class EstateCompilationViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {

        fun onEstateCompilationClick(item: EstateCompilationPreviewUi)

        fun onNotSendedSelectionClick(item: EstateCompilationPreviewUi)
    }
}
