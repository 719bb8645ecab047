package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create

import com.core.stuffs.string.empty
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentRequest
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentState

data class BannerPhoto(
    val localLink: String,
    val state: AttachmentState = AttachmentState.UPLOAD,
    val uploadedPhotoLink: String = String.empty(),
) {
    /**
     * The extension is the text after the link's last dot: .../a.jpg gives jpg; with no dot, the whole
     * link.
     */
    fun toRequest() = AttachmentRequest(
        link = uploadedPhotoLink,
        directory = "ecosystem",
        extension = uploadedPhotoLink.substringAfterLast("."),
    )
}
