/*
 * Builds holders for MediaSmallElement items, and binding comes from MediaAttachmentDelegate. It
 * is the only variant that uses MediaBoxCustomWidth, which passes no image height, and it puts
 * three images in each row.
 */
package com.veltario.uikit.bubble.delegates

import android.view.ViewGroup
import android.widget.FrameLayout

import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MediaSmallElement
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.message.mediabox.MessageMediaBoxStyle
import com.veltario.uikit.message.mediabox.MessageMediaBoxView

class MediaSmallDelegate(
    private val listener: MessageAdapter.Listener?,
    private val mediaParentWidth: Int
) : MediaAttachmentDelegate(listener) {

    override fun isForViewType(item: FileElement): Boolean {
        return item is MediaSmallElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaAttachmentHolder {
        // R is not imported here, so the dimension resources are named by their full package.
        val mediaWidthIndent =
            parent.context.resources.getDimensionPixelSize(com.veltario.uikit.R.dimen.spacing_l)
        // The spacing_l pixel size goes to the imageSpaceCount parameter, the value the other
        // variants pass as imageSpaceSize.
        val mediaView = MessageMediaBoxView.make(
            parent.context,
            MessageMediaBoxStyle.MediaBoxCustomWidth(
                containerWidth = mediaParentWidth,
                imageSpanCount = 3,
                imageSpaceCount = mediaWidthIndent
            )
        )
        // The frame fills the parent's width, wraps its height and gets spacing_xl padding on all
        // sides, as in the large variant.
        return MediaAttachmentHolder(
            view = mediaView,
            container = FrameLayout(parent.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                addView(mediaView)
                applyPadding(
                    com.veltario.uikit.R.dimen.spacing_xl,
                    com.veltario.uikit.R.dimen.spacing_xl,
                    com.veltario.uikit.R.dimen.spacing_xl,
                    com.veltario.uikit.R.dimen.spacing_xl
                )
            }
        )
    }

    companion object

}
