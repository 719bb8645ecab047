/*
 * Shows each new-house compilation preview as a cell built in code, with two text lines and a
 * right chevron. The first line joins the date, a bullet and the target, and the second shows the
 * objects count. Tapping the cell hands the whole preview item to the listener.
 */
package com.quararo.ticketsries.compilationold.list.delegates

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ticket.compilation.NewHouseCompilationPreviewUi
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R

internal class NewHouseCompilationDelegate(
    private val listener: Listener
) : EasyDelegate<Any, NewHouseCompilationPreviewUi, NewHouseCompilationDelegate.NewHouseCompilationViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is NewHouseCompilationPreviewUi

    /**
     * The cell comes from a style rather than an inflated layout, and the selectable background
     * adds touch feedback.
     */
    override fun onCreateViewHolder(parent: ViewGroup): NewHouseCompilationViewHolder =
        NewHouseCompilationViewHolder(
            CellViewV2.make(parent.context, R.style.CellV2TwoTextUnits_SubheadBody_RightChevron) {
                setBackgroundResource(R.drawable.selectable_row_background)
            }
        )

    override fun onBindViewHolder(
        item: NewHouseCompilationPreviewUi,
        holder: NewHouseCompilationViewHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {
            decorateTextFirst {
                val bullet = context.getString(R.string.shared_marker_bullet)

                // The bullet is kept only when a target exists, so no separator is left dangling.
                // Nulls are dropped and the rest joined with spaces: date D with target T gives "D
                // <bullet> T", and D without a target gives just "D".
                val dataText = listOf(
                    item.date,
                    bullet.takeIf { item.target != null },
                    item.target
                )

                setText(dataText.filterNotNull().joinToString(" "))
            }

            decorateTextSecond {
                setText(item.objectsCount)
            }

            // The listener is rebound on each bind, so a recycled cell reports its current item.
            setOnClickListener {
                listener.onNewHouseCompilationClick(item)
            }
        }
    }

    internal class NewHouseCompilationViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    internal interface Listener {
        fun onNewHouseCompilationClick(item: NewHouseCompilationPreviewUi)
    }
}
