/*
 * Shows a media element as one image per row with a fixed height. It accepts only
 * MediaLargeElement items and builds the holder, and all binding comes from
 * MediaAttachmentDelegate.
 */
package com.veltario.uikit.bubble.delegates

import android.view.ViewGroup
import android.widget.FrameLayout

import com.veltario.uikit.R
import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MediaLargeElement
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.message.mediabox.MessageMediaBoxStyle
import com.veltario.uikit.message.mediabox.MessageMediaBoxView

class MediaLargeDelegate(
    private val listener: MessageAdapter.Listener?,
    private val mediaParentWidth: Int
) : MediaAttachmentDelegate(listener) {

    override fun isForViewType(item: FileElement): Boolean {
        return item is MediaLargeElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaAttachmentHolder {
        val mediaHeight = parent.context.resources.getDimensionPixelSize(R.dimen.offset_150)
        val mediaWidthIndent =
            parent.context.resources.getDimensionPixelSize(R.dimen.spacing_l)
        // One image per row, with height from offset_150, laid out against the mediaParentWidth
        // given to the constructor and using spacing_l as the gap size.
        val mediaView = MessageMediaBoxView.make(
            parent.context,
            MessageMediaBoxStyle.MediaBoxFixedHeight(
                heightImage = mediaHeight,
                containerWidth = mediaParentWidth,
                imageSpanCount = 1,
                imageSpaceSize = mediaWidthIndent
            )
        )
        // The media box is wrapped in a FrameLayout that fills the parent's width, sizes its
        // height to the content and has spacing_xl padding on all four sides. This frame becomes
        // the holder's itemView.
        return MediaAttachmentHolder(
            view = mediaView,
            container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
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
