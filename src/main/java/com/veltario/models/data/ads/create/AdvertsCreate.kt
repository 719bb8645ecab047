package com.veltario.models.data.ads.create

import com.veltario.models.data.ads.platforms.PlatformCost
import java.util.TimeZone

/**
 * Данные для создания объявлений
 *
 * @property platforms Площадки
 * @property ticketId Идентификатор заявки
 * @property attachments Идентификаторы вложений
 * @property description Описание объявления
 * @property autoContent Расшифровка обьекта недвижимости
 */
data class AdvertsCreate(
    val platforms: List<PlatformCost>,
    val description: String,
    val attachments: List<Int>,
    val autoContent: Boolean,
    val ticketId: Long,
) {

    companion object {

        /**
         * Auction dates arrive with a literal trailing 'Z', so they are parsed as UTC; a different
         * zone would shift every start and finish time.
         */
        val TIME_ZONE: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
