/*
 * Request body carrying attachment changes for one entity; entity comes first with a default of 3,
 * so callers skip it by naming entityId and attachments.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class EstateUpdateMediaRequestBody(
    @SerializedName("entity")
    private val entity: Long = 3,
    @SerializedName("entityId")
    private val entityId: Long?,
    @SerializedName("attachments")
    private val attachments: List<AttachmentRequest>
) : SpaceRequestBody()
