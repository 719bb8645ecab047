/*
 * Renders one discount action as a collapsible block. A header cell shows the item's gp text, an
 * optional subtitle cell shows the period and name, and a header click opens or closes the
 * description container. Expansion is tracked only by that container's visibility. expand and
 * collapse swap the header's right icon so it always matches. A long press on the description
 * hands its text to the listener.
 */
package com.veltario.objectsui.newcomplex.actions

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountPreviewUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class ActionsDiscountDelegate(private val listener: Listener) : EasyDelegate<NewComplexActionsDiscountPreviewUi, NewComplexActionsDiscountPreviewUi, ActionsDiscountViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): ActionsDiscountViewHolder {
        return ActionsDiscountViewHolder(parent.inflate(R.layout.item_actions_discount_block))

    }

    override fun onBindViewHolder(
        item: NewComplexActionsDiscountPreviewUi,
        holder: ActionsDiscountViewHolder,
        payloads: List<Any>
    ) {
        holder.mainCell.decorateTextFirst { setText(item.gp) }
        holder.discountText.setText(item.actionDescription)
        // Resets to collapsed on every bind, so a recycled holder never keeps the expanded state
        // left by a previous item.
        collapse(holder)
        // Shows the subtitle when either actionName or periodActions is non-null and not blank.
        // For example, a null name with a period of "  " hides the cell.
        if (listOfNotNull(item.actionName, item.periodActions).any { it.isNotBlank() }) {
            holder.discountCell.setVisible()
            holder.discountCell.decorateTextFirst { setText(item.periodActions) }
            holder.discountCell.decorateTextSecond { setText(item.actionName) }
        } else {
            holder.discountCell.setGone()
        }


        holder.mainCell.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignores clicks arriving within 450 ms of the last accepted one. The timestamp
                // lives in this listener object, which each bind replaces with a fresh one
                // starting at zero.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 450) return
                mLastClickTime = SystemClock.elapsedRealtime()
                if (holder.discountContainer.isVisible()) collapse(holder)
                else expand(holder)
            }

        })

        holder.discountContainer.setOnLongClickListener {
            listener.onItemLongClick(item.actionDescription)
            true
        }
        holder.mainCell.apply {
            this@apply.isFocusable = true
            this@apply.isClickable = true
        }
    }

    private fun expand(holder: ActionsDiscountViewHolder) {
        holder.discountContainer.setVisible()
        holder.mainCell.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) { setDrawable(R.drawable.ic_round_expand_less, ColorDesc.iconNormal) }
    }

    private fun collapse(holder: ActionsDiscountViewHolder) {
        holder.discountContainer.setGone()
        holder.mainCell.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) { setDrawable(R.drawable.ic_round_expand_more, ColorDesc.iconNormal) }
    }

    /**
     * Accepts every item, so this delegate handles all rows of its adapter.
     */
    override fun isForViewType(item: NewComplexActionsDiscountPreviewUi): Boolean { return true }

    interface Listener {
        fun onItemLongClick(text: String)
    }

    companion object
}
