/*
 * Renders each VideoPreviewUi in a RecyclerView as a fixed-height video preview with an optional
 * overlay border, and passes taps to a VideosListener. A bind that carries SELECTED_PAYLOAD
 * refreshes only the selection state. Any other bind loads the preview, click handler and border,
 * then runs the same selection step, so both paths keep selection in step with the item.
 */
package com.mirarel.features.estate.videos

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.message.mediabox.MessageMediaBoxStyle
import com.veltario.uikit.message.mediabox.MessageMediaBoxType
import com.veltario.uikit.message.mediabox.MessageMediaBoxView
import com.mirarel.R

class VideosDelegate(private val listener: VideosListener) :
    EasyDelegate<Any, VideoPreviewUi, VideosDelegate.ViewHolder>() {

    /**
     * The adapter's list holds Any, so this check picks out the preview items.
     */
    override fun isForViewType(item: Any): Boolean = item is VideoPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context

        val mediaBox =
            MessageMediaBoxView.make(
                context,
                MessageMediaBoxStyle.MediaBoxFixedHeight(
                    context.resources.getDimensionPixelSize(R.dimen.offset_150),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1,
                    context.resources.getDimensionPixelSize(R.dimen.spacing_l)
                )
            )
        mediaBox.setType(MessageMediaBoxType.PREVIEW_VIDEO)

        val mainBorder = FrameLayout(parent.context)
        mainBorder.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        mainBorder.setBackgroundResource(R.drawable.videos_main_border)

        val holderContainer = FrameLayout(parent.context)
        holderContainer.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // The border is added after the media box, so it is drawn on top of it. Because it is
        // MATCH_PARENT inside a WRAP_CONTENT container, it takes the media box's size.
        holderContainer.addView(mediaBox)
        holderContainer.addView(mainBorder)

        holderContainer.applyPadding(leftRes = R.dimen.spacing_h, end = R.dimen.spacing_h)

        return ViewHolder(holderContainer, mediaBox, mainBorder)
    }

    override fun onBindViewHolder(
        item: VideoPreviewUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // A bind with an empty payload list, or with a list that lacks SELECTED_PAYLOAD, does the
        // full bind.
        if (payloads.contains(SELECTED_PAYLOAD)) {
            bindSelected(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    private fun bindDefault(
        item: VideoPreviewUi,
        holder: ViewHolder
    ) {
        val mediaBox = holder.view
        mediaBox.loadPreviewImage(item.preview)
        mediaBox.setOnClickListener(
            object : View.OnClickListener {
                // Each full bind builds a new click listener, so this starts at 0 for every newly
                // bound item. A tap less than 2000 ms after the last accepted one is ignored; for
                // example, taps at 5000 and 6500 ms open the video once.
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onVideoClick(item)
                }
            }
        )

        // The border shows only for the main video and is gone for all others.
        holder.mainBorder.setGone(!item.isMain)

        bindSelected(item, holder)
    }

    private fun bindSelected(
        item: VideoPreviewUi,
        holder: ViewHolder
    ) {
        val mediaBox = holder.view
        mediaBox.setSelectorVisibility(item.isSelectorVisible)
        mediaBox.setSelectedCard(item.isSelected)
        // The callback captures this item and is replaced on every bind, so it reports the id of
        // the item currently shown.
        mediaBox.setSelectedListener {
            listener.onSelected(item.id)
        }
    }

    class ViewHolder(
        container: View,
        val view: MessageMediaBoxView,
        val mainBorder: FrameLayout
    ) : RecyclerView.ViewHolder(container)

    /**
     * Both callbacks default to no-ops, so an implementer overrides only the events it needs.
     */
    interface VideosListener {
        fun onSelected(id: Long) { }
        fun onVideoClick(item: VideoPreviewUi) { }
    }

    companion object {
        const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
    }
}
