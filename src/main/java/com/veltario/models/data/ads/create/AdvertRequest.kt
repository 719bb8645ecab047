package com.veltario.models.data.ads.create

import com.google.gson.annotations.SerializedName

/**
 * Запрос на создание объявления
 *
 * @property ticketId Идентификатор заявки
 * @property feedId Идентификатор площадки
 * @property periods Период публикации
 * @property isActive Активировать сразу после создания
 * @property description Описание объявления
 * @property attachments Идентификаторы вложений
 * @property premiumId Идентификатор выделения объявления
 * @property premiumTitle Заголовок выделения объявления
 * @property status Статус
 * @property auction Аукцион
 */
data class AdvertRequest(
    @SerializedName("ticketId")
    val ticketId: Long,
    @SerializedName("feedId")
    val feedId: Long,
    @SerializedName("periods")
    val periods: Int,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("attachments")
    val attachments: List<Int>,
    @SerializedName("premiumId")
    val premiumId: Long?,
    @SerializedName("premiumTitle")
    val premiumTitle: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("autoContent")
    val autoContent: Boolean,
    @SerializedName("auctions")
    val auction: AuctionRequest? = null,
)
