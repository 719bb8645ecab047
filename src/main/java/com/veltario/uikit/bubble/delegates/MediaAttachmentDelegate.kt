/*
 * Binds image and GIF attachments into a MessageMediaBoxView. Subclasses only choose which
 * elements they accept and how the holder's views are built. onBindViewHolder picks either a
 * state-only refresh or a full bind. The full bind sets the state, then the media type, image and
 * tap handler, and then a long-press handler, all of which forward the element's messageId to the
 * optional adapter listener.
 */
package com.veltario.uikit.bubble.delegates

import android.net.Uri
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.elements.AttachedType
import com.veltario.uikit.bubble.elements.AttachmentState
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MediaElement
import com.veltario.uikit.message.mediabox.MessageMediaBoxState
import com.veltario.uikit.message.mediabox.MessageMediaBoxType
import com.veltario.uikit.message.mediabox.MessageMediaBoxView

abstract class MediaAttachmentDelegate(
    private val listener: MessageAdapter.Listener?
) : EasyDelegate<FileElement, MediaElement, MediaAttachmentDelegate.MediaAttachmentHolder>() {

    override fun onBindViewHolder(
        item: MediaElement,
        holder: MediaAttachmentHolder,
        payloads: List<Any>
    ) {
        // A payload list that contains "CHANGE_STATE" refreshes only the state and leaves the
        // loaded image and handlers in place. An empty list, or one without that entry, does a
        // full bind.
        if (payloads.contains("CHANGE_STATE")) {
            bindState(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    private fun bindState(
        item: MediaElement,
        holder: MediaAttachmentHolder
    ) {
        val holderView = holder.view
        // Each of the three AttachmentState kinds maps to the box state of the same name.
        when (item.state) {
            is AttachmentState.Usual -> holderView.setState(MessageMediaBoxState.USUAL)
            is AttachmentState.Loading -> holderView.setState(MessageMediaBoxState.LOADING)
            is AttachmentState.Error -> holderView.setState(MessageMediaBoxState.ERROR)
        }
    }

    private fun bindDefault(
        item: MediaElement,
        holder: MediaAttachmentHolder
    ) {
        val holderView = holder.view
        bindState(item, holder)
        // Types other than Photo and Gif set nothing here, so a reused view keeps the type, image
        // and tap handler from its previous bind.
        when (item.type) {
            is AttachedType.Photo -> {
                holderView.setType(MessageMediaBoxType.PHOTO)
                holderView.setOnClickListener {
                    listener?.onImageClick(item.messageId, item.fileUri)
                }
                holderView.loadImage(item.fileUri)
            }
            is AttachedType.Gif -> {
                holderView.setType(MessageMediaBoxType.GIF)
                holderView.loadGif(item.fileUri)
                holderView.setOnClickListener {
                    listener?.onImageClick(item.messageId, item.fileUri)
                }
            }
            else -> Unit
        }
        // This is set for every type. Returning true consumes the long press even when fileUri is
        // null and no callback is made.
        holderView.setOnLongClickListener {
            item.fileUri?.let {
                listener?.attachmentOnLongClick(item.messageId, it.toString())
            }
            true
        }
    }

    /**
     * view is the media box that binding drives, and container is the root passed to
     * RecyclerView.ViewHolder, into which subclasses add view.
     */
    class MediaAttachmentHolder(
        val view: MessageMediaBoxView,
        container: ViewGroup
    ) : RecyclerView.ViewHolder(container)

    interface MediaListener {

        fun onImageClick(messageId: Long, uri: Uri?)

    }

    companion object

}
