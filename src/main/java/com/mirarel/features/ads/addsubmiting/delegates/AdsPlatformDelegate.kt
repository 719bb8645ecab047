/*
 * Creates and binds platform rows for a RecyclerView. Each PlatformUi becomes a two-text cell with
 * a checkbox, and checkbox changes the user makes are passed to the Listener with the platform id.
 * Every bind sets the checked state, but the title, subtitle and meta are redrawn only when the
 * adapter did not send the selection payload.
 */
package com.mirarel.features.ads.addsubmiting.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.DrawableDesc
import com.veltario.models.data.ads.platforms.PlatformUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.mirarel.R

class AdsPlatformDelegate(
    private val listener: AdsPlatformDelegate.Listener
) : EasyDelegate<Any, PlatformUi, AdsPlatformDelegate.ViewHolder>() {

    class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(
        cell
    )
    interface Listener {
        fun onSelectPlatform(id: Long, isSelect: Boolean)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is PlatformUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            cell = CellViewV2.make(
                context = parent.context,
                styleRes = R.style.CellV2TwoTextUnits_SubheadTiny,
            ) {
                background = DrawableDesc.Resource(
                    drawableRes = R.drawable.selectable_row_background
                ).create(parent.context)
                itemRightSecond = CellV2Item.Control(
                    style = ControlStyle.CheckBox
                )
            }
        )
    }

    override fun onBindViewHolder(
        item: PlatformUi,
        holder: ViewHolder,
        payloads: List<Any>,
    ) {
        // Runs on every bind, including payload-only ones, so the checkbox always mirrors
        // item.isSelected.
        holder.cell.setControlChecked(item.isSelected)
        if (payloads.contains("STATE_PAYLOAD").not()) {
            holder.cell.decorateTextFirst {
                setText(item.title)
            }
            holder.cell.decorateTextSecond {
                setText(item.subtitle)
            }
            // Meta is shown only when it holds text. When it is null or empty, the item is
            // removed, so a recycled cell keeps no stale value.
            holder.cell.itemRightFirst =
                if (item.meta.isNullOrEmpty()) CellV2Item.None else CellV2Item.Meta(item.meta)
        }

        // Reassigned on each bind, so the callback reports the id of the item currently bound to
        // this recycled holder.
        holder.cell.setControlCheckedListener { isChecked, fromUser ->
            // only changes made by the user are reported
            if (fromUser) {
                listener.onSelectPlatform(item.id, isChecked)
            }
        }
    }

    companion object;

}
