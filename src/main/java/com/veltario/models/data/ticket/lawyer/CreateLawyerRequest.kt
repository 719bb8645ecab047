package com.veltario.models.data.ticket.lawyer

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Черновик юридической заявки, отправляемый как контекст запроса создания
 */
class CreateLawyerRequest internal constructor(
    @SerializedName("values")
    private val values: CreateLawyerValuesRequest
) : SpaceRequestBody()
