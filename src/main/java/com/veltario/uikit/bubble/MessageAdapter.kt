/*
 * Shows the attachments of one message by handing each FileElement to one of six delegates: three
 * media sizes, a file row, a geo item and an object compilation. All delegates share one optional
 * listener. The diff callback decides item identity with a key chosen by element kind. It labels
 * upload-flag or state changes with a payload string, so FileAttachmentDelegate can rebind just
 * the status view instead of the whole row.
 */
package com.veltario.uikit.bubble

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.uikit.bubble.delegates.CompilationAttachmentDelegate
import com.veltario.uikit.bubble.delegates.FileAttachmentDelegate
import com.veltario.uikit.bubble.delegates.GeoAttachmentDelegate
import com.veltario.uikit.bubble.delegates.MediaAttachmentDelegate
import com.veltario.uikit.bubble.delegates.MediaLargeDelegate
import com.veltario.uikit.bubble.delegates.MediaMediumDelegate
import com.veltario.uikit.bubble.delegates.MediaSmallDelegate
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MessageCompilationElement
import com.veltario.uikit.bubble.elements.MessageGeoElement

/**
 * mediaParentWidth goes only to the three media delegates, while the same listener, possibly null,
 * is shared by all six.
 */
class MessageAdapter(listener: Listener?, mediaParentWidth: Int) :
    EasyAdapter<FileElement>(
        MediaLargeDelegate(listener, mediaParentWidth),
        MediaMediumDelegate(listener, mediaParentWidth),
        MediaSmallDelegate(listener, mediaParentWidth),
        FileAttachmentDelegate(listener),
        GeoAttachmentDelegate(listener),
        CompilationAttachmentDelegate(listener)
    ) {

    private val diffItemCallback = object : DiffUtil.ItemCallback<FileElement>() {

        override fun areItemsTheSame(oldItem: FileElement, newItem: FileElement): Boolean {
            // Compilations are matched by their objectIds list, geo items by addressName, and
            // every other pairing, including two elements of different kinds, by fileUri.
            return if (oldItem is MessageCompilationElement && newItem is MessageCompilationElement) {
                oldItem.objectIds == newItem.objectIds
            } else if (oldItem is MessageGeoElement && newItem is MessageGeoElement) {
                oldItem.addressName == newItem.addressName
            } else
                oldItem.fileUri == newItem.fileUri

        }

        // Only fileUri, the upload flag and state count as content, so a change in any other
        // field, such as a compilation's comment, is not redrawn.
        override fun areContentsTheSame(oldItem: FileElement, newItem: FileElement): Boolean {
            return oldItem.fileUri == newItem.fileUri &&
                    oldItem.isUploadedToTicket == newItem.isUploadedToTicket &&
                    oldItem.state == newItem.state
        }

        // The upload flag wins when both it and state change. If neither changed, for example only
        // fileUri differs, the superclass result (null by default) asks for a full rebind.
        override fun getChangePayload(oldItem: FileElement, newItem: FileElement): Any? {
            return if (oldItem.isUploadedToTicket != newItem.isUploadedToTicket) "CHANGE_UPLOADING_STATUS"
            else if (oldItem.state != newItem.state) "CHANGE_STATE"
            else super.getChangePayload(oldItem, newItem)
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<FileElement> = diffItemCallback

    /**
     * Combines the four delegate listener contracts so one implementation can serve every
     * delegate.
     */
    interface Listener :
        MediaAttachmentDelegate.MediaListener,
        FileAttachmentDelegate.MessageFileListener,
        GeoAttachmentDelegate.MessageGeoListener,
        CompilationAttachmentDelegate.MessageCompilationListener {

        /**
         * This has an empty default, so implementers override it only if they react to long
         * presses; FileAttachmentDelegate calls it with the file URI as a string.
         */
        fun attachmentOnLongClick(messageId: Long, url: String) {}
    }

}
