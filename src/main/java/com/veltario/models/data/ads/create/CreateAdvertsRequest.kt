package com.veltario.models.data.ads.create

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Запрос на создание объявлений
 *
 * @property adverts Объявления
 */
data class CreateAdvertsRequest(
    @SerializedName("advertsToCreate")
    val adverts: List<AdvertRequest>,
) : SpaceRequestBody()
