package com.veltario.models.data.ticket.fixation

import com.google.gson.annotations.SerializedName

class FixationBuilderStatusResponse {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("isSendedToFixation")
    private var isSended: Boolean = false

    /**
     * An unknown id falls back to the first type, and isSended stays false when absent.
     */
    fun toDomain() = FixationSendingStatus(FixationBuilderType.get(id), isSended)
}

/**
 * The fixation request answers with one builder status per builder.
 */
typealias FixationSendingStatusResponse = FixationBuilderStatusResponse
