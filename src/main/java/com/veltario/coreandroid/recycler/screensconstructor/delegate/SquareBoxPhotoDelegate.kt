/*
 * Binds a photo element into a square box view wrapped in a full-width frame, for a delegate-based
 * list adapter. The adapter asks isForViewType to pick this delegate and calls onCreateViewHolder
 * once to build the frame and the box. It then calls onBindViewHolder on each bind: a full bind
 * sets the state, image, layout and selection, while the two payload constants let a partial bind
 * redo only the selection or only the upload state. Clicks are throttled, then sent either as a
 * selection or as a plain item click, depending on the element's selection mode.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.image.square.SquareBoxView

class SquareBoxPhotoDelegate(private val listener: Listener?) :
    EasyDelegate<Any, SquareBoxPhotoElement, SquareBoxPhotoDelegate.SquareBoxPhotoHolder>(
    ) {

    companion object {
        /**
         * Payload sent with a change notification so that only the selection decoration is rebound
         * and the image is not loaded again.
         */
        const val CHANGE_SELECTED = "CHANGE_SELECTED"
        /**
         * Payload that rebinds only the box's upload state.
         */
        const val CHANGE_UPLOADING_STATE = "CHANGE_UPLOADING_STATE"
    }

    /**
     * The frame is the item view itself; padding and background go on the frame, while margins,
     * image and decorations go on the box inside it.
     */
    class SquareBoxPhotoHolder(val squareBox: SquareBoxView, val container: ViewGroup) :
        RecyclerView.ViewHolder(container)

    /**
     * Both callbacks default to no-ops, so an implementer can override just one of them.
     */
    interface Listener {
        fun onItemClick(item: SquareBoxPhotoElement) {}
        fun onItemSelect(index: Int, item: SquareBoxPhotoElement) {}
    }

    override fun isForViewType(item: Any): Boolean {
        return item is SquareBoxPhotoElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): SquareBoxPhotoHolder {
        val view = SquareBoxView.make(parent.context, R.style.SquareBox)
        val container =
            FrameLayout(parent.context).apply {
                // Full width, with the height wrapping the box, so the frame's padding adds space
                // around the box.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also {
                it.addView(view)
            }
        return SquareBoxPhotoHolder(view, container)
    }

    override fun onBindViewHolder(
        item: SquareBoxPhotoElement,
        holder: SquareBoxPhotoHolder,
        payloads: List<Any>
    ) {
        val view = holder.squareBox

        // A full bind sets the upload state, content and selection. The state comes first, so the
        // image load's callbacks apply it and the load's own loader is not hidden. A partial bind
        // runs bindState only for a CHANGE_UPLOADING_STATE payload.
        if (payloads.isEmpty()) {
            bindState(item, holder)
            bindDefault(item, holder)
            bindSelected(item, holder)
        } else {
            // If both payloads arrive together, both are rebound. Payloads matching
            // neither constant bind nothing.
            if (payloads.contains(CHANGE_SELECTED)) {
                bindSelected(item, holder)
            }
            if (payloads.contains(CHANGE_UPLOADING_STATE)) {
                bindState(item, holder)
            }
        }


        // A new listener is installed on every bind, full or partial, so it captures the element
        // from that bind and starts with a zero timestamp.
        view.setOnClickListener(object : View.OnClickListener {
            var mLastClickTime: Long = 0
            override fun onClick(view: View) {
                // ignore repeated clicks within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // In toggle mode the click reports a selection with the element's position. If the
                // position is null the click is dropped and no plain click is sent instead.
                if (item.selectionToggled) {
                    item.position?.let { listener?.onItemSelect(it, item) }
                } else {
                    listener?.onItemClick(item)
                }
            }
        })
    }

    private fun bindDefault(
        item: SquareBoxPhotoElement,
        holder: SquareBoxPhotoHolder
    ) {
        val view = holder.squareBox

        val params = view.layoutParams as FrameLayout.LayoutParams
        // The end margin spaces this box from its neighbour, while start and bottom spacing come
        // from the frame's padding below.
        view.applyMargins(mrgEnd = item.paddingEnd)
        view.layoutParams = view.layoutParams

        view.loadImage(item.uri.toString())
        view.setBorderStyle(item.borderStyle)
        view.setBorderVisibility(item.borderIsVisible)
        // A hidden counter is cleared, so a recycled box does not keep the previous item's number.
        view.setCounter(if (item.counterIsVisible) item.position else null)
        val bColor = item.backgroundColor
        // A null color leaves the frame's current background as it is.
        if (bColor != null) {
            holder.container.setBackgroundColor(bColor.create(view.context))
        }

        with(holder.container) {
            applyPadding(
                start = item.paddingStart,
                bottom = item.paddingBottom
            )
        }
    }

    private fun bindSelected(
        item: SquareBoxPhotoElement,
        holder: SquareBoxPhotoHolder
    ) {
        val view = holder.squareBox
        // The top-right icon is enabled only in toggle mode, whether or not tag mode is also on.
        view.setTopRightIconEnabled(item.selectionToggled)
        // Tag mode takes precedence: when both flags are set only the tag is updated, though the
        // icon was still enabled above. The tag is visible only while the element is selected.
        if (item.selectionTagged) {
            view.setTagVisible(item.isSelected)
            view.setTagByStyle(item.tagStyle)
        } else if (item.selectionToggled) {
            // A selected element shows a filled accent check, and an unselected one shows an empty
            // white ring.
            if (item.isSelected) {
                view.decorateTopRightIcon {
                    setDrawable(R.drawable.ic_check_circle_filled_accent)
                }
            } else {
                view.decorateTopRightIcon {
                    setDrawable(
                        R.drawable.ic_radio_button_unchecked, ColorDesc.iconWhite
                    )
                }
            }
        }
    }

    private fun bindState(
        item: SquareBoxPhotoElement,
        holder: SquareBoxPhotoHolder
    ) {
        val view = holder.squareBox
        // Called first on a full bind, and on its own for the upload-state payload.
        view.setState(item.currentState)
    }
}
