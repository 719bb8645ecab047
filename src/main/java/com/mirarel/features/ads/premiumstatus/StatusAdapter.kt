/*
 * Shows PremiumStatusUi items through a single delegate, one radio cell per status, with title,
 * description and an optional price. A tap only reports the item's id to the listener. The radio
 * state comes from isSelected on each bind, so a changed selection must arrive as a new list,
 * which the diff callback matches item by item.
 */
package com.mirarel.features.ads.premiumstatus

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.DrawableDesc
import com.veltario.models.data.ads.premium.PremiumStatusUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.controls.ControlStyle
import com.mirarel.R

/**
 * The premium statuses of an advert, one radio row each: title, description and price; a tap picks
 * the status.
 */
class StatusAdapter(listener: StatusDelegate.Listener) : EasyAdapter<Any>(StatusDelegate(listener)) {

    /**
     * Two items match only when both are PremiumStatusUi with equal ids; any pair involving
     * another type never matches.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is PremiumStatusUi && newItem is PremiumStatusUi && oldItem.id == newItem.id

        // Contents are compared with the items' own equals.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback

    class StatusDelegate(
        private val listener: Listener
    ) : EasyDelegate<Any, PremiumStatusUi, StatusDelegate.ViewHolder>() {

        interface Listener {
            fun onStatusClick(id: Long)
        }

        class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(cell)

        /**
         * Only PremiumStatusUi items go through this delegate.
         */
        override fun isForViewType(item: Any): Boolean = item is PremiumStatusUi

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(
                CellViewV2.make(parent.context, R.style.CellV2TwoTextUnits_SubheadTiny) {
                    background = DrawableDesc.Resource(R.drawable.selectable_row_background).create(parent.context)
                    // The radio control is fixed in the second right slot when the cell is
                    // created; bind fills only the first right slot.
                    setItemRightSecond(CellV2Item.Control(ControlStyle.RadioButton))
                }
            )

        override fun onBindViewHolder(item: PremiumStatusUi, holder: ViewHolder, payloads: List<Any>) {
            with(holder.cell) {
                decorateTextFirst { setText(item.title) }
                decorateTextSecond { setText(item.description) }
                // A null price sets None, which clears a price left by a recycled cell.
                setItemRightFirst(item.price?.let { CellV2Item.Meta(it) } ?: CellV2Item.None)
                // The checked state is set on every bind, so a recycled cell never keeps the
                // previous item's selection.
                setControlChecked(item.isSelected)
                // The listener is replaced on each bind, so a recycled cell reports the id of the
                // item it now shows.
                setOnClickListener { listener.onStatusClick(item.id) }
            }
        }
    }
}
