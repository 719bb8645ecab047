package com.mirarel.features.estate.editvideos

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.features.estate.delegates.OnExpandListListener
import com.mirarel.features.estate.delegates.SectionDelegate
import com.mirarel.features.estate.videos.VideoPreviewUi
import com.mirarel.features.estate.videos.VideosDelegate

/**
 * The video list of the edit screen: section headers ("shown on site", "hidden") and the videos.
 */
class EditVideosAdapter(listener: Listener) : EasyAdapter<Any>(
    VideosDelegate(listener),
    SectionDelegate(listener)
) {

    interface Listener : VideosDelegate.VideosListener, OnExpandListListener

    /**
     * A video whose only change is its selection is redrawn without reloading the preview.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is VideoPreviewUi && newItem is VideoPreviewUi) oldItem.id == newItem.id
            else oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
            if (oldItem is VideoPreviewUi && newItem is VideoPreviewUi &&
                oldItem.preview == newItem.preview && oldItem.isMain == newItem.isMain
            ) {
                VideosDelegate.SELECTED_PAYLOAD
            } else null
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback
}
