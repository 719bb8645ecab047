/*
 * Describes one change to an existing attachment: its id, the field updates to apply and an
 * optional media type that defaults to null.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class AttachmentRequest(
    @SerializedName("attachmentId")
    private val attachmentId: Long,
    @SerializedName("media")
    private val media: MediaRequest? = null,
    @SerializedName("fields")
    private val fields: FieldsUpdateRequest
) : SpaceRequestParams()
