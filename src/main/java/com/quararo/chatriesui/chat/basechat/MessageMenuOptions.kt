/*
 * Lists the actions a message's context menu can offer. The sealed base fixes each option's icon,
 * label and tint colours, and each subclass carries the data its action needs. Because the class
 * is sealed, a `when` over an option can cover all four cases without an else branch.
 */
package com.quararo.chatriesui.chat.basechat

import com.core.models.data.chat.echat.FileData
import com.core.stuffs.resources.ColorDesc
import com.quararo.chatriesui.R

sealed class MessageMenuOptions(
    val iconRes: Int,
    val textRes: Int,
    val textTint: ColorDesc,
    val iconTint: ColorDesc,
) {
    data class CopyText(
        val text: String,
    ) : MessageMenuOptions(
        iconRes = R.drawable.ic_content_copy,
        textRes = R.string.shared_copy_text,
        textTint = ColorDesc.textPrimary,
        iconTint = ColorDesc.iconNormal,
    )

    /**
     * Uses the error colour for both text and icon, while every other option uses the primary text
     * colour and the normal icon colour.
     */
    data class Report(
        val userId: Long,
    ) : MessageMenuOptions(
        iconRes = R.drawable.ic_report,
        textRes = R.string.shared_complain,
        textTint = ColorDesc.systemError,
        iconTint = ColorDesc.systemError,
    )

    /**
     * Carries the message text, the attachment names and an only-images flag for the editing
     * action.
     */
    data class EditText(
        val text: String,
        val attachmentsNames: List<String>,
        val isOnlyImages: Boolean,
    ) : MessageMenuOptions(
        iconRes = R.drawable.ic_edit,
        textRes = R.string.shared_edit,
        textTint = ColorDesc.textPrimary,
        iconTint = ColorDesc.iconNormal,
    )

    /**
     * Uses the singular label only when there is exactly one file. Zero or several files get the
     * plural wording, so three files give shared_upload_to_tickets.
     */
    data class UploadToTicket(
        val fileUrls: List<FileData>,
    ) : MessageMenuOptions(
        iconRes = R.drawable.ic_upload,
        textRes = if (fileUrls.size == 1) {
            R.string.shared_upload_one_file_to_tickets
        } else {
            R.string.shared_upload_to_tickets
        },
        textTint = ColorDesc.textPrimary,
        iconTint = ColorDesc.iconNormal,
    )
}
