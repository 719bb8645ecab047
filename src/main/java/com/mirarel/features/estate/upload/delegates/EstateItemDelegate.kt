/*
 * Renders each photo item as a square box showing its bitmap, an upload or error state, and a
 * top-right icon. That icon's look and click action depend on the editing and selection flags.
 * Every bind refreshes the state and the controls. The bitmap is reloaded only on a full bind or
 * when the bitmap payload is present, so other partial updates keep the image already shown. In
 * editing mode both the box and its icon call onSelectClick; otherwise only the icon calls
 * onDeleteClick.
 */
package com.mirarel.features.estate.upload.delegates

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.image.square.SquareBoxState
import com.veltario.uikit.image.square.SquareBoxView
import com.mirarel.R
import com.mirarel.features.estate.upload.EstateItem

/**
 * Адаптер фото
 */
class EstateItemDelegate(
    private val onDeleteClick: (EstateItem.PhotoItem) -> Unit,
    private val onSelectClick: (EstateItem.PhotoItem) -> Unit
) : EasyDelegate<Any, EstateItem.PhotoItem, PhotoUploadViewHolder>() {

    companion object {
        /**
         * This payload marker reloads the bitmap during a partial rebind. Any other non-empty
         * payload list leaves the current image in place.
         */
        private const val BITMAP_PAYLOAD = "BITMAP_PAYLOAD"
    }

    override fun isForViewType(item: Any): Boolean = item is EstateItem.PhotoItem

    override fun onCreateViewHolder(parent: ViewGroup): PhotoUploadViewHolder {
        val squareBox = SquareBoxView.make(parent.context, R.style.SquareBox)

        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            addView(squareBox)
        }.apply { applyMargins(end = R.dimen.spacing_m) }

        squareBox.updateLayoutParams<FrameLayout.LayoutParams> {
        }

        return PhotoUploadViewHolder(squareBox, container)
    }

    override fun onBindViewHolder(
        item: EstateItem.PhotoItem,
        holder: PhotoUploadViewHolder,
        payloads: List<Any>,
    ) {
        holder.squareBox.apply {
            setState(
                when {
                    item.isUploading -> SquareBoxState.LOADING
                    item.hasError -> SquareBoxState.ERROR
                    else -> SquareBoxState.USUAL
                }
            )
            // The top-right icon is disabled while uploading and is enabled again on the next bind
            // where isUploading is false.
            setTopRightIconEnabled(!item.isUploading)
        }

        // An empty payload list means a full bind, so the image must be loaded here.
        if (payloads.isEmpty() || payloads.contains(BITMAP_PAYLOAD)) {
            bindDefault(item, holder)
        }

        bindControls(item, holder)
    }

    private fun bindControls(item: EstateItem.PhotoItem, holder: PhotoUploadViewHolder) {
        holder.squareBox.apply {
            decorateTopRightIcon {
                when {
                    // The editing-and-selected case must come before the plain editing case, or
                    // selected items would show the empty radio icon.
                    item.isEditing && item.isSelected -> {
                        setDrawable(R.drawable.ic_check_circle_filled_accent)
                    }
                    item.isEditing -> {
                        setDrawable(R.drawable.ic_radio_button_unchecked, ColorDesc.iconWhite)
                    }
                    else -> {
                        setDrawable(R.drawable.ic_cancel_filled, ColorDesc.iconWhite)
                    }
                }
            }
            when {
                item.isEditing -> {
                    setOnClickListener { onSelectClick(item) }
                    setOnTopRightIconClickListener { onSelectClick(item) }
                }
                else -> {
                    // Holders are recycled, so the body listener is cleared here. Without this, a
                    // holder last bound in editing mode would keep toggling selection.
                    setOnClickListener(null)
                    setOnTopRightIconClickListener { onDeleteClick(item) }
                }
            }
        }
    }

    private fun bindDefault(item: EstateItem.PhotoItem, holder: PhotoUploadViewHolder) {
        // The image comes from the item's bitmap field and is set only from the payload check
        // above.
        holder.squareBox.loadImage(bitmap = item.bitmap)
    }
}
