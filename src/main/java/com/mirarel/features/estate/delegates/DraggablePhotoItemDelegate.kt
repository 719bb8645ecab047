/*
 * Shows each DraggablePhotoItem of a mixed list as a bordered square photo tile and turns taps
 * into listener calls. onCreateViewHolder wraps a SquareBoxView in a full-width FrameLayout with
 * bottom padding, and the holder keeps the box so later binds can reach it. onBindViewHolder reads
 * the item's isMain, selectionToggled, selectable and isSelected flags to pick the border colour,
 * counter and check icon. It sends a tap either to onItemSelected with the live position or to
 * onItemClicked. The image is reloaded on every bind except those whose payloads carry
 * DRAGGABLE_PHOTO_PAYLOAD.
 */
package com.mirarel.features.estate.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.image.square.BorderStyle
import com.veltario.uikit.image.square.SquareBoxView
import com.mirarel.R

class DraggablePhotoItemDelegate(private val listener: DraggableItemListener) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DraggablePhotoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DraggableItemViewHolder {
        val squareBoxView = SquareBoxView.make(parent.context, R.style.SquareBox)
        val frameLayout = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(squareBoxView)
        }
        (squareBoxView.layoutParams as FrameLayout.LayoutParams).apply {
            frameLayout.applyMargins(end = R.dimen.spacing_l)
        }
        squareBoxView.apply {
            layoutParams = layoutParams
        }

        // Bottom padding on the container leaves vertical space below each tile.
        frameLayout.applyPadding(bottom = R.dimen.spacing_l)

        return DraggableItemViewHolder(squareBoxView, frameLayout)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        holder as DraggableItemViewHolder
        val item = items[position] as DraggablePhotoItem
        holder.squareBox.apply {
            // Blue marks the main photo only while selection mode is off; in selection mode every
            // tile is grey, main or not.
            setBorderStyle(if (item.isMain && !item.selectionToggled) {
                BorderStyle.BLUE
            } else {
                BorderStyle.GREY
            })
            setBorderVisibility(true)
            // The counter gets weightIsMain outside selection mode and is given null inside it.
            setCounter(if (!item.selectionToggled) item.weightIsMain else null)
            setTopRightIconEnabled(item.selectionToggled && item.selectable)

            // A new listener is made on every bind, so the two-second window starts fresh after a
            // rebind, and it reports the holder's current adapter position and the item of that bind.
            setOnClickListener(object : View.OnClickListener {
                // Starts at 0, so the first tap passes unless elapsedRealtime is still below 2000
                // ms.
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    // Ignore repeated clicks within two seconds
                    if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000L) return
                    // The time is stamped only on accepted taps, so of taps 1.5 s apart the first
                    // and third run and the second is ignored.
                    mLastClickTime = SystemClock.elapsedRealtime()

                    if (item.selectionToggled) {
                        val currentPosition = holder.adapterPosition
                        // adapterPosition is NO_POSITION while the holder has no valid place in
                        // the adapter, such as after its item is removed; such a tap is dropped.
                        if (currentPosition == RecyclerView.NO_POSITION) return
                        listener.onItemSelected(currentPosition, item)
                    } else {
                        // Outside selection mode only the item is reported, with no position.
                        listener.onItemClicked(item)
                    }
                }
            })
        }

        // The drawable is set only under the same condition that enables the top-right icon above;
        // otherwise the previous drawable is left as it was.
        if (item.selectionToggled && item.selectable) {
            if (item.isSelected) {
                holder.squareBox.decorateTopRightIcon {
                    setDrawable(R.drawable.ic_check_circle_filled_accent)
                }
            } else {
                holder.squareBox.decorateTopRightIcon {
                    setDrawable(R.drawable.ic_radio_button_unchecked, ColorDesc.iconWhite)
                }
            }
        }

        // A full bind has an empty payload list, so it loads the image; an update sent with this
        // payload refreshes only the border, counter and icon.
        if (!payloads.contains(DRAGGABLE_PHOTO_PAYLOAD)) {
            holder.squareBox.loadImage(item.image.forSize(VeltarioImage.Size.W640H480))
        }
    }
    /**
     * The FrameLayout becomes itemView, and squareBox is kept so binds can reach the tile
     * directly.
     */
    class DraggableItemViewHolder(val squareBox: SquareBoxView, container: ViewGroup) : RecyclerView.ViewHolder(container)

    /**
     * Companion object containing payloads strings.
     */
    companion object {
        // Payload for updates that must not reload the image.
        const val DRAGGABLE_PHOTO_PAYLOAD = "DRAGGABLE_PHOTO_PAYLOAD"
    }
}
