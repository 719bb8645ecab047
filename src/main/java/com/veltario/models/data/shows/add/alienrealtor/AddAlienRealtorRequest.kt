package com.veltario.models.data.shows.add.alienrealtor

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Запрос на создание "контакта", сотрудника внешней организации
 */
data class AddAlienRealtorRequest(
    @SerializedName("agencyId")
    private val agencyId: Long,
    @SerializedName("fullName")
    private val fullName: String,
    @SerializedName("phone")
    private val phone: String
): SpaceRequestBody()
