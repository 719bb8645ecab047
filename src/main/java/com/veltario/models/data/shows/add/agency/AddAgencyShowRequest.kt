package com.veltario.models.data.shows.add.agency

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Запрос на добавление показа на сайт или во внешнюю организацию
 */
data class AddAgencyShowRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("showDate")
    private val showDate: String?,
    @SerializedName("realtorId")
    private val realtorId: Long,
    @SerializedName("objectHref")
    private val objectUrl: String? = null,
    @SerializedName("addressId")
    private val addressId: Long? = null,
    @SerializedName("note")
    private val note: String? = null
) : SpaceRequestBody()
