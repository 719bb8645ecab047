/*
 * Builds holders for MediaMediumElement items as a fixed-height media box with two images per row.
 * All binding comes from MediaAttachmentDelegate.
 */
package com.veltario.uikit.bubble.delegates

import android.view.ViewGroup
import android.widget.FrameLayout

import com.veltario.uikit.R
import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MediaMediumElement
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.message.mediabox.MessageMediaBoxStyle
import com.veltario.uikit.message.mediabox.MessageMediaBoxView

class MediaMediumDelegate(
    private val listener: MessageAdapter.Listener?,
    private val mediaParentWidth: Int
) : MediaAttachmentDelegate(listener) {

    override fun isForViewType(item: FileElement): Boolean {
        return item is MediaMediumElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaAttachmentHolder {
        val mediaHeight = parent.context.resources.getDimensionPixelSize(R.dimen.offset_100)
        val mediaWidthIndent =
            parent.context.resources.getDimensionPixelSize(R.dimen.spacing_l)
        // Compared with the large variant, the height comes from offset_100 and imageSpanCount is
        // 2 instead of 1, still measured against mediaParentWidth with a spacing_l gap.
        val mediaView = MessageMediaBoxView.make(
            parent.context,
            MessageMediaBoxStyle.MediaBoxFixedHeight(
                heightImage = mediaHeight,
                containerWidth = mediaParentWidth,
                imageSpanCount = 2,
                imageSpaceSize = mediaWidthIndent
            )
        )
        // Unlike the large and small variants, the wrapping frame is WRAP_CONTENT in width as well
        // as height, so it takes the media box's own width. spacing_xl padding is applied on every
        // side.
        return MediaAttachmentHolder(
            view = mediaView,
            container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(mediaView)
                applyPadding(
                    R.dimen.spacing_xl,
                    R.dimen.spacing_xl,
                    R.dimen.spacing_xl,
                    R.dimen.spacing_xl
                )
            }
        )
    }

    companion object

}
