/*
 * Adapter delegate that draws each DraggablePhotoItem as a square image box inside a FrameLayout
 * and turns taps into listener calls. Binding reads the item's flags to show either the main tag
 * or a check or radio selection icon. It also installs a throttled click handler that calls
 * onItemSelected in selection mode and onItemClicked otherwise. The image reloads on every bind
 * unless the update carries the DRAGGABLE_PHOTO_PAYLOAD payload.
 */
package com.mirarel.featuresold.estate.delegates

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
import com.veltario.uikit.image.square.SquareBoxView
import com.mirarel.R

class DraggablePhotoItemDelegate(
    private val listener: DraggableItemListener
) : AdapterDelegate<List<Any>>() {

    /**
     * Matches by runtime type only, so every DraggablePhotoItem in the shared list is drawn here
     * whatever its flags are.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is DraggablePhotoItem

    override fun onCreateViewHolder(parent: ViewGroup): DraggableItemViewHolder {
        val view = SquareBoxView.make(parent.context, R.style.SquareBox)

        val container = FrameLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.addView(view)
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams

        view.apply {
            container.applyMargins(end = R.dimen.spacing_l)
            this.layoutParams = view.layoutParams
            container.applyPadding(bottom = R.dimen.spacing_l)
        }

        return DraggableItemViewHolder(view, container)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as DraggableItemViewHolder
        val item = items[position] as DraggablePhotoItem

        viewHolder.squareBox.apply {
            // The main tag is hidden while selection mode is on, because the top-right selection
            // icon takes its place.
            setTagVisible(item.isMain && !item.selectionToggled)
            setTagByStyle(R.style.Tag_Main)
            setBorderVisibility(true)
            setTopRightIconEnabled(item.selectionToggled && item.selectable)

            setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0
                override fun onClick(view: View) {
                    // lastClickTime lives in this listener, which is created anew on each bind.
                    // Taps within 2000 ms of the last accepted tap are dropped, but a rebind
                    // resets that window.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()

                    if (item.selectionToggled) {
                        // The item is the one captured at bind time, but the position is read at
                        // tap time because dragging can move the holder. A holder at NO_POSITION
                        // drops the tap.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition == RecyclerView.NO_POSITION) return
                        listener.onItemSelected(currentPosition, item)
                    } else {
                        listener.onItemClicked(item)
                    }
                }
            })
        }

        if (item.selectionToggled && item.selectable) {
            if (item.isSelected) {
                viewHolder.squareBox.decorateTopRightIcon {
                    setDrawable(R.drawable.ic_check_circle_filled_accent)
                }
            } else {
                viewHolder.squareBox.decorateTopRightIcon {
                    setDrawable(R.drawable.ic_radio_button_unchecked, ColorDesc.iconWhite)
                }
            }
        }

        if (!payloads.contains("DRAGGABLE_PHOTO_PAYLOAD")) {
            viewHolder.squareBox.loadImage(item.image.forSize(VeltarioImage.Size.W640H480))
        }
    }

    /**
     * The root view is the container, and squareBox is kept so binding can reach the image box
     * directly.
     */
    class DraggableItemViewHolder(
        val squareBox: SquareBoxView,
        container: ViewGroup
    ) : RecyclerView.ViewHolder(container)

    // Declared last: K2 (2.1.21) wrongly reports the isForViewType override as hiding the Java
    // member when an empty companion object comes before it.
    companion object
}
