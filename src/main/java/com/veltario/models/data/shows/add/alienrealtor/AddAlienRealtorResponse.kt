package com.veltario.models.data.shows.add.alienrealtor

import com.google.gson.annotations.SerializedName

/**
 * Ответ на добавление риелтора другого агентства: id созданного риелтора
 */
class AddAlienRealtorResponse(
    @SerializedName("id")
    val id: Long
)
