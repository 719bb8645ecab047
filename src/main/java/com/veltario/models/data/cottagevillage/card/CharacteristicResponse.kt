package com.veltario.models.data.cottagevillage.card

import com.core.models.space.data.cottagevillage.card.Characteristic
import com.google.gson.annotations.SerializedName

/**
 * Wire model for a single characteristic. The JSON key iconsKey becomes iconKey in the domain
 * object.
 */
data class CharacteristicResponse(

    @SerializedName("id")
    private val id: Long,

    @SerializedName("title")
    private val title: String,

    @SerializedName("iconsKey")
    private val iconsKey: String?
) {
    fun toDomain(): Characteristic = Characteristic(
        id = id,
        title = title,
        iconsKey = iconsKey
    )
}
