package com.veltario.models.data.ads.create

import com.google.gson.annotations.SerializedName

/**
 * Запрос на создание аукциона для объявления
 *
 * @property startDate Дата старта аукциона
 * @property finishDate Дата окончания аукциона
 * @property betSize Размер ставки
 */
data class AuctionRequest(
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("finishDate")
    val finishDate: String,
    @SerializedName("betSize")
    val betSize: Int,
)
