/*
 * Request body listing the video attachments of one entity, each with its showOnSite, isMain and
 * weight fields. toUpdateVideoRequest builds it from a Video list.
 */
package com.veltario.models.data.media

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class UpdateVideoRequest(
    @SerializedName("entityId") private val ticketId: Long,
    @SerializedName("entity") private val entity: Long = 3L,
    @SerializedName("attachments") private val attachments: List<AttachmentRequest>,
) : SpaceRequestBody() {

    /**
     * One entry per attachment id, with its settings nested under fields.
     */
    data class AttachmentRequest(
        @SerializedName("attachmentId") private val id: Long,
        @SerializedName("fields") private val fields: FieldsRequest
    )

    data class FieldsRequest(
        @SerializedName("showOnSite") private val showOnSite: Boolean,
        @SerializedName("isMain") private val isMain: Boolean,
        @SerializedName("weight") private val weight: Int,
    )
}
