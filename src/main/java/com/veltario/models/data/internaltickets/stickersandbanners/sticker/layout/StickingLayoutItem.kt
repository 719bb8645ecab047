/*
 * Describes one sticker layout image on the client: its server id, a local link, its upload state
 * and the link the image gets once uploaded. toRequest turns that uploaded link into an
 * AttachmentRequest. Equality, hashing and the text form cover all five properties, so two items
 * built from the same values compare equal.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout

import com.core.stuffs.string.empty
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentRequest
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentState

class StickingLayoutItem(
    val id: Long,
    val localLink: String,
    private val isSelected: Boolean = false,
    val state: AttachmentState = AttachmentState.UPLOAD,
    val uploadedPhotoLink: String = String.empty()
){
    /**
     * The extension is whatever follows the last dot of the uploaded link, so 'photos/a.png' gives
     * 'png'. A link with no dot yields the whole link as its extension.
     */
    fun toRequest() = AttachmentRequest(
        link = uploadedPhotoLink,
        directory = "ecosystem",
        extension = uploadedPhotoLink.substringAfterLast(".")
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickingLayoutItem) return false

        if (id != other.id) return false
        if (localLink != other.localLink) return false
        // isSelected is private, but it still takes part in equality, so two items that differ
        // only in selection are not equal.
        if (isSelected != other.isSelected) return false
        if (state != other.state) return false
        if (uploadedPhotoLink != other.uploadedPhotoLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + localLink.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + uploadedPhotoLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickingLayoutItem(id=$id, localLink=$localLink, isSelected=$isSelected, state=$state, " +
            "uploadedPhotoLink=$uploadedPhotoLink)"
    }

}
