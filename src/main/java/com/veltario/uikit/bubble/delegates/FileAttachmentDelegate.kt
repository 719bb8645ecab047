/*
 * Draws one file attachment row: the name with its extension, a readable size, a media box showing
 * either an image preview or the extension label, and an "uploaded" status view. A full bind runs
 * unless the adapter's diff delivers the upload-status payload; in that case only the status view
 * is toggled. Taps pass the file details to the listener. Long presses pass the URI string, but
 * only when a URI exists.
 */
package com.veltario.uikit.bubble.delegates

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.file.FileExtensions
import com.veltario.uikit.R
import com.veltario.uikit.bubble.MessageAdapter
import com.veltario.uikit.bubble.delegates.FileAttachmentDelegate.MessageFileHolder
import com.veltario.uikit.bubble.elements.AttachmentState
import com.veltario.uikit.bubble.elements.FileElement
import com.veltario.uikit.bubble.elements.MessageFileElement
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.message.mediabox.MessageMediaBoxState
import com.veltario.uikit.message.mediabox.MessageMediaBoxView
import com.veltario.uikit.text.ProximaTextView
import kotlin.math.pow

class FileAttachmentDelegate(
    private val listener: MessageAdapter.Listener?
) : EasyDelegate<FileElement, MessageFileElement, MessageFileHolder>() {

    companion object {
        /**
         * Must equal the string MessageAdapter's diff callback returns. Its other payload,
         * "CHANGE_STATE", has no branch here and so leads to a full bind.
         */
        private const val PAYLOAD_CHANGE_UPLOADING_STATUS = "CHANGE_UPLOADING_STATUS"
    }

    override fun isForViewType(item: FileElement) = item is MessageFileElement

    override fun onCreateViewHolder(parent: ViewGroup) = MessageFileHolder(
        parent.inflate(R.layout.item_message_file, attachToRoot = false)
    )

    override fun onBindViewHolder(
        item: MessageFileElement,
        holder: MessageFileHolder,
        payloads: List<Any>
    ) {
        // An empty payload list, as on first bind, always takes the full bind path.
        if (payloads.contains(PAYLOAD_CHANGE_UPLOADING_STATUS)) {
            bindUploadingStatus(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    private fun bindUploadingStatus(item: MessageFileElement, holder: MessageFileHolder) {
        if (item.isUploadedToTicket) holder.fileStatus.setVisible()
        else holder.fileStatus.setGone()
    }

    private fun bindDefault(item: MessageFileElement, holder: MessageFileHolder) {
        // Translates the element's attachment state into the matching media box state: usual,
        // loading or error.
        when (item.state) {
            is AttachmentState.Usual -> holder.fileImage.setState(MessageMediaBoxState.USUAL)
            is AttachmentState.Loading -> holder.fileImage.setState(MessageMediaBoxState.LOADING)
            is AttachmentState.Error -> holder.fileImage.setState(MessageMediaBoxState.ERROR)
        }

        // The status view is set on the full path as well, so a recycled holder never keeps the
        // previous file's status.
        bindUploadingStatus(item, holder); holder.apply {
            // The name and extension are joined with a dot, for example "report" and "pdf" give
            // "report.pdf".
            fileName.text = "${item.fileName}.${item.fileExtension}"
            fileSize.text = sizeFormatted(item.fileSize)
            // Image extensions load a preview from fileUri; any other extension shows its text
            // label in the box.
            if (item.fileExtension !in FileExtensions.IMAGE) {
                fileImage.setFilename(item.fileExtension)
            } else {
                fileImage.loadImage(item.fileUri)
            }

            fileContainer.setOnClickListener {
                listener?.onFileClick(
                    messageId = item.messageId,
                    uri = item.fileUri,
                    fileName = item.fileName,
                    extension = item.fileExtension
                )
            }

            // This returns true so the long press is consumed even when fileUri is null and
            // nothing is reported.
            fileContainer.setOnLongClickListener {
                item.fileUri?.let {
                    listener?.attachmentOnLongClick(
                        messageId = item.messageId,
                        url = it.toString()
                    )
                }
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * Scales by powers of 1024 and truncates to a whole number. For example, 1536 gives 1 group
     * and 1.5, shown as "1 Kb"; 5000000 gives 2 groups and about 4.77, shown as "4 Mb". Zero or
     * negative sizes give "0".
     */
    private fun sizeFormatted(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "Kb", "Mb", "Gb", "Tb")
        // This is the floor of log base 1024 of the size, which picks the unit index.
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return "${(size / 1024.0.pow(digitGroups)).toInt()} ${units[digitGroups]}"
    }

    class MessageFileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fileContainer: ViewGroup = view.findViewById(R.id.fileContainer)
        val fileName: ProximaTextView = view.findViewById(R.id.fileName)
        val fileSize: ProximaTextView = view.findViewById(R.id.fileSize)
        val fileImage: MessageMediaBoxView = view.findViewById(R.id.fileImage)
        val fileStatus: ViewGroup = view.findViewById(R.id.fileStatus)
        private val fileStatusText: ProximaTextView = view.findViewById(R.id.fileStatusText)
    }

    /**
     * uri may be null, and the file click is still reported in that case.
     */
    interface MessageFileListener {
        fun onFileClick(messageId: Long, uri: Uri?, fileName: String, extension: String)
    }

}
