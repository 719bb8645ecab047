/*
 * Turns an ordered Video list into an UpdateVideoRequest for one ticket id.
 */
@file:JvmName("VideoKt")

package com.veltario.models.data.media

/**
 * List position sets weight, so the third video gets 2. An empty list sends no attachments.
 */
fun List<Video>.toUpdateVideoRequest(ticketId: Long) = UpdateVideoRequest(
    ticketId, attachments = this.mapIndexed { order, video ->
        UpdateVideoRequest.AttachmentRequest(
            id = video.id,
            fields = UpdateVideoRequest.FieldsRequest(
                showOnSite = video.showOnSite,
                isMain = video.isMain,
                weight = order
            )
        )
    }
)
